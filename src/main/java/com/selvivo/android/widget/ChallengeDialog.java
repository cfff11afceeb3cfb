/*
 * Shows a dialog for entering a reading challenge goal: the same builder serves create mode (no
 * goal given) and edit mode (a prefilled goal). The entered number is parsed on every text change,
 * and the positive button stays enabled only while it falls in 1..5000. Confirming passes the
 * challenge id and the parsed goal to EditChallengeAsyncTask. The dialog is built before the text
 * listener is attached, because that listener and the first button update both need the built
 * dialog.
 */
package com.selvivo.android.widget;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.schema.Challenge;
import com.selvivo.android.task.EditChallengeAsyncTask;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.GrandDialog;

public class ChallengeDialog {
	/**
	 * Upper bound of an accepted goal, inclusive: 5000 enables the button, 5001 disables it.
	 */
	private static final int MAX_NUM_BOOKS = 5000;
	/**
	 * Sentinel goal meaning create mode. A caller passing -1 as a real goal also gets create mode.
	 */
	private static final int INVALID_GOAL = -1;

	public static void show(final GoodActivity context, final Challenge challenge,
			final SurfaceTracker surfaceTracker) {
		show(context, challenge, INVALID_GOAL, surfaceTracker);
	}

	/**
	 * Returns without showing anything if the activity or the challenge is null.
	 */
	public static void show(final GoodActivity context, final Challenge challenge, int goal,
			final SurfaceTracker surfaceTracker) {
		if (context == null || challenge == null) {
			return;
		}
		final boolean creating = (goal == INVALID_GOAL);

		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.challenge_dialog, null);
		final GoodEditText editText = (GoodEditText) view.findViewById(R.id.challenge_dialog_edit_text);

		GrandDialog.Builder builder = new GrandDialog.Builder(context);
		builder.setTitle(creating ? R.string.challenge_create_dialog_title : R.string.challenge_edit_dialog_title);
		builder.setView(view);
		builder.setPositiveText(creating ? R.string.challenge_create_dialog_positive
				: R.string.challenge_edit_dialog_positive);
		builder.setNegativeText(R.string.button_cancel);
		builder.setButtonCallback(new GrandDialog.ButtonCallback() {
			@Override
			public void onPositive(GrandDialog dialog) {
				// The goal is read again here, so it is the value showing when the button is
				// pressed.
				EditChallengeAsyncTask.execute(context, challenge.getId(), getIntegerValue(editText), surfaceTracker);
			}
		});

		GoodTextView messageTextView = (GoodTextView) view.findViewById(R.id.challenge_dialog_message);
		// The format pattern receives the challenge year as its only argument.
		messageTextView.setText(String.format(context.getString(creating ? R.string.challenge_create_dialog_message_pattern
				: R.string.challenge_edit_dialog_message_pattern), challenge.getYear()));

		final GrandDialog dialog = builder.build();

		if (goal != INVALID_GOAL) {
			try {
				editText.setText(Integer.toString(goal));
			} catch (NumberFormatException e) {
				// ignore
			}
		}

		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// ignore
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// ignore
			}

			@Override
			public void afterTextChanged(Editable s) {
				updateButton(dialog, editText);
			}
		});
		// Runs once by hand so the button state matches the prefilled goal, or is disabled for
		// empty text, before any edit happens.
		updateButton(dialog, editText);

		dialog.show();
	}

	private static void updateButton(GrandDialog dialog, GoodEditText editText) {
		dialog.getActionButton(DialogInterface.BUTTON_POSITIVE).setEnabled(isValid(getIntegerValue(editText)));
	}

	private static boolean isValid(int size) {
		return size > 0 && size <= MAX_NUM_BOOKS;
	}

	private static int getIntegerValue(GoodEditText editText) {
		// Empty text, non-digits or a number past int range such as "99999999999" all fall back to
		// 0, which isValid rejects.
		int size = 0;
		try {
			size = Integer.parseInt(editText.getText().toString());
		} catch (NumberFormatException e) {
			// ignore
		}
		return size;
	}
}
