/*
 * Static helpers for Android UI work: typed view lookup, setting text together with visibility,
 * building spanned and HTML-formatted text, replacing tokens while tracking where their spans
 * belong, soft keyboard control, dialogs, snackbars, popup placement and an input filter that
 * strips surrogate characters. Most helpers act directly on the views, resources or builders
 * passed in and keep nothing between calls. The private helpers serve public entry points:
 * replaceTokensWithSpans hands its recorded ranges to applySpans and applySpanToLocations, and
 * both snackbar entry points funnel into showSnackBarWithCustomAction. The only shared mutable
 * state is the static showSnackbarIndefinitely flag, which is read each time a snackbar is built.
 * Delayed focus, delayed keyboard hiding and popup repositioning do their work later, through the
 * view's message queue or the next layout pass, not during the call.
 */
package com.selvivo.kindle.utils;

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
import android.os.Parcelable;
import android.provider.Settings;
import android.text.Html;
import android.text.InputFilter;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.app.AlertDialog;

import com.amazon.ebook.util.text.LString;
import com.amazon.security.DataClassification;
import com.selvivo.android.log.Log;
import com.selvivo.kindle.R;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.application.SetupManager;
import com.selvivo.kindle.factories.GoodDialogBuilderFactory;
import com.selvivo.kindle.ui.activity.NewUserActivity;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;
import com.selvivo.kindle.ui.widgets.DismissablePopupWindow;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UiUtils {

    /**
     * Matched only as a literal prefix by containsSpoilerTags, trailing space included, so text
     * that carries the warning anywhere but at its very start is not recognised.
     */
    @VisibleForTesting
    public static final String SPOILER_PREFIX = "**Warning: this text may contain spoilers** ";
    /**
     * Mutable static read by showSnackBarWithCustomAction on every call; while true, every
     * snackbar uses LENGTH_INDEFINITE and ignores the duration the caller asked for.
     */
    @VisibleForTesting
    public static boolean showSnackbarIndefinitely = false;

    /**
     * The cast to T is unchecked because of erasure, so a wrong T fails only where the caller
     * assigns the result, with a ClassCastException; a missing id returns null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewById(Activity viewHolder, int id) {
        return (T) viewHolder.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewById(View viewHolder, int id) {
        return (T) viewHolder.findViewById(id);
    }

    /**
     * The found view is dereferenced without a check, so an id that is not in the hierarchy throws
     * NullPointerException instead of returning null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T makeVisible(View viewHolder, int id) {
        View v = viewHolder.findViewById(id);
        v.setVisibility(View.VISIBLE);
        return (T) v;
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T makeVisible(Activity viewHolder, int id) {
        View v = viewHolder.findViewById(id);
        v.setVisibility(View.VISIBLE);
        return (T) v;
    }

    /**
     * Like makeVisible, this throws on a missing id; GONE also removes the view from layout,
     * unlike INVISIBLE.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T makeGone(View viewHolder, int id) {
        View v = viewHolder.findViewById(id);
        v.setVisibility(View.GONE);
        return (T) v;
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T makeGone(Activity viewHolder, int id) {
        View v = viewHolder.findViewById(id);
        v.setVisibility(View.GONE);
        return (T) v;
    }

    // Convenience method for calling setVisibility(View.GONE) or setVisibility(View.VISIBLE);
    public static void showView(View viewHolder, boolean visibility) {
        viewHolder.setVisibility((visibility) ? View.VISIBLE : View.GONE);
    }

    /**
     * Only null hides the view; an empty string still leaves it VISIBLE, with a blank line's worth
     * of space where the layout allows it.
     */
    public static <T extends TextView> T setTextAndVisibility(T textView, CharSequence text) {
        textView.setText(text);
        textView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return textView;
    }

    /**
     * Any id that is not positive, 0 included, is treated as "no text", which clears the view and
     * hides it instead of trying to resolve a resource.
     */
    public static <T extends TextView> T setTextAndVisibility(T textView, int textId) {
        if (textId > 0) {
            textView.setText(textId);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setText(null);
            textView.setVisibility(View.GONE);
        }
        return textView;
    }

    @SuppressWarnings("unchecked")
    public static <T extends TextView> T setTextAndVisibility(View viewHolder, int id,
                                                              CharSequence text) {
        TextView textView;
        // The assignment inside the condition looks the view up only once the holder is known to
        // be non-null; either a null holder or a missing id returns null without touching any
        // view.
        if (viewHolder == null || (textView = (TextView) viewHolder.findViewById(id)) == null) {
            return null;
        }
        textView.setText(text);
        textView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return (T) textView;
    }

    /**
     * Unlike the CharSequence overload above, this one has no null checks and always makes the
     * view visible, whatever the resource holds.
     */
    @SuppressWarnings("unchecked")
    public static <T extends TextView> T setTextAndVisibility(View viewHolder, int id, int textId) {
        TextView textView = (TextView) viewHolder.findViewById(id);
        textView.setText(textId);
        textView.setVisibility(View.VISIBLE);
        return (T) textView;
    }

    /**
     * The setTextAndVisible variants always force VISIBLE, even for null text, whereas
     * setTextAndVisibility hides the view on null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends TextView> T setTextAndVisible(Activity viewHolder, int id,
                                                           CharSequence text) {
        TextView textView = (TextView) viewHolder.findViewById(id);
        textView.setText(text);
        textView.setVisibility(View.VISIBLE);
        return (T) textView;
    }

    @SuppressWarnings("unchecked")
    public static <T extends TextView> T setTextAndVisible(View view, int id, CharSequence text) {
        TextView textView = view.findViewById(id);
        textView.setText(text);
        textView.setVisibility(View.VISIBLE);
        return (T) textView;
    }

    @SuppressWarnings("unchecked")
    public static <T extends TextView> T setTextAndVisible(Activity viewHolder, int id, int textId) {
        TextView textView = (TextView) viewHolder.findViewById(id);
        textView.setText(textId);
        textView.setVisibility(View.VISIBLE);
        return (T) textView;
    }

    @SuppressWarnings("unchecked")
    public static <T extends TextView> T setTextAndVisible(View viewHolder, int id, int textId) {
        TextView textView = (TextView) viewHolder.findViewById(id);
        textView.setText(textId);
        textView.setVisibility(View.VISIBLE);
        return (T) textView;
    }

    @SuppressWarnings("unchecked")
    public static <T extends TextView> T setTextAndVisible(Activity viewHolder, int id, int textId,
                                                           Object ... formatArgs) {
        TextView textView = (TextView) viewHolder.findViewById(id);
        // Resources.getString with arguments formats the string resource the same way
        // String.format does, so the resource placeholders must match the count and types of
        // formatArgs.
        textView.setText(viewHolder.getResources().getString(textId, formatArgs));
        textView.setVisibility(View.VISIBLE);
        return (T) textView;
    }

    @SuppressWarnings("unchecked")
    public static <T extends TextView> T setTextAndVisible(Activity viewHolder, int id,
                                   CharSequence text, TextView.BufferType bufferType) {
        TextView textView = (TextView) viewHolder.findViewById(id);
        textView.setText(text, bufferType);
        textView.setVisibility(View.VISIBLE);
        return (T) textView;
    }

    @SuppressWarnings("unchecked")
    public static <T extends TextView> T setTextAndVisible(View viewHolder, int id,
                                   CharSequence text, TextView.BufferType bufferType) {
        TextView textView = (TextView) viewHolder.findViewById(id);
        textView.setText(text, bufferType);
        textView.setVisibility(View.VISIBLE);
        return (T) textView;
    }

    /**
     * The setText variants change only the text and leave visibility as it was, so a GONE view
     * stays GONE.
     */
    @SuppressWarnings("unchecked")
    public static <T extends TextView> T setText(Activity viewHolder, int id, CharSequence text) {
        TextView textView = (TextView) viewHolder.findViewById(id);
        textView.setText(text);
        return (T) textView;
    }

    @SuppressWarnings("unchecked")
    public static <T extends TextView> T setText(Activity viewHolder, int id, int textId,
                                                 Object ... formatArgs) {
        TextView textView = (TextView) viewHolder.findViewById(id);
        textView.setText(viewHolder.getResources().getString(textId, formatArgs));
        return (T) textView;
    }

    @SuppressWarnings("unchecked")
    public static <T extends TextView> T setText(Activity viewHolder, int id, CharSequence text,
                                                 TextView.BufferType bufferType) {
        TextView textView = (TextView) viewHolder.findViewById(id);
        textView.setText(text, bufferType);
        return (T) textView;
    }

    @SuppressWarnings("unchecked")
    public static <T extends TextView> T setText(Activity viewHolder, int id, int textId) {
        TextView textView = (TextView) viewHolder.findViewById(id);
        textView.setText(textId);
        return (T) textView;
    }

    @SuppressWarnings("unchecked")
    public static <T extends TextView> T setText(Activity viewHolder, int id, int textId,
                                                 TextView.BufferType bufferType) {
        TextView textView = (TextView) viewHolder.findViewById(id);
        textView.setText(textId, bufferType);
        return (T) textView;
    }

    @SuppressWarnings("unchecked")
    public static <T extends TextView> T setText(View viewHolder, int id, CharSequence text) {
        TextView textView = (TextView) viewHolder.findViewById(id);
        textView.setText(text);
        return (T) textView;
    }

    @SuppressWarnings("unchecked")
    public static <T extends TextView> T setText(View viewHolder, int id, int textId,
                                                 Object ... formatArgs) {
        TextView textView = (TextView) viewHolder.findViewById(id);
        textView.setText(viewHolder.getResources().getString(textId, formatArgs));
        return (T) textView;
    }

    @SuppressWarnings("unchecked")
    public static <T extends TextView> T setText(View viewHolder, int id, CharSequence text,
                                                 TextView.BufferType bufferType) {
        TextView textView = (TextView) viewHolder.findViewById(id);
        textView.setText(text, bufferType);
        return (T) textView;
    }

    @SuppressWarnings("unchecked")
    public static <T extends TextView> T setText(View viewHolder, int id, int textId) {
        TextView textView = (TextView) viewHolder.findViewById(id);
        textView.setText(textId);
        return (T) textView;
    }

    @SuppressWarnings("unchecked")
    public static <T extends TextView> T setText(View viewHolder, int id, int textId,
                                 TextView.BufferType bufferType) {
        TextView textView = (TextView) viewHolder.findViewById(id);
        textView.setText(textId, bufferType);
        return (T) textView;
    }

    /**
     * Setting a background whose drawable carries its own padding makes the view take that
     * padding, so the four values are read first and put back afterwards.
     */
    public static void setBackgroundRetainPadding(View view, int resId) {
        int paddingLeft = view.getPaddingLeft();
        int paddingTop = view.getPaddingTop();
        int paddingRight = view.getPaddingRight();
        int paddingBottom = view.getPaddingBottom();
        view.setBackgroundResource(resId);
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * Picks a fixed string for one chosen count and plurals for all others; with countForException
     * 0, quantity 0 gives exceptionResId and quantity 1 gives the plural form for one. formatArgs
     * go to whichever branch runs.
     */
    public static CharSequence getQuantityStringWithException(Resources resources, int quantity,
            int countForException, int exceptionResId, int fallbackResId, Object ... formatArgs) {
        if (quantity == countForException) {
            return resources.getString(exceptionResId, formatArgs);
        } else {
            return resources.getQuantityString(fallbackResId, quantity, formatArgs);
        }
    }

    @SuppressWarnings("deprecation")
    private static CharSequence getAndFormatHtmlString(
            Resources resources, int resId, Object... formatArgs) {
        // Arguments are substituted into the raw resource text before HTML parsing, so any markup
        // inside an argument is parsed as well.
        return Html.fromHtml(String.format(resources.getString(resId), formatArgs));
    }

    @SuppressWarnings("deprecation")
    public static CharSequence getAndFormatHtmlQuantityString(
            Resources resources, int quantity, int resId, Object... formatArgs) {
        // The plural pattern is fetched without arguments and then formatted with String.format,
        // so placeholders are filled in before Html.fromHtml runs.
        return Html.fromHtml(String.format(resources.getQuantityString(resId, quantity), formatArgs));
    }

    @SuppressWarnings("deprecation")
    public static CharSequence getAndFormatHtmlQuantityStringWithException(Resources resources,
            int quantity, int countForException, int exceptionResId, int fallbackResId,
            Object... formatArgs) {
        // The exception branch uses getAndFormatHtmlString, so both branches give the same kind of
        // HTML-parsed result.
        if (quantity == countForException) {
            return getAndFormatHtmlString(resources, exceptionResId, formatArgs);
        } else {
            return Html.fromHtml(String.format(
                    resources.getQuantityString(fallbackResId, quantity), formatArgs));
        }
    }

    /**
     * Each span is attached across the whole string with flags 0; passing the same span object
     * twice just leaves it attached once over the same range.
     */
    public static Spannable spanifyText(String string, Object... spans) {
        final int length = string.length();
        final Spannable spannedText = new SpannableString(string);
        for (final Object span : spans) {
        	spannedText.setSpan(span, 0, length, 0);
        }
        return spannedText;
    }

    public static Pair<Integer, Integer> replaceSpan(SpannableStringBuilder s, Object oldSpan,
            Object newSpan) {
        // Start, end and flags are read before removal, because once the span is removed they can
        // no longer be read from the builder.
        final int oldStart = s.getSpanStart(oldSpan);
        final int oldEnd = s.getSpanEnd(oldSpan);
        final int oldFlags = s.getSpanFlags(oldSpan);
        s.removeSpan(oldSpan);
        // getSpanStart gives -1 when oldSpan is not attached, so in that case nothing new is
        // attached and the returned pair is (-1, -1).
        if (oldStart >= 0) {
            s.setSpan(newSpan, oldStart, oldEnd, oldFlags);
        }
        return new Pair<Integer, Integer>(oldStart, oldEnd);
    }

    /**
     * Spans cover only the appended text; with s = "ab" and value "cd" each span covers [2, 4),
     * and earlier text is untouched.
     */
    public static void appendWithMarkup(SpannableStringBuilder s, CharSequence value,
            Object... spans) {
        final int oldlen = s.length();
        s.append(value);
        final int newlen = s.length();
        for (final Object span : spans) {
            s.setSpan(span, oldlen, newlen, 0);
        }
    }

    @Deprecated
    public static void appendAsParcelable(SpannableStringBuilder s, CharSequence value,
            Parcelable... parcelables) {
        final int oldlen = s.length();
        s.append(value);
        final int newlen = s.length();
        for (final Parcelable parcelable : parcelables) {
            s.setSpan(parcelable, oldlen, newlen, 0);
        }
    }

    /**
     * color is an ARGB color value, not a resource id; resolve ids through findColorById first.
     */
    public static void appendAsParcelableColor(SpannableStringBuilder s, CharSequence value, int color) {
        final int oldlen = s.length();
        s.append(value);
        final int newlen = s.length();
        s.setSpan(new ForegroundColorSpan(color), oldlen, newlen, 0);
    }

    public static int findColorById(Context context, int id) {
       // The one-argument Resources.getColor does not take the theme into account.
       return context.getResources().getColor(id);
    }

    /**
     * @param viewWithFocus A view that received the focus before. It must be the view
     *                      that is used in the InputMethodManager so it can get the windowToken
     *                      successfully
     */
    public static void hideKeyboard(View viewWithFocus) {
        // A null view is a no-op, so callers may pass whatever currently holds focus without
        // checking it.
        if (viewWithFocus == null) return;
        Context context = viewWithFocus.getContext();
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(viewWithFocus.getWindowToken(), 0);
    }

    /**
     * Delays hiding the keyboard.
     * @param viewWithFocus the view to call hideKeyboard on
     * @param delay         the number of milliseconds to delay
     */
    public static void hideKeyboardWithDelay(View viewWithFocus, long delay) {
        // The delayed run calls hideKeyboard, which checks for null again; nothing is posted when
        // the view is null.
        if (viewWithFocus != null) {
            viewWithFocus.postDelayed(() -> hideKeyboard(viewWithFocus), delay);
        }
    }

    /**
     * Focus is requested before showSoftInput because the input method is shown for a focused
     * view; SHOW_IMPLICIT marks the request as implicit rather than user-forced.
     */
    public static void showKeyboard(View viewWithFocus) {
        InputMethodManager imm = (InputMethodManager) viewWithFocus.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        viewWithFocus.requestFocus();
        imm.showSoftInput(viewWithFocus, InputMethodManager.SHOW_IMPLICIT);
    }

    public static boolean isKeyBoardVisible(@NonNull View rootView) {
        // Heuristic: the view counts as squeezed by a keyboard when it is at most 80% of its
        // root's height; root 2000 px and view 1500 px gives 1500 <= 1600, so true. It depends on
        // the window shrinking the view while the keyboard shows.
        return rootView.getHeight() <= (rootView.getRootView().getHeight() * .8);
    }

    // Consume an Adapter (IMPORTANT: NOT AN ADAPTER VIEW) and make it a ViewGroup.
    // Useful in ScrollView, or HorizontalScrollView.
    public static void listAdapterToViewGroup(Context context, ViewGroup v, ListAdapter adapter,
                                              boolean showDividerBetweenRows) {
        // The count is read once, so items the adapter gains during the loop are not added.
        final int count = adapter.getCount();
        // Views are built with no recycled view and are all added at once, so this suits short
        // lists only. The divider, when requested, goes between rows.
        for (int i = 0; i < count; ++i) {
            if (showDividerBetweenRows && i > 0) appendDivider(context, v);
            v.addView(adapter.getView(i, null /* no recycle */, v));
        }
    }

    /**
     * One divider view using bg_divider, at least 1 dp tall as converted by dpToPx.
     */
    private static View generateDivider(Context ctx) {
        View dv = new View(ctx);
        dv.setBackgroundResource(R.drawable.bg_divider);
        dv.setMinimumHeight(dpToPx(ctx, 1));
        return dv;
    }

    private static void appendDivider(Context ctx, ViewGroup container) {
        container.addView(generateDivider(ctx));
    }

    public static CharSequence replaceTokensWithValues(String value, Map<String,String> tokens) {
        // Every occurrence of each key is replaced in map iteration order, so a replacement that
        // contains a later key gets replaced too; the result is a plain String with no spans.
        for (Map.Entry<String, String> entry : tokens.entrySet()) {
            value = value.replace(entry.getKey(), entry.getValue());
        }
        return value;
    }

    /**
     * Replaces each token by its value and records, per token, the [start, end) range of every
     * replacement, then styles those ranges with the spans listed under the same key; spans must
     * hold a list for every key of tokens.
     */
    public static CharSequence replaceTokensWithSpans(String value, Map<String,String> tokens,
            Map<String, ? extends List<? extends CharacterStyle>> spans) {
        // Token to list of {start, end} pairs in the text as it stands now; earlier entries are
        // shifted as later replacements change the length.
        Map<String,List<int[]>> spanLocations = new HashMap<>();

        for (Map.Entry<String, String> entry : tokens.entrySet()) {
            List<int[]> locations = new ArrayList<>();
            String token = entry.getKey();
            String replacement = entry.getValue();

            int index = 0;
            while ((index = value.indexOf(token, index)) >= 0) {
                // end is measured with the replacement's length because the range must describe
                // the text after the substitution below.
                int end = index + replacement.length();

                // Update span indices on previous tokens since we are manipulating the character
                // length by replacing them with replacement of different length
                int shift = replacement.length() - token.length();
                // Example: "ab{bb}X" with an earlier range [6, 7] for X; replacing "{bb}" at 2 by
                // "YY" gives shift -2, and since 6 > 2 the range becomes [4, 5], matching "abYYX".
                for (List<int[]> previousSpans : spanLocations.values()) {
                    for (int[] controlIndices : previousSpans) {
                        if (controlIndices[0] > index) {
                            controlIndices[0] += shift;
                            controlIndices[1] += shift;
                        }
                    }
                }

                // Ranges of the current token are not in spanLocations yet and all lie before
                // index, so they need no shift.
                locations.add(new int[] { index, end });

                // The occurrence indexOf just found is replaced in place, not an earlier one inside
                // a replacement; the token and the replacement are both taken literally.
                value = value.substring(0, index) + replacement + value.substring(index + token.length());
                // Searching resumes after the inserted replacement, so a replacement that contains
                // its own token is not matched again and the loop ends.
                index = end;
            }

            // Save current location lookup in case we come across these tokens again.
            spanLocations.put(entry.getKey(), locations);
        }
        return applySpans(value, spanLocations, spans);
    }

    /**
     * A token with no occurrences still has an empty list here, so its spans are looked up but
     * attached nowhere.
     */
    private static CharSequence applySpans(String value, Map<String, List<int[]>> spanLocations,
            Map<String, ? extends List<? extends CharacterStyle>> spans) {
        final SpannableString spannedString = new SpannableString(value);
        for (Map.Entry<String, List<int[]>> item : spanLocations.entrySet()) {
            String keyword = item.getKey();
            // spans.get returns null for a key without a list, and the for-each over it then
            // throws NullPointerException.
            for (CharacterStyle spanStyle : spans.get(keyword)) {
                applySpanToLocations(spannedString, item.getValue(), spanStyle);
            }
        }
        return spannedString;
    }

    /**
     * The first-location test compares array references, so only the very first recorded pair
     * receives the original span object.
     */
    private static void applySpanToLocations(SpannableString spannedString, List<int[]> locations,
            CharacterStyle span) {
        for (final int[] controlIndices : locations) {
            // A span object can be attached only once per Spannable, so the first location gets
            // the span itself and each later location gets its own wrapper of it.
            spannedString.setSpan(controlIndices == locations.get(0) ? span : CharacterStyle.wrap(span),
                    controlIndices[0], controlIndices[1], 0);
        }
    }

    /**
     * Makes ClickableSpans in the text respond to touch without a movement method. DOWN and UP
     * over a link are consumed, the click fires on UP, and every other case returns false so the
     * view handles it as usual.
     */
    public static View.OnTouchListener getLinkMovementListener() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View widget, MotionEvent event) {
                TextView textView = (TextView) widget;
                CharSequence charSequence = textView.getText();
                // Plain text has no spans to hit, so the event goes on to the view.
                if (!(charSequence instanceof Spanned)) {
                      return false;
                }

                Spanned spannedString = (Spanned) charSequence;
                int action = event.getAction();
                // Returning true on DOWN over a link claims the gesture, so the matching UP
                // reaches this listener; MOVE and CANCEL fall through to false.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                      int x = (int) event.getX();
                      int y = (int) event.getY();

                      // Converts touch coordinates to layout coordinates: padding is taken off and
                      // scroll added back. A touch at x = 50 with 20 px total left padding and no
                      // scroll becomes layout x = 30.
                      x -= textView.getTotalPaddingLeft();
                      y -= textView.getTotalPaddingTop();

                      x += textView.getScrollX();
                      y += textView.getScrollY();

                      Layout layout = textView.getLayout();
                      int line = layout.getLineForVertical(y);
                      // The line is found from y first, then the character offset nearest x on
                      // that line.
                      int off = layout.getOffsetForHorizontal(line, x);

                      ClickableSpan[] link = spannedString.getSpans(off, off, ClickableSpan.class);

                      // If we are currently clicking on a valid link, we perform the appropriate
                      // action for this motion event.
                      if (link.length != 0) {
                          if (action == MotionEvent.ACTION_UP) {
                              link[0].onClick(textView);
                          }
                          return true;
                      }
                  }
                return false;
            }
        };
    }
    /**
     * Reports whether text is cut off: more lines than maxLines, or exactly maxLines with an
     * ellipsis on the last one. Before layout there is no Layout, so it returns false.
     */
    public static boolean isEllipsized(TextView textView) {
        Layout layout = textView.getLayout();
        if (layout == null) {
            return false;
        }

        final int lineCount = layout.getLineCount();
        if (lineCount > textView.getMaxLines()) {
            return true;
        } else if (lineCount == textView.getMaxLines()) {
            // Example: maxLines 2 and two laid-out lines, the second with 5 ellipsized characters,
            // gives true; with 0 on that line it gives false.
            int lastLineElipsizedCount = layout.getEllipsisCount(lineCount - 1);
            if (lastLineElipsizedCount > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With enableCancel true, Cancel finishes the activity and back or outside taps cannot dismiss
     * the dialog; with false, Cancel just dismisses it and the dialog is cancelable. The positive
     * button starts SetupManager's setup flow.
     */
    public static void displaySignUpCancelDialog(final Activity activity,
            int signUpErrorMessageResId, boolean enableCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        DialogInterface.OnClickListener listener = null;
        if (enableCancel) {
            listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog,
                        int which) {
                    activity.finish();
                }
            };
        }
        // Inverted on purpose: when Cancel finishes the activity, the dialog may not be dismissed
        // any other way.
        builder.setCancelable(!enableCancel);
        builder.setTitle(R.string.app_name);
        builder.setMessage(signUpErrorMessageResId);
        builder.setNegativeButton(R.string.cancel, listener);

        builder.setPositiveButton(R.string.error_message_unlinkedAccountSignUp_button,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new SetupManager(activity).startGoodreadsSetup(2);
                    }
                });

        // Showing a dialog on an activity that is finishing can throw a BadTokenException once its
        // window is gone, so the dialog is skipped then.
        if (!activity.isFinishing()) {
            builder.show();
        }
    }

    /**
     * Not cancelable, so the Close button is the only way out, and it calls
     * MyApplication.clearAppData with the given context.
     */
    public static void displayUnauthorizedQuitDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.app_name);
        builder.setMessage(R.string.error_message_unlinkedAccount_quit);
        builder.setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog,
                    int which) {
                MyApplication.clearAppData(context);
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Private constructor on a final class: the class is only a holder for static methods.
     */
    @SuppressWarnings("unused")
    private UiUtils(){}

    /**
     * px = dips × xdpi / DENSITY_DEFAULT (160), rounded; with xdpi 320, 1 dp becomes round(1 × 2)
     * = 2 px.
     */
    private static int dpToPx(Context context, float dips) {
        return Math.round(dips
                * (context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public static boolean containsSpoilerTags(String value) {
        // Blank input returns false before startsWith runs, so null is allowed here.
        return !StringUtils.isBlank(value) && value.startsWith(SPOILER_PREFIX);
    }

    public static float getFontScale(Context context) {
        // The user's font scale from the current configuration, 1.0 at the default text size.
        return context.getResources().getConfiguration().fontScale;
    }

    /**
     * After 200 ms, moves focus to the view and sends a TYPE_VIEW_FOCUSED accessibility event. The
     * view's context must be an Activity, otherwise the cast throws ClassCastException.
     */
    public static void setFocusDelayed(final View view) {
        view.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (view == null || view.getContext() == null) return;
                Activity activity = (Activity)view.getContext();
                // Whatever holds focus in the window is cleared first, so focus moves and is not
                // kept by the old view.
                View currentFocus = activity.getWindow().getCurrentFocus();
                if (currentFocus != null) {
                    currentFocus.clearFocus();
                }
                view.requestFocus();
                // requestFocusFromTouch leaves touch mode and asks again, so a view that is not
                // focusable in touch mode can still take focus.
                view.requestFocusFromTouch();
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
        }, 200);
    }

    // Moves the popup above the anchor when the list doesn't fit below it.
    public static void updatePopupPosition(final int xOffset,
                                            final int additionalYOffset,
                                            final View anchor,
                                            final ListView list,
                                            final DismissablePopupWindow popup) {

        // The listener waits for the next global layout, when list and anchor have been measured
        // and placed, and then removes itself, so it runs only once per call.
        ViewTreeObserver vto = list.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int popupHeight = getPopupHeight();
                // The popup is moved only if the estimated list height is more than the room below
                // the anchor and it is not already shown above the anchor.
                if (popupHeight > getHeightUnderAnchor() && !popup.isAboveAnchor()) {
                    // Example: popup 300, anchor 48, extra 8 gives -356 from the anchor's bottom,
                    // so the popup ends 8 px above the anchor's top. The -1 width and height keep
                    // the current size.
                    int yOffset = popupHeight + anchor.getHeight() + additionalYOffset;
                    popup.update(anchor, xOffset, -yOffset, -1, -1);
                }

                // Removed whether or not the popup moved, so later layout passes do not move it
                // again.
                list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

            // Measures only row 0 with unspecified specs and assumes all rows are that height: n
            // rows plus n - 1 dividers. Four 50 px rows with 2 px dividers give 4 × 52 - 2 = 206.
            // The list must have an adapter.
            private int getPopupHeight() {
                View itemView = list.getAdapter().getView(0, null, list);
                int height = 0;
                if (itemView != null) {
                    //get the height of an item cell
                    itemView.measure(0, 0);
                    height = itemView.getMeasuredHeight();
                }
                //add dividers
                int dividerHeight = list.getDividerHeight();
                return list.getAdapter().getCount() * (dividerHeight + height) - dividerHeight;
            }

            // Space from the anchor's bottom on screen down to the bottom of the window's visible
            // display frame, which leaves out areas the window cannot show.
            private int getHeightUnderAnchor() {
                final int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                int yPosition = location[1] + anchor.getHeight();

                Rect rect = new Rect();
                anchor.getRootView().getWindowVisibleDisplayFrame(rect);

                return rect.bottom - yPosition;
            }
        });
    }

    /**
     * A BitmapDrawable with a bitmap returns that bitmap object itself. Any other drawable is
     * rendered into a new ARGB_8888 bitmap; drawables with no intrinsic size, such as a
     * ColorDrawable, get 1 × 1.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        Bitmap bitmap;
        if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        // setBounds changes the drawable passed in, so its bounds stay at the bitmap size after
        // this call.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Shows a Snackbar with the message, or announces it when accessibility is enabled.
     * @param parentView    required past in parent view for a Snackbar. This could be one of the main viewgroups in each
     *                      activity
     * @param message       string resource Id that represents the message to display.
     * @param duration      exmple duration time to display such as Snackbar.LENGTH_LONG
     */
    public static void showSimpleSnackBar(@NonNull View parentView, int message,  int duration) {
        Context context = parentView.getContext();
        // When accessibility is on, the message is announced through AccessibilityUtils.alert and
        // no snackbar is shown at all.
        if (AccessibilityUtils.isAccessibilityEnabled(context)) {
            AccessibilityUtils.alert(context, context.getString(message));
        } else {
            showSnackBar(parentView, message, duration);
        }
    }

    /**
     * Immediate snackbar without an action.
     *
     * @param parentView    required variable identifying the parent view.
     * @param message       string resource Id that represents the message to display.
     * @param duration      display duration
     */
    public static void showSnackBar(@NonNull View parentView, int message, int duration) {
        // Null action text and listener leave the snackbar with no action button.
        showSnackBarWithCustomAction(parentView, message, null, duration, null);
    }

    /**
     * Immediate snackbar with a specific action such as UNDO support or any customizable functionality.
     * Listener can be null if the caller does not care about any of the events.
     *
     * @param parentView    required variable identifying the parent view.
     * @param message       string resource Id that represents the message to display.
     * @param listener      On click listener.
     * @param duration      display duration
     * @param action        provide String here for custom action value.
     */
    private static void showSnackBarWithCustomAction(@NonNull View parentView, int message, @Nullable
                                View.OnClickListener listener, int duration, @Nullable CharSequence action) {
        // The test flag wins over the caller's duration, so snackbars stay up until dismissed
        // while it is set.
        duration = showSnackbarIndefinitely ? Snackbar.LENGTH_INDEFINITE : duration;
        // Snackbar.setAction hides the action button when the text is empty or the listener is
        // null, so both must be given for a button to appear.
        Snackbar.make(parentView, message,  duration).setAction(action, listener).show();
    }

    /**
     * Follows the InputFilter contract: returning null accepts the source unchanged, anything else
     * replaces the changed range. Every UTF-16 surrogate is dropped, so each character outside the
     * Basic Multilingual Plane is removed; "hi😀" becomes "hi" and the runnable runs.
     */
    private static InputFilter getEmojiFilter(final Runnable unhandledEmojiFoundRunnable,
                                              final Activity activity) {
        return new InputFilter() {
            @Override
            public CharSequence filter(
                    CharSequence source,
                    int start,
                    int end,
                    Spanned dest,
                    int destStart,
                    int destEnd) {
                boolean emojiFound = false;
                // Both branches strip the same way; the result is a plain String built with
                // toString, so when something is stripped, spans of the inserted text are not
                // kept.
                if (source instanceof SpannableString) {
                    SpannableStringBuilder sb = new SpannableStringBuilder();
                    for (int i = start; i < end; i++) {
                        char cur = source.charAt(i);

                        // Drop surrogate characters, which covers emoji
                        if (Character.SURROGATE == Character.getType(cur)) {
                            emojiFound = true;
                            continue;
                        }

                        sb.append(cur);
                    }
                    if (emojiFound) {
                        source = sb.toString();
                    } else {
                        // null tells the framework to keep the original input as is, which is why
                        // nothing is rebuilt when no surrogate was found.
                        source = null;
                    }
                } else {
                    StringBuilder sb = new StringBuilder();
                    for (int i = start; i < end; i++) {
                        char cur = source.charAt(i);

                        // Drop surrogate characters, which covers emoji
                        if (Character.SURROGATE == Character.getType(cur)) {
                            emojiFound = true;
                            continue;
                        }

                        sb.append(cur);
                    }

                    if (emojiFound) {
                        source = sb.toString();
                    } else {
                        source = null;
                    }
                }

                if (emojiFound) {
                    // runOnUiThread runs the callback at once when already on the UI thread, and
                    // otherwise posts it there.
                    activity.runOnUiThread(unhandledEmojiFoundRunnable);
                }

                return source;
            }
        };
    }

    /**
     * One filter whose callback shows a "character not supported" dialog; each filter pass that
     * strips something opens a new dialog.
     */
    public static InputFilter[] getEmojiFiltersForEditText(final Activity activity){
        InputFilter[] editFilters = new InputFilter[1];
        editFilters[0] = UiUtils.getEmojiFilter(new Runnable() {
            public void run() {
                GoodDialogBuilderFactory
                        .makeDialogBuilder(activity)
                        .setMessage(R.string.character_not_supported)
                        .show();
            }
        }, activity);

        return editFilters;
    }

    public static void showSimpleDialog(Context context, int messageId){
        // The id is resolved here so both overloads end in the same builder code.
        showSimpleDialog(context, context.getString(messageId));
    }

    public static void showSimpleDialog(Context context, CharSequence message){
        AlertDialog.Builder alertDialogBuilder = GoodDialogBuilderFactory
                .makeDialogBuilder(context);

        // The neutral OK button has no listener, so it only dismisses; setCancelable(true) also
        // lets back and outside taps close it.
        alertDialogBuilder.setMessage(message)
                .setNeutralButton(R.string.ok, null)
                .setCancelable(true);

        alertDialogBuilder.show();
    }

    /**
     * Depth-first, pre-order search that checks root itself first and then children in index
     * order. For a root with children [FrameLayout containing TextView a, TextView b] and type
     * TextView, it returns a. If nothing matches, it returns null.
     */
    public static @Nullable <T extends View> T findFirstView(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        } else if (root instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) root;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                T ret = findFirstView(viewGroup.getChildAt(i), type);
                if (ret != null) {
                    return ret;
                }
            }
        }
        return null;
    }

    public static int getViewRadius(View view) {
        // Half the larger side, using integer division: 100 × 60 gives 50. Before layout both
        // sides are 0, so the result is 0.
        return Math.max(view.getWidth(), view.getHeight()) / 2;
    }

    public static void showAppSettings(Activity activity) {
        // Opens the system's app-details screen for this package; FLAG_ACTIVITY_NEW_TASK starts it
        // in its own task.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static boolean isNullOrEmpty(LString string) {
        // True for a null LString, a null display value or an empty display value; whitespace-only
        // text counts as non-empty.
        return string == null || string.getDisplay() == null || string.getDisplay().length() == 0;
    }

    public static boolean activityUsesNavigationComponent(Activity activity) {
        // True only for NewUserActivity and its subclasses.
        return activity instanceof NewUserActivity;
    }

    /**
     * Maps 1 to 4 onto START, MIDDLE, END and MARQUEE; any other value, 0 and negatives included,
     * falls back to END.
     */
    public static TextUtils.TruncateAt getEllipsizeFromValue(int value) {
        TextUtils.TruncateAt result;
        switch (value) {
            case 1:
                result = TextUtils.TruncateAt.START;
                break;
            case 2:
                result = TextUtils.TruncateAt.MIDDLE;
                break;
            case 3:
                result = TextUtils.TruncateAt.END;
                break;
            case 4:
                result = TextUtils.TruncateAt.MARQUEE;
                break;
            default:
                result = TextUtils.TruncateAt.END;
        }

        return result;
    }

    /**
     * Sets the error content by connectivity: the empty_book image with its error string when
     * connected or connecting, otherwise the wifi image with the connectivity message. The same
     * errorCallBack is attached either way. setOnPageError must come before onPageError so the
     * error page shows this content.
     */
    public static void showloadingErrorView(Context context,
                                            LoadingViewStateManager loadingViewStateManager,
                                            Log mlog,
                                            View.OnClickListener errorCallBack) {
        Resources resources = context.getResources();
        if (AndroidUtils.isConnectedOrConnecting(context)) {
            loadingViewStateManager.setOnPageError(R.drawable.empty_book, null /* title */,
                    resources.getString(R.string.error_message_goodreads_unavailable_read_book), errorCallBack);
        } else {
            loadingViewStateManager.setOnPageError(R.drawable.wifi, null /* title */,
                    resources.getString(R.string.error_message_connectivity), errorCallBack);
        }
        // An IllegalStateException while showing the error page is logged with the current screen
        // name and swallowed, so the caller carries on without the error view.
        try {
            loadingViewStateManager.onPageError();
        } catch (IllegalStateException e) {
            mlog.w(
                    DataClassification.NONE,
                    false,
                    e,
                    "Exception inflating error ViewStub. Fragment name: "
                            + LogUtils.getCurrentScreenName(context));
        }
    }
}
