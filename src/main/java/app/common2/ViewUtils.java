package app.common2;

import logging.Logger;

import dialogs.AlertDialogFactory;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.config.NuxPreferences;

import com.amazon.ebook.util.text.LString;
import com.amazon.security.DataClassification;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;
import com.selvivo.kindle.ui.widgets.DismissablePopupWindow;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ViewUtils {

	/**
	 * Convenience method for setting the optional text
	 *
	 * @param v The parent view
	 * @param textViewResource The resource id of the TextView
	 * @param s The text to set in the TextView, or null to hide it
	 */
	static public TextView setOptionalTextById(View v, int textViewResource, CharSequence s) {
		if (v == null) {
			return null;
		}
		TextView tv = (TextView)v.findViewById(textViewResource);
		if (tv == null) {
			return null;
		}
		tv.setText(s);
		// Only null hides the view; an empty string still shows it.
		tv.setVisibility((s == null) ? View.GONE : View.VISIBLE);
		return tv;
	}

	/**
	 * Convenience method for setting the optional text
	 *
	 * @param textView The TextView to update
	 * @param resText The text resource to set in the TextView, or a value of 0 or less to clear and hide it
	 */
	public static TextView setOptionalTextRes(TextView textView, int resText) {
		// Zero or a negative value clears and hides the view.
		if (resText > 0) {
			textView.setText(resText);
			textView.setVisibility(View.VISIBLE);
		} else {
			textView.setText(null);
			textView.setVisibility(View.GONE);
		}
		return textView;
	}

	/**
	 * Helper method to set the contents of a {@link TextView}. If the text is null
	 * the view is set to GONE, otherwise it is made visible.
	 *
	 * @param textView  View which holds the text
	 * @param text    Text content to be displayed in the {@link TextView}.
	 */
	public static TextView setOptionalText(TextView textView, CharSequence text) {
		textView.setText(text);
		textView.setVisibility(text == null ? View.GONE : View.VISIBLE);
		return textView;
	}


	/**
	 * Convenience method for setting text in a view once, and making it visible.
	 */
	public static TextView setTextResVisible(View v, int textViewResource, int text) {
		// Set the text immediately
		TextView tv = (TextView)v.findViewById(textViewResource);
		tv.setText(text);
		tv.setVisibility(View.VISIBLE);
		return tv;
	}

	/**
	 * Convenience method for setting text in a view once.
	 *
	 * @param v The parent view
	 * @param textViewResource The resource id of the TextView
	 * @param text The text to set in the TextView
	 */
	public static TextView setTextById(View v, int textViewResource, CharSequence text) {
		// Set the text immediately
		TextView tv = (TextView)v.findViewById(textViewResource);
		tv.setText(text);
		return tv;
	}

	public static TextView setTextFormatted(View v, int textViewResource, int text, Object ... args) {
		// Set the text immediately
		TextView tv = (TextView)v.findViewById(textViewResource);
		tv.setText(v.getResources().getString(text, args));
		return tv;
	}

	/**
	 * Opens this app's details page in the system settings.
	 */
	public static void openAppSettings(Activity fragmentActivity) {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
				Uri.fromParts("package", fragmentActivity.getPackageName(), null));
		// The flag lets settings start when the activity's task state would not otherwise allow
		// it.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		fragmentActivity.startActivity(intent);
	}
	
	public static void showKeyboard(final View v) {
		InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		v.requestFocus(); //must set focus before showing keyboard
		imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
	}

	public static void showAlert(Context context, int msg) {
		showMessageDialog(context, context.getString(msg));
	}

	public static void showMessageDialog(Context context, CharSequence message) {
		AlertDialog.Builder builder = AlertDialogFactory.createBuilder(context);
		builder.setMessage(message)
			.setNeutralButton(2132083671, null)
			.setCancelable(true);
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Show a transient message to the user
	 * @param contentView
	 * @param text The text to present
	 * @param length The Snackbar duration
	 */
	public static void showMessage(View contentView, int text, int length) {
		Context context = contentView.getContext();
		// When accessibility touch mode is on, the message goes through AccessibilitySpanUtils
		// instead of a snackbar, and length is ignored.
		if (AccessibilitySpanUtils.isAccessibilityTouchEnabled(context)) {
			AccessibilitySpanUtils.showMessage(context, context.getString(text));
		}
		else {
			showSnackbar(contentView, text, length);
		}
	}

	/**
	 * A global switch. When true, every snackbar from this class stays until dismissed, whatever
	 * duration the caller asked for.
	 */
	public static boolean indefiniteSnackbars = false;

	/**
	 * Shows a Snackbar with the specified text and duration
	 * @param contentView
	 * @param text
	 * @param length
	 */
	public static void showSnackbar(View contentView, int text, int length) {
		showSnackbarWithAction(contentView, text, null, length, null);
	}

	/**
	 * Shows a Snackbar with the specified text, callback, duration, and action text.
	 * @param contentView
	 * @param text
	 * @param listener
	 * @param length
	 * @param actionText
	 */
	private static void showSnackbarWithAction(
			View contentView,
			int text,
			View.OnClickListener listener,
			int length,
			CharSequence actionText) {
		Snackbar snackbar = Snackbar.make(contentView, text, indefiniteSnackbars ? Snackbar.LENGTH_INDEFINITE : length)
				.setAction(actionText, listener);
		snackbar.show();
	}

	public static void setVisible(View view, boolean visible) {
		if (view == null) {
			return;
		}
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public static View showView(View parent, int id) {
		View v = parent.findViewById(id);
		v.setVisibility(View.VISIBLE);
		return v;
	}
	
	public static void showErrorPage(final Context context,
			LoadingViewStateManager loadingViewStateManager, Logger logger, View.OnClickListener onClickListener) {
    	Resources r = context.getResources();
    	// Network availability picks which error image and message are shown; both share the retry
    	// listener.
    	if (AndroidUtils.isNetworkAvailable(context)) {
    		loadingViewStateManager.setOnPageError(2131230923,
    				null, r.getString(2132083235),
    				onClickListener);
    	} else {
    		loadingViewStateManager.setOnPageError(2131231263,
    				null, r.getString(2132083232),
    				onClickListener);
    	}
	
	
    	// Showing the error page can throw IllegalStateException; it is logged with the screen
    	// name and not rethrown.
    	try {
            loadingViewStateManager.onPageError();
    	} catch (IllegalStateException e) {
    	    logger.error(DataClassification.NONE, false, e, "Exception inflating error ViewStub. Fragment name: " + ScreenNameUtils.getScreenName(context));
    	}

    }

	public static View findActivityView(Activity activity, int resId) {
		return activity.findViewById(resId);
	}

	public static <T extends View> T findView(View topView, int resId) {
		return topView.findViewById(resId);
	}

	public static TextView setActivityTextFormatted(Activity activity, int resId, int sourceTextResourceId, Object... args) {
		// Set the text immediately
		TextView tv = (TextView)activity.findViewById(resId);
		tv.setText(activity.getResources().getString(sourceTextResourceId, args));
		return tv;
	}

	public static TextView setActivityText(Activity activity, int resId, CharSequence sourceText) {
		// Set the text immediately
		TextView tv = (TextView)activity.findViewById(resId);
		tv.setText(sourceText);
		return tv;
	}

	public static TextView setTextResById(View entry, int resId, int sourceTextResourceId) {
		// Set the text immediately
		TextView tv = (TextView)entry.findViewById(resId);
		tv.setText(sourceTextResourceId);
		return tv;
	}

	public static View showActivityView(Activity activity, int resId) {
		View view = activity.findViewById(resId);
		view.setVisibility(View.VISIBLE);
		return view;
	}

	/**
	 *    Once the list has been laid out, moves the popup window above the anchor
	 *    if it doesn't fit below it.
	 */
	public static void positionPopupAboveAnchor(final int popupX, final int popupY,
			final View anchor, final ListView listView, final DismissablePopupWindow popup) {
		// The popup is measured only after layout, when the list and anchor have real sizes.
		listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				int heightUnderAnchor = getHeightUnderAnchor();
				int popupHeight = getPopupHeight();
				// The popup moves only once; if it is already above the anchor it is left alone.
				if (popupHeight > heightUnderAnchor && !popup.isAboveAnchor()) {
					// Example: popup 300, anchor 40 and popupY 10 give an offset of 350, which
					// moves the popup above the anchor's top.
					int offsetY = popupHeight + anchor.getHeight() + popupY;
					popup.update(anchor, popupX, 0 - offsetY, -1, -1);
				}
				// The listener removes itself after the first pass so later layouts do not move
				// the popup again.
				listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}

			/**
			 *    Return the height from the anchor to the bottom of the window
			 */
			private int getHeightUnderAnchor() {
				int[] locations = new int[2];
				anchor.getLocationOnScreen(locations);
				int anchorPosY = locations[1] + anchor.getHeight();
				
				Rect r = new Rect();
				anchor.getRootView().getWindowVisibleDisplayFrame(r);
				// Measured in screen coordinates, against the visible frame, which excludes areas
				// such as the keyboard.
				return r.bottom - anchorPosY;
			}
			
			/**
			 *    Return the height of the popup window
			 */
			private int getPopupHeight() {
				Adapter adapter = listView.getAdapter();
				int totalHeight = 0;
				// The height is estimated from the first row only. An empty adapter may fail at
				// this call.
				View item = adapter.getView(0, null, listView);
				if(item != null) {
					// Unspecified measure specs give the row's natural height.
					item.measure(0, 0);
					totalHeight = item.getMeasuredHeight();
				}
			    int dividerHeight = listView.getDividerHeight();
				// Example: 4 rows of 50 with divider 2 give 4*50 + 3*2 = 206.
				return totalHeight * (adapter.getCount()) + dividerHeight * (adapter.getCount() - 1);
			}
		});
	}

	/**
	 * Utility method for appending a string to a StringBuilder and applying an array of
	 * spans to the appended string.
	 */
	public static void appendStyled(SpannableStringBuilder builder, CharSequence text, Object... spans) {
		int start = builder.length();
		builder.append(text);
		int end = builder.length();
		for (Object span : spans) {
			// Each span covers only the newly appended text; flag 0 uses the default span
			// behavior.
			builder.setSpan(span, start, end, 0);
		}
	}
	
	/**
	 * Applies a given span to the ranges in the text.
	 * 
	 * @param spannedString The text that the style should be applied to.
	 * @param ranges The start/end indices for the range that the style is applied to.
	 * @param span The span to be applied.
	 */
	private static void applyStyle(SpannableString spannedString, List ranges, CharacterStyle span) {
		for (int[] range : (List<int[]>) ranges) {
			// Android keeps one position per span object, so the first range gets the span itself
			// and each later range gets its own wrapper of it.
			spannedString.setSpan(range == ((List<int[]>) ranges).get(0) ? span : CharacterStyle.wrap(span),
					range[0], range[1], 0);
		}
	}
	
	/**
	 * Applies a set of styles to a string.
	 * 
	 * @param text The text to be modified by the spans.
	 * @param rangeMap Contains the ranges that each span should be applied to.
	 * @param spanMap The spans that should be applied to a particular range.
	 */
	private static CharSequence buildSpannedText(
			String text, Map rangeMap, Map spanMap) {
		SpannableString resultText = new SpannableString(text);
		
		for (Map.Entry rangeEntry : ((Set<Map.Entry>) rangeMap.entrySet())) {
			// Every key in rangeMap needs a list in spanMap; a missing key gives null and throws
			// here.
			for (CharacterStyle characterStyle : ((List<CharacterStyle>) spanMap.get(rangeEntry.getKey()))) {
				applyStyle(resultText, (List) rangeEntry.getValue(), characterStyle);
			}
		}
		
		return resultText;
	}

	/**
	 * Returns whether or not a review string begins with a spoilers warning.
	 */
	public static boolean isSpoilerWarning(String s) {
		// Matches only at the start and needs the trailing space after the marker.
		return !StringUtils2.isBlank(s) && s.startsWith("**Warning: this text may contain spoilers** ");
	}

	/**
	 * Show a dialog with the given message, offering a positive action or cancel.
	 *
	 * @param activity activity used to create the dialog
	 * @param message string to display to the user
	 * @param finishOnCancel if true, the dialog can't be dismissed by back and cancelling finishes the activity
	 */
	public static void showFinishDialog(final Activity activity, int message, boolean finishOnCancel) {
		AlertDialog.Builder builder = AlertDialogFactory.createBuilder(activity);
		final DialogInterface.OnClickListener cancelListener =
				finishOnCancel ?
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
					}
				} : null;

		// With finishOnCancel set, back cannot dismiss the dialog, so leaving it means either
		// finishing the activity or taking the positive action.
		builder.setCancelable(!finishOnCancel);
		builder.setTitle(2132082909);
		builder.setMessage(message);
		builder.setNegativeButton(2132083028, cancelListener);
		builder.setPositiveButton(2132083236, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				new NuxPreferences(activity).startRnrNux(2);
			}
		});

		// Only show the dialog while the activity is not finishing
		if (!activity.isFinishing()) {
			builder.show();
		}
	}


	/**
	 * Shows an alert dialog notifying the user that the app needs to be restarted.
	 */
	public static void showRestartDialog(final Context context) {
		AlertDialog.Builder builder = AlertDialogFactory.createBuilder(context);
		builder.setTitle(2132082909);
		builder.setMessage(2132083238);
		builder.setNegativeButton(2132083044, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				MyApplication.restartApp(context);
			}
		});
		// The only way out is the restart button.
		builder.setCancelable(false);
		builder.show();
	}

	/**
	 * Given a drawable, return a Bitmap of that drawable
	 */
	public static Bitmap drawableToBitmap(Drawable d) {
		// A bitmap drawable with a bitmap is returned directly and shares that bitmap.
		if ((d instanceof BitmapDrawable) && ((BitmapDrawable)d).getBitmap() != null) {
			return ((BitmapDrawable)d).getBitmap();
		}

		Bitmap bitmap;
		// Try to get the intrinsic dimensions, falling back to a 1x1 bitmap
		if (d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
			bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		} else {
			// Drawables with no size, such as solid colors, are drawn into a 1x1 bitmap.
			bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		}

		Canvas canvas = new Canvas(bitmap);
		// All drawables can be "drawn"
		d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		d.draw(canvas);
		return bitmap;
	}

	/**
	 * Finds the first {@link View} of the input {@code Class} type within the input {@link View} hierarchy.
     *
	 * @param parent               {@link View} ancestor in which to find the specified {@link View} sub-type.
	 * @param typedTargetView Type of {@link View} to search for.
	 * @return if found, the first instance of the specified {@link View} sub-type, found by a depth-first search of the
     * {@link View} hierarchy rooted at {@code parent}.  Otherwise, {@code null}.
	 */
	public static View findViewByType(View parent, Class typedTargetView) {
		// Checks the parent itself first, so the search can return the view it was given.
		if (typedTargetView.isInstance(parent)) {
			return parent;
        }

		if (parent instanceof ViewGroup) {
			ViewGroup parentView = (ViewGroup) parent;
            for (int ii = 0; ii < parentView.getChildCount(); ii++) {
                View childView = findViewByType(parentView.getChildAt(ii), typedTargetView);
                if (childView != null) {
                    return childView;
                }
            }
        }
		return null;
    }
	
	/**
	 * Maps an ellipsize attribute value (1 start, 2 middle, 3 end, 4 marquee) to a TruncateAt,
	 * defaulting to END.
	 */
	public static TextUtils.TruncateAt ellipsizeAt(int state) {      
	    switch (state) {
	    // Unknown values fall through to END, as does 3.
	    default:
	    case 3: {
	      return TextUtils.TruncateAt.END;
	    }
	    case 1: {
	      return TextUtils.TruncateAt.START;
	    }
	    case 4: {
	      return TextUtils.TruncateAt.MARQUEE;
	    }
	    case 2: {
	      return TextUtils.TruncateAt.MIDDLE;
	    }
	    }
	  }
	
	public static View.OnTouchListener createSpanClickListener() {
		return new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				TextView valueTV = (TextView)v;
				CharSequence value = valueTV.getText();
				if (value instanceof Spanned) {
					Spanned sp = (Spanned)value;
					int action = event.getAction();
					// Dispatch clicks on ClickableSpans under the touch point
					switch (action) {
					// DOWN is consumed over a link so that UP is delivered afterwards; the click
					// fires only on UP.
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_DOWN:
						int x = (int) event.getX();
						int y = (int) event.getY();

						// The touch point is moved into text layout coordinates by removing
						// padding and adding scroll.
						x -= valueTV.getTotalPaddingLeft();
						y -= valueTV.getTotalPaddingTop();

						x += valueTV.getScrollX();
						y += valueTV.getScrollY();

						Layout layout = valueTV.getLayout();
						int line = layout.getLineForVertical(y);
						int off = layout.getOffsetForHorizontal(line, x);

						ClickableSpan[] link = sp.getSpans(off, off,
								ClickableSpan.class);

						if (link.length != 0) {
							if (action == MotionEvent.ACTION_UP) {
								// When spans overlap, only the first one found is clicked.
								link[0].onClick(valueTV);
							}
							return true;
						}
					}
				}
				return false;
			}
		};
	}

	// Convenience method since don't always need to know whether the keyboard was hidden or not
	public static void hideKeyboard(final View v) {
		if (v == null) {
			return;
		}

		InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flag 0 hides the keyboard whether it was shown explicitly or implicitly.
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
	
	public static void hideKeyboardDelayed(final View v, long delayMillis) {
		if (v != null) {	
			Runnable hideKeyBoard = new Runnable() {
				
				@Override
				public void run() {
					hideKeyboardNow(v);
				}
			};
			// The runnable runs only if the view is still attached when the delay ends.
			v.postDelayed(hideKeyBoard, delayMillis);
		}
	}

	/**
	 *  Returns true if the keyboard is visible, judged by the view taking up at most 80% of the root view's height.
	 */
	public static boolean isKeyboardShown(View view) {
		int screenHeight = view.getRootView().getHeight();
		// Example: with a root height of 1000, a view of 800 or less counts as the keyboard being
		// shown.
		return view.getHeight() <= screenHeight * 0.8;
	}

	/**
	 * Checks if the string is empty.
	 */
	public static boolean isEmpty(LString s) {
		return s == null || s.getDisplay() == null || s.getDisplay().length() == 0;
	}

	private static void hideKeyboardNow(final View v) {
		hideKeyboard(v);
	}

	/**
	 * Build a styled CharSequence from {@code baseText} with the styles in {@code strToSpansMap}
	 * applied to any occurrences of their corresponding key in {@code strToStrMap}. Replace the occurrences with the
	 * provided replacement text in {@code strToStrMap}.
	 */
	public static CharSequence buildStyledText(String baseText, Map strToStrMap, Map strToSpansMap) {
		final Map spanRangeMap = new HashMap();
		// Going with the basic linear search method, not the Rabin–Karp algorithm.
		for (Object o : strToStrMap.entrySet()) {
			Map.Entry strToStrEntry = (Map.Entry) o;
			List spanRanges = new ArrayList();
			String toFind = (String) strToStrEntry.getKey();
			String toReplace = (String) strToStrEntry.getValue();
			int searchIndex = 0;
			int baseTextSearchIndex;
			// The next search starts after the inserted text, so replacement text that contains
			// toFind is not matched again.
			while ((baseTextSearchIndex = baseText.indexOf(toFind, searchIndex)) >= 0) {
				searchIndex = baseTextSearchIndex + toReplace.length();
				int changeInTextLength = toReplace.length() - toFind.length();

				// Because the text is being changed (potentially in a longer/shorter version) we need to update these
				// start/end pointers (if they came after the replacement)
				Collection<List> ranges = spanRangeMap.values();
				for (List l : ranges) {
					for (int[] startEnd : (List<int[]>) l) {
						// Ranges starting after this match shift by the change in length; example:
						// "{n}" replaced with "Bob" shifts later ranges by 0, and "{name}" by -3.
						if (startEnd[0] > baseTextSearchIndex) {
							startEnd[0] = startEnd[0] + changeInTextLength;
							startEnd[1] = startEnd[1] + changeInTextLength;
						}
					}
				}
				spanRanges.add(new int[]{baseTextSearchIndex, baseTextSearchIndex + toReplace.length()});

				// Replace the occurrence in the text as the occurrences themselves are being located.
				// Both toFind and toReplace are taken literally.
				baseText = baseText.substring(0, baseTextSearchIndex) + toReplace
						+ baseText.substring(baseTextSearchIndex + toFind.length());
			}

			spanRangeMap.put(strToStrEntry.getKey(), spanRanges);
		}

		return buildSpannedText(baseText, spanRangeMap, strToSpansMap);
	}

	public static CharSequence replaceAll(String baseText, Map replacements) {
		String result = baseText;
		for (Object o : replacements.entrySet()) {
			Map.Entry strToStrEntry = (Map.Entry) o;
			String toFind = (String) strToStrEntry.getKey();
			String toReplace = (String) strToStrEntry.getValue();
			// Plain literal replacement applied in map order, so an earlier replacement's output
			// can be changed by a later key.
			result = result.replace(toFind, toReplace);
		}
		return result;
	}

	// Moves the focus to the given view after a short delay
	public static void requestFocusDelayed(final View v) {
		final long DELAY_MILLIS = 200;
		v.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The view is captured by the runnable, so the null check cannot be true here; the
				// context check also runs before the cast.
				if (v == null || v.getContext() == null) {
					return;
				}
				// The context must be an Activity, or the cast throws.
				View old = ((Activity)v.getContext()).getWindow().getCurrentFocus();
				if (old != null) {
					old.clearFocus();
				}
				v.requestFocus();

				// Focus is also requested in touch mode, and the accessibility event makes screen
				// readers announce the view.
				v.requestFocusFromTouch();

				v.sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED);
			}
		}, DELAY_MILLIS);
	}

	/** True when the view and all its ancestors are visible (View.isShown); false for null. */
	public static boolean isShown(View view) {
		return view != null && view.isShown();
	}
}
