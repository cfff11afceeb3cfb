/*
 * Static view helpers for the screens. Most forward to UiUtils; the rest act on the views
 * directly. The find helpers cast findViewById's result to the caller's type without a check: a
 * missing view gives null, except in findRequired, which throws. The delayed helpers post
 * Runnables to the view, so they run later on the UI thread. Every formatText, formatTemplate,
 * formatWithSpans and replaceTokensWithSpans variant ends in one of the two replaceTokens methods.
 * Those convert the values to strings and copy the span lists before calling UiUtils.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amazon.ebook.util.text.LString;
import com.amazon.security.DataClassification;
import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;
import com.selvivo.kindle.ui.widgets.DismissablePopupWindow;
import com.selvivo.kindle.utils.AndroidUtils;
import com.selvivo.kindle.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.Logger;

/**
 * View lookups and small view helpers used by the screens; the text and popup helpers are those of
 * {@link UiUtils}.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View parent, int id) {
        // The cast is unchecked: the type comes from the assignment. For example, TextView t =
        // find(root, id) on an ImageView fails with a ClassCastException at the caller's
        // assignment, not here.
        return (T) parent.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findById(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    /** Like {@link #find}, but a missing view is an error. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findRequired(View parent, int id) {
        View view = parent.findViewById(id);
        if (view == null) {
            // getResourceEntryName puts the id's name in the message. For an id that is not a
            // resource, it throws Resources.NotFoundException instead.
            throw new IllegalStateException("Required view not found: "
                    + parent.getResources().getResourceEntryName(id));
        }
        return (T) view;
    }

    /** The first view of the type in a depth-first walk from parent (parent included), or null. */
    public static <T extends View> T findByType(View parent, Class<T> type) {
        return UiUtils.findFirstView(parent, type);
    }

    public static <T extends View> T findViewOfType(View parent, Class<T> type) {
        return UiUtils.findFirstView(parent, type);
    }

    public static void setVisible(View view, boolean visible) {
        // GONE rather than INVISIBLE, so the hidden view takes no space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void showAfterDelay(final View view, long delayMs) {
        if (view == null) {
            return;
        }
        // setVisibility runs after delayMs on the UI thread. Nothing here cancels the posted call,
        // so a hide made in the meantime is undone when it runs.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.VISIBLE);
            }
        }, delayMs);
    }

    public static TextView setText(TextView textView, CharSequence text) {
        textView.setText(text);
        // The view is always made visible, even for empty text; showText below hides it instead.
        textView.setVisibility(View.VISIBLE);
        return textView;
    }

    public static <T extends TextView> T setText(View parent, int id, CharSequence text) {
        return UiUtils.setText(parent, id, text);
    }

    public static <T extends TextView> T setText(Activity activity, int id, CharSequence text) {
        return UiUtils.setText(activity, id, text);
    }

    public static <T extends TextView> T setFormattedText(Activity activity, int id, int textId, Object... formatArgs) {
        return UiUtils.setText(activity, id, textId, formatArgs);
    }

    /** Shows the text in the view, or hides the view when there is no text. */
    public static void showText(TextView textView, CharSequence text) {
        textView.setText(text);
        // Null or "" hides the view. Any other text shows it, including text made only of spaces.
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public static void setErrorText(TextView textView, CharSequence text) {
        // Error text follows the same rule: an empty message hides the view.
        showText(textView, text);
    }

    /** Empties a text field and closes the keyboard it opened. */
    public static void reset(TextView field) {
        if (field == null) {
            return;
        }
        // The text is cleared before focus is dropped and the keyboard is hidden.
        field.setText("");
        field.clearFocus();
        UiUtils.hideKeyboard(field);
    }

    public static void hideKeyboard(View view) {
        UiUtils.hideKeyboard(view);
    }

    public static void showKeyboard(View view) {
        UiUtils.showKeyboard(view);
    }

    public static void focusAndShowKeyboard(View view) {
        // Focus is requested first, so the keyboard opens for this view.
        view.requestFocus();
        UiUtils.showKeyboard(view);
    }

    public static void focus(View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        // The focused event is sent after requestFocus whether or not the view actually took
        // focus.
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    public static void requestAccessibilityFocus(View view) {
        if (view == null) {
            return;
        }
        // Accessibility focus (the screen reader's cursor) is separate from input focus; the
        // view's input focus is not changed here.
        view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    public static void requestFocusDelayed(final View view, long delayMs) {
        if (view == null) {
            return;
        }
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.requestFocus();
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
        }, delayMs);
    }

    /** Announces a click on the view to accessibility services. */
    public static void onViewClicked(View view) {
        if (view != null) {
            // Nothing happens for a null view.
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);
        }
    }

    public static void openAppSettings(Activity activity) {
        UiUtils.showAppSettings(activity);
    }

    /** The signed-in account changed under the app: the user is told and the app data is cleared. */
    public static void handleAccountChanged(Context context) {
        UiUtils.displayUnauthorizedQuitDialog(context);
    }

    public static void positionPopup(int xOffset, int additionalYOffset, View anchor, ListView list,
                                     DismissablePopupWindow popup) {
        UiUtils.updatePopupPosition(xOffset, additionalYOffset, anchor, list, popup);
    }

    public static Bitmap toBitmap(Drawable drawable) {
        return UiUtils.drawableToBitmap(drawable);
    }

    public static boolean isBlank(CharSequence text) {
        // Blank and empty differ: "  " is blank but not empty. getTrimmedLength drops leading and
        // trailing characters at or below the space character.
        return text == null || TextUtils.getTrimmedLength(text) == 0;
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNullOrEmpty(LString text) {
        return UiUtils.isNullOrEmpty(text);
    }

    /** True for text that starts with the spoiler warning, which is kept hidden until asked for. */
    public static boolean shouldHideText(String text) {
        return UiUtils.containsSpoilerTags(text);
    }

    public static void showSnackbar(View parent, int message, int duration) {
        UiUtils.showSnackBar(parent, message, duration);
    }

    public static void showMessage(View parent, int message, int duration) {
        UiUtils.showSimpleSnackBar(parent, message, duration);
    }

    public static void showMessage(Context context, CharSequence message) {
        // Both showMessage(Context, …) and showToast show a short Toast on the given context.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Replaces each token of the template by its value. */
    public static CharSequence replaceTokens(String template, Map<String, ?> values) {
        // The values are turned into strings first, as toStrings below does.
        return UiUtils.replaceTokensWithValues(template, toStrings(values));
    }

    /** Replaces each token by its value and covers the value with the token's spans. */
    public static CharSequence replaceTokens(String template, Map<String, ?> values,
                                             Map<String, ? extends List<? extends CharacterStyle>> spans) {
        return UiUtils.replaceTokensWithSpans(template, toStrings(values), toSpans(spans));
    }

    public static CharSequence replaceTokensWithSpans(String template, Map<String, ?> values,
                                                      Map<String, ? extends List<? extends CharacterStyle>> spans) {
        return replaceTokens(template, values, spans);
    }

    public static CharSequence formatText(String template, Map<String, ?> values) {
        return replaceTokens(template, values);
    }

    public static CharSequence formatText(String template, Map<String, ?> values,
                                          Map<String, ? extends List<? extends CharacterStyle>> spans) {
        return replaceTokens(template, values, spans);
    }

    public static CharSequence formatTemplate(String template, Map<String, ?> values,
                                              Map<String, ? extends List<? extends CharacterStyle>> spans) {
        return replaceTokens(template, values, spans);
    }

    public static CharSequence formatWithSpans(String template, Map<String, ?> values,
                                               Map<String, ? extends List<? extends CharacterStyle>> spans) {
        return replaceTokens(template, values, spans);
    }

    /** Shows the page error (service or connectivity, as the device is online or not) with a retry. */
    public static void showErrorWithRetry(Context context, LoadingViewStateManager loadingViewStateManager,
                                          Logger log, View.OnClickListener retry) {
        if (AndroidUtils.isConnectedOrConnecting(context)) {
            // When the device is online, the service-unavailable message is shown with the
            // empty_book image. When it is offline, the connectivity message is shown with the
            // wifi image. The same retry listener is used in both cases.
            loadingViewStateManager.setOnPageError(R.drawable.empty_book, null,
                    context.getString(R.string.error_message_goodreads_unavailable_read_book), retry);
        } else {
            loadingViewStateManager.setOnPageError(R.drawable.wifi, null,
                    context.getString(R.string.error_message_connectivity), retry);
        }
        // onPageError may throw IllegalStateException; it is logged as a warning and not rethrown
        // to the caller.
        try {
            loadingViewStateManager.onPageError();
        } catch (IllegalStateException e) {
            log.w(DataClassification.NONE, false, e, "Exception inflating error ViewStub");
        }
    }

    public static void bindErrorRetry(Context context, LoadingViewStateManager loadingViewStateManager,
                                      Logger log, View.OnClickListener retry) {
        showErrorWithRetry(context, loadingViewStateManager, log, retry);
    }

    private static Map<String, String> toStrings(Map<String, ?> values) {
        Map<String, String> strings = new HashMap<>();
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            // A null value becomes "", so {"name": null} fills the token with nothing. Any other
            // value uses toString(), so 3 becomes "3".
            strings.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue().toString());
        }
        return strings;
    }

    private static Map<String, List<? extends CharacterStyle>> toSpans(
            Map<String, ? extends List<? extends CharacterStyle>> spans) {
        // A null spans map yields an empty map, so the tokens are replaced without any spans.
        Map<String, List<? extends CharacterStyle>> copy = new HashMap<>();
        if (spans != null) {
            for (Map.Entry<String, ? extends List<? extends CharacterStyle>> entry : spans.entrySet()) {
                // Each list is copied into a new ArrayList, which gives the exact List<? extends
                // CharacterStyle> value type the copy map needs.
                copy.put(entry.getKey(), new ArrayList<CharacterStyle>(entry.getValue()));
            }
        }
        return copy;
    }
}
