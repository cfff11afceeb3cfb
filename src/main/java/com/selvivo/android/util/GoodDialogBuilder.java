/*
 * Collects the dialog's content view and the text and listener for up to three buttons instead of
 * handing the buttons to the base builder, then lays them out itself. create() wraps the content
 * view in a scrollable layout and finds that layout's button panel. renderButtons() must run after
 * create(), because it fills and wires buttons inside that panel. When only one button is set,
 * centerButton() narrows it and shows spacers on both sides. The button setters never call the
 * base class, so the standard dialog buttons are never added.
 */
package com.selvivo.android.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.selvivo.R;

public class GoodDialogBuilder extends AlertDialog.Builder {

	private final Context context;
	/**
	 * Holds the last view given to setView; after create() it points to the scrollable wrapper.
	 */
	private View contentView;

	/**
	 * Set only by create() when a content view exists; renderButtons reads it.
	 */
	private ViewGroup buttonPanel;

	private CharSequence positiveButtonText;
	private DialogInterface.OnClickListener positiveButtonOnClickListener;

	private CharSequence neutralButtonText;
	private DialogInterface.OnClickListener neutralButtonOnClickListener;

	private CharSequence negativeButtonText;
	private DialogInterface.OnClickListener negativeButtonOnClickListener;

	public GoodDialogBuilder(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public AlertDialog.Builder setView(View view) {
		this.contentView = view;
		return super.setView(view);
	}

	/**
	 * The one-argument setters clear the listener, so that button just dismisses the dialog when
	 * clicked.
	 */
	public AlertDialog.Builder setPositiveButton(CharSequence textId) {
		this.positiveButtonText = textId;
		this.positiveButtonOnClickListener = null;
		return this;
	}

	@Override
	public AlertDialog.Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
		this.positiveButtonText = text;
		this.positiveButtonOnClickListener = listener;
		return this;
	}

	@Override
	public AlertDialog.Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
		// The resource text is resolved here because the base builder never sees this button.
		this.positiveButtonText = context.getText(textId);
		this.positiveButtonOnClickListener = listener;
		return this;
	}

	public AlertDialog.Builder setNeutralButton(CharSequence textId) {
		this.neutralButtonText = textId;
		this.neutralButtonOnClickListener = null;
		return this;
	}

	@Override
	public AlertDialog.Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
		this.neutralButtonText = text;
		this.neutralButtonOnClickListener = listener;
		return this;
	}

	@Override
	public AlertDialog.Builder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
		this.neutralButtonText = context.getText(textId);
		this.neutralButtonOnClickListener = listener;
		return this;
	}

	public AlertDialog.Builder setNegativeButton(CharSequence textId) {
		this.negativeButtonText = textId;
		this.negativeButtonOnClickListener = null;
		return this;
	}

	@Override
	public AlertDialog.Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
		this.negativeButtonText = text;
		this.negativeButtonOnClickListener = listener;
		return this;
	}

	@Override
	public AlertDialog.Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
		this.negativeButtonText = context.getText(textId);
		this.negativeButtonOnClickListener = listener;
		return this;
	}

	@Override
	public AlertDialog create() {
		ViewGroup scrollablePanel = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_scrollable, null);

		// Without a content view no wrapper is built and buttonPanel stays unset.
		if (contentView != null) {
			ViewGroup scrollView = (ViewGroup) UiUtils.findViewById(scrollablePanel, R.id.scrollView);
			scrollView.addView(contentView);
			// This call goes through the override above, so contentView is replaced by the wrapper
			// before the base builder gets it.
			setView(scrollablePanel);

			buttonPanel = (ViewGroup) UiUtils.findViewById(scrollablePanel, R.id.buttonPanel);
		} else {
			Log.w("GR", "This class not yet ready for use with non-view content", new Exception());
		}

		return super.create();
	}

	public void renderButtons(final AlertDialog alertDialog) {
		// Each set button ORs in its own bit, so the final value shows exactly which buttons
		// exist.
		int whichButtons = 0;
		final int BIT_BUTTON_POSITIVE = 1;
		final int BIT_BUTTON_NEGATIVE = 1<<1;
		final int BIT_BUTTON_NEUTRAL = 1<<2;

		Button positiveButton = null;
		Button neutralButton = null;
		Button negativeButton = null;

		if (positiveButtonText != null) {
			// Positive, neutral and negative map to button1, button2 and button3 in the panel's
			// layout.
			positiveButton = (Button) UiUtils.setTextAndVisible(buttonPanel, R.id.button1, positiveButtonText);
			if (positiveButtonOnClickListener != null) {
				positiveButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A supplied listener gets the dialog and DialogInterface.BUTTON_POSITIVE,
						// and the dialog is not dismissed unless the listener does it.
						positiveButtonOnClickListener.onClick(alertDialog,
								DialogInterface.BUTTON_POSITIVE);
					}
				});
			}
			else {
				positiveButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// With no listener, the click only closes the dialog.
						alertDialog.dismiss();
					}
				});
			}
			whichButtons = whichButtons | BIT_BUTTON_POSITIVE;
		}

		if (neutralButtonText != null) {
			neutralButton = (Button) UiUtils.setTextAndVisible(buttonPanel, R.id.button2, neutralButtonText);
			if (neutralButtonOnClickListener != null) {
				neutralButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						neutralButtonOnClickListener.onClick(alertDialog,
								DialogInterface.BUTTON_NEUTRAL);
					}
				});
			}
			else {
				neutralButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						alertDialog.dismiss();
					}
				});
			}
			whichButtons = whichButtons | BIT_BUTTON_NEUTRAL;
		}

		if (negativeButtonText != null) {
			negativeButton = (Button) UiUtils.setTextAndVisible(buttonPanel, R.id.button3, negativeButtonText);
			if (negativeButtonOnClickListener != null) {
				negativeButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						negativeButtonOnClickListener.onClick(alertDialog,
								DialogInterface.BUTTON_NEGATIVE);
					}
				});
			}
			else {
				negativeButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						alertDialog.dismiss();
					}
				});
			}
			whichButtons = whichButtons | BIT_BUTTON_NEGATIVE;
		}

		// Centering applies only when exactly one button is shown: positive alone gives 1 and is
		// centered, while positive plus negative gives 3 and matches no branch, so the buttons
		// keep their layout. With none set, the value is 0 and nothing changes.
		if (whichButtons == BIT_BUTTON_POSITIVE) {
			centerButton(positiveButton, buttonPanel);
		}
		else if (whichButtons == BIT_BUTTON_NEUTRAL) {
			centerButton(neutralButton, buttonPanel);
		}
		else if (whichButtons == BIT_BUTTON_NEGATIVE) {
			centerButton(negativeButton, buttonPanel);
		}
	}

	private void centerButton(Button button, ViewGroup parent) {
		// The cast requires the button's parent in the panel layout to be a LinearLayout.
		LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) button.getLayoutParams();
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		// A weight of 0.5 together with the visible spacers keeps the single button from filling
		// the whole row.
		layoutParams.weight = 0.5f;

		button.setLayoutParams(layoutParams);

		View leftSpacer = UiUtils.findViewById(parent, R.id.leftSpacer);
		leftSpacer.setVisibility(View.VISIBLE);
		View rightSpacer = UiUtils.findViewById(parent, R.id.rightSpacer);
		rightSpacer.setVisibility(View.VISIBLE);
	}
}
