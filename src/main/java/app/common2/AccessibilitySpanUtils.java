/*
 * Makes clickable spans in a TextView usable when touch exploration is on, and sets content
 * descriptions for screen readers. setupAccessibleLinks looks up the ClickableSpan objects in
 * SpannableString or SpannedString text. With touch exploration on, a click on the whole view goes
 * to the single span or to a dialog listing every span's text; otherwise a touch listener handles
 * the spans. findClickableSpans is the shared lookup and returns null rather than an empty array
 * for any other text type, so callers check for null. The description helpers format string
 * resources that take the given name as their first argument.
 */
package app.common2;

import com.selvivo.kindle.R;
import logging.Logger;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.amazon.security.DataClassification;
import com.selvivo.kindle.application.MyApplication;
import dialogs.AlertDialogFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public abstract class AccessibilitySpanUtils {

	/**
	 * Click handler for a view with several links. Each click rebuilds the list of span texts,
	 * shows them in a dialog and forwards the chosen row to the matching span.
	 */
	private static class LinkSpanClickListener implements View.OnClickListener {
		/**
		 * linkTexts and clickableSpans are parallel lists filled by collectSpans: index i of
		 * linkTexts is the visible text of the span at index i of clickableSpans, and
		 * onItemSelected relies on that.
		 */
		private List<String> linkTexts;
		private List<ClickableSpan> clickableSpans;

		private final TextView textView;
		private final String title;

		public LinkSpanClickListener(TextView textView, String title) {
			this.textView = textView;
			this.title = title;
		}

		/**
		 * Reads the spans from the view's current text on every call, so text set after the
		 * listener was attached is picked up. If the text is neither span type, it logs and
		 * returns before touching the lists.
		 */
		private void collectSpans() {
			final CharSequence text = textView.getText();
			if (!(text instanceof SpannableString || text instanceof SpannedString)) {
				AccessibilitySpanUtils.getLogger().log(DataClassification.NONE, false,
						"accessibility textView text is not instance of SpannableStringInternal");
				return;
			}

			linkTexts = new ArrayList<>();
			clickableSpans = new ArrayList<>();

			// This local array shadows the field of the same name; the loops read the array and
			// append to the field through this.
			ClickableSpan[] clickableSpans = AccessibilitySpanUtils.getClickableSpans(textView);

			if (text instanceof SpannableString) {
				SpannableString spannableString = (SpannableString)text;
				for (ClickableSpan clickableSpan : clickableSpans) {
					int start = spannableString.getSpanStart(clickableSpan);
					int end = spannableString.getSpanEnd(clickableSpan);
					// The label is exactly the substring the span covers: a span from 6 to 11 in
					// "Visit terms now" gives "terms".
					linkTexts.add(text.subSequence(start, end).toString());
					this.clickableSpans.add(clickableSpan);
				}
			} else { // assume text instanceof SpannedString
				SpannedString spannedString = (SpannedString)text;
				for (ClickableSpan clickableSpan : clickableSpans) {
					int start = spannedString.getSpanStart(clickableSpan);
					int end = spannedString.getSpanEnd(clickableSpan);
					linkTexts.add(text.subSequence(start, end).toString());
					this.clickableSpans.add(clickableSpan);
				}
			}
		}

		/**
		 * position is the adapter row, which equals the span index because both lists were filled
		 * in the same order. The span's own onClick runs before the dialog is dismissed.
		 */
		private void onItemSelected(AlertDialog dlg, AdapterView<?> parent, View view, int position, long id) {
			clickableSpans.get(position).onClick(textView);
			dlg.dismiss();
		}

		@Override
		public void onClick(View view) {
			// This must run before the adapter is built, because the adapter takes linkTexts as
			// its data.
			collectSpans();
			// Inflated without a parent because the dialog receives it through setView; the cast
			// expects the layout's root to be a ListView.
			ListView listView = (ListView)LayoutInflater
					.from(textView.getContext())
					.inflate(R.layout.common_list, null);
			listView.setAdapter(
					new ArrayAdapter<String>(textView.getContext(),
							android.R.layout.simple_list_item_1,
							linkTexts));
			AlertDialog dlg = AlertDialogFactory.newBuilder(textView.getContext())
					.setView(listView)
					.setNegativeButton(R.string.link_dialog_cancel_button, null)
					.setTitle(title)
					.create();
			// The listener is attached after create() so that the lambda can capture the dialog
			// and dismiss it on selection. The cancel button has a null listener, so it only
			// closes the dialog.
			listView.setOnItemClickListener((parent, itemView, position, id) ->
					onItemSelected(dlg, parent, itemView, position, id));
			dlg.show();
		}
	}

	/**
	 * Package-level access to the private lookup for the nested listener; the result may be null.
	 */
	static ClickableSpan[] getClickableSpans(TextView textView) {
		return findClickableSpans(textView);
	}

	public interface DoneCallback {
		void onDone();
	}


	public static void showMessage(Context context, String message) {
		showMessageDialog(context, message, null);
	}

	/**
	 * When touch exploration is off, nothing is shown and the callback is never invoked. The
	 * callback runs on dismiss, which includes the OK button and, since the dialog is cancelable,
	 * back or an outside tap.
	 */
	public static void showMessageDialog(Context context, String message, DoneCallback callback) {
		if (isAccessibilityTouchEnabled(context)) {
			AlertDialog.Builder builder = AlertDialogFactory.newBuilder(context);

			builder.setMessage(message)
					.setNeutralButton(R.string.alert_dialog_ok, null)
					.setCancelable(true);

			if (callback != null) {
				builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						callback.onDone();
					}
				});
			}
			builder.show();
		}
	}

	private static final Logger LOG = new Logger(AccessibilitySpanUtils.class.getSimpleName());

	/**
	 * Uses the locale of the application's current resource configuration, not the JVM default
	 * locale.
	 */
	public static Calendar getCalendar() {
		return Calendar.getInstance(MyApplication.getInstance().getResources().getConfiguration().locale);
	}

	static Logger getLogger() {
		return LOG;
	}

	/**
	 * Returns 0 both for spanned text with no links and for text that is not a spanned type.
	 */
	public static int countClickableSpans(TextView textView) {
		ClickableSpan[] spans = findClickableSpans(textView);
		return spans == null ? 0 : spans.length;
	}

	/**
	 * Searches from 0 to textView.length(), which covers the whole text. A null result marks an
	 * unsupported text type; an empty array means spanned text without links.
	 */
	private static ClickableSpan[] findClickableSpans(TextView textView) {
		ClickableSpan[] clickableSpans = null;
		CharSequence text = textView.getText();

		if (text instanceof SpannableString) {
			clickableSpans = ((SpannableString)text)
					.getSpans(0, textView.length(), ClickableSpan.class);
		} else if (text instanceof SpannedString) {
			clickableSpans = ((SpannedString)text)
					.getSpans(0, textView.length(), ClickableSpan.class);
		} else {
			getLogger().log(DataClassification.NONE, false,
					"accessibility textView text is not instance of SpannableStringInternal");
		}
		return clickableSpans;
	}


	/**
	 * Initializes the links of a TextView for accessibility.
	 *
	 * If there is only a single link it will attach a click listener with that link. If there
	 * are multiple links, a dialog will be shown with all the links listed (clickable) inside
	 *
	 * @param textView - view to configure
	 * @param title - title for the dialog, if applicable.
	 */

	public static void setupAccessibleLinks(final TextView textView, String title) {
		final ClickableSpan[] clickableSpans = findClickableSpans(textView);

		// The click path needs touch exploration on and a spanned text type; everything else falls
		// through to the touch-listener branch.
		if (isAccessibilityTouchEnabled(textView.getContext()) && clickableSpans != null) {

			// With exactly one link, a tap anywhere on the view fires it directly, without a
			// dialog.
			if (clickableSpans.length == 1) {
				textView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						clickableSpans[0].onClick(view);
					}
				});
			} else {
				textView.setOnClickListener(new LinkSpanClickListener(textView, title));
			}
		}
		else {
			// otherwise let a touch listener handle the spans
			textView.setOnTouchListener(ViewUtils.createSpanClickListener());
		}
		// Applied on both paths so that the link spans also respond through the movement method.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Determines if accessibility touch exploration has been turned on
	 * @param context reference to the current context
	 * @return true if accessibility touch exploration is on
	 */
	public static boolean isAccessibilityTouchEnabled(Context context) {
		// Requires both that accessibility is enabled and that touch exploration is on. A missing
		// service yields false.
		AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
		return accessibilityManager != null && accessibilityManager.isEnabled()
				&& accessibilityManager.isTouchExplorationEnabled();
	}

	/**
	 * Removes any clickable spans from the TextView.
	 *
	 * @param textView view whose spans are removed
	 */
	public static void removeClickableSpans(final TextView textView) {
		if (textView != null) {
			final ClickableSpan[] spans = findClickableSpans(textView);
			if (spans != null) {
				// Builds a SpannableString from the current text, removes each found clickable
				// span from it and sets it back, so other span types stay. A null view or an
				// unsupported text type changes nothing.
				SpannableString spannableString = new SpannableString(textView.getText());
				for (ClickableSpan span : spans) {
					spannableString.removeSpan(span);
				}
				textView.setText(spannableString);
			}
		}
	}

	public static void setDescriptionText(View view, CharSequence name) {
		applyDescription(view, R.string.accessibility_description_name_suffix, name);
	}

	public static void setToggleDescription(View view, CharSequence name, boolean isActive) {
		// Chooses the active or inactive suffix format; both go through the same duplicate check
		// in applyDescription.
		int resId = isActive
				? R.string.accessibility_toggle_active_suffix
				: R.string.accessibility_toggle_inactive_suffix;

		applyDescription(view, resId, name);
	}

	/**
	 * Skips a null view, an empty value or a missing context. Formatting the resource with ""
	 * gives its fixed text alone. If value already contains that text, the description is left
	 * unchanged, so the suffix is not added twice. Example: with a format "%s selected", "Home
	 * selected" already contains " selected" and is skipped, while "Home" becomes "Home selected".
	 */
	private static void applyDescription(View view, int suffixResId, CharSequence value) {
		if (view != null && !TextUtils.isEmpty(value) && view.getContext() != null) {
			String formatter = view.getContext().getString(suffixResId);

			if (!value.toString().contains(String.format(formatter, "")))
				view.setContentDescription(String.format(formatter, value));
		}
	}

	public static void setTitleDescription(View view, CharSequence name) {
		applyDescription(view, R.string.accessbility_title_description, name);
	}

	/**
	 * A count below 2, including 0 or a negative count, uses the plain title format. A count of 2
	 * or more formats the index resource with name and count as its two arguments and sets the
	 * result directly, without the duplicate check.
	 */
	public static void setCountDescription(View view, CharSequence name, int count) {
		if (count < 2) {
			applyDescription(view, R.string.accessbility_title_description, name);
		} else {
			Context context = view.getContext();
			String description = String.format(context.getString(R.string.accessbility_title_index), name, count);
			view.setContentDescription(description);
		}
	}
}
