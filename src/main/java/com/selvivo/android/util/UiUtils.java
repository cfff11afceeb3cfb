package com.selvivo.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.TextView;

public final class UiUtils {
  /**
   * The return type is inferred from the caller; a wrong type fails with ClassCastException where
   * the result is assigned.
   */
  public static <T extends View> T findViewById(Activity parent, int viewResourceId) {
    return parent.findViewById(viewResourceId);
  }

  public static <T extends View> T findViewById(View parent, int viewResourceId) {
    return parent.findViewById(viewResourceId);
  }

  /**
   * Throws NullPointerException if the id is not found under parent.
   */
  public static <T extends View> T makeVisible(View parent, int viewResourceId) {
    T view = parent.findViewById(viewResourceId);
    view.setVisibility(View.VISIBLE);
    return view;
  }

  public static <T extends View> T makeVisible(Activity parent, int viewResourceId) {
    T view = parent.findViewById(viewResourceId);
    view.setVisibility(View.VISIBLE);
    return view;
  }

  public static <T extends View> T makeGone(View parent, int viewResourceId) {
    T view = parent.findViewById(viewResourceId);
    view.setVisibility(View.GONE);
    return view;
  }

  public static <T extends View> T makeGone(Activity parent, int viewResourceId) {
    T view = parent.findViewById(viewResourceId);
    view.setVisibility(View.GONE);
    return view;
  }

  public static <T extends TextView> T setTextAndVisible(
      Activity parent, int viewResourceId, CharSequence text) {
    T view = parent.findViewById(viewResourceId);
    view.setText(text);
    view.setVisibility(View.VISIBLE);
    return view;
  }

  public static <T extends TextView> T setTextAndVisible(
      View parent, int viewResourceId, CharSequence text) {
    T view = parent.findViewById(viewResourceId);
    view.setText(text);
    view.setVisibility(View.VISIBLE);
    return view;
  }

  public static <T extends TextView> T setTextAndVisible(
      Activity parent, int viewResourceId, int stringResourceId) {
    T view = parent.findViewById(viewResourceId);
    view.setText(stringResourceId);
    view.setVisibility(View.VISIBLE);
    return view;
  }

  public static <T extends TextView> T setTextAndVisible(
      Activity parent, int viewResourceId, int stringResourceId, Object... formatArgs) {
    T view = parent.findViewById(viewResourceId);
    view.setText(parent.getResources().getString(stringResourceId, formatArgs));
    view.setVisibility(View.VISIBLE);
    return view;
  }

  public static <T extends TextView> T setTextAndVisible(
      Activity parent, int viewResourceId, CharSequence text, TextView.BufferType type) {
    T view = parent.findViewById(viewResourceId);
    view.setText(text, type);
    view.setVisibility(View.VISIBLE);
    return view;
  }

  public static <T extends TextView> T setTextAndVisible(
      View parent, int viewResourceId, CharSequence text, TextView.BufferType type) {
    T view = parent.findViewById(viewResourceId);
    view.setText(text, type);
    view.setVisibility(View.VISIBLE);
    return view;
  }

  public static <T extends TextView> T setText(
      Activity parent, int viewResourceId, CharSequence text) {
    T view = parent.findViewById(viewResourceId);
    view.setText(text);
    return view;
  }

  public static <T extends TextView> T setText(
      Activity parent, int viewResourceId, int stringResourceId, Object... formatArgs) {
    T view = parent.findViewById(viewResourceId);
    view.setText(parent.getResources().getString(stringResourceId, formatArgs));
    return view;
  }

  public static <T extends TextView> T setText(
      Activity parent, int viewResourceId, CharSequence text, TextView.BufferType type) {
    T view = parent.findViewById(viewResourceId);
    view.setText(text, type);
    return view;
  }

  public static <T extends TextView> T setText(Activity parent, int viewResourceId, int resourceId) {
    T view = parent.findViewById(viewResourceId);
    view.setText(resourceId);
    return view;
  }

  public static <T extends TextView> T setText(
      Activity parent, int viewResourceId, int resourceId, TextView.BufferType type) {
    T view = parent.findViewById(viewResourceId);
    view.setText(resourceId, type);
    return view;
  }

  public static <T extends TextView> T setText(
      View parent, int viewResourceId, CharSequence text) {
    T view = parent.findViewById(viewResourceId);
    view.setText(text);
    return view;
  }

  public static <T extends TextView> T setText(
      View parent, int viewResourceId, int stringResourceId, Object... formatArgs) {
    T view = parent.findViewById(viewResourceId);
    view.setText(parent.getResources().getString(stringResourceId, formatArgs));
    return view;
  }

  public static <T extends TextView> T setText(
      View parent, int viewResourceId, CharSequence text, TextView.BufferType type) {
    T view = parent.findViewById(viewResourceId);
    view.setText(text, type);
    return view;
  }

  public static <T extends TextView> T setText(View parent, int viewResourceId, int resourceId) {
    T view = parent.findViewById(viewResourceId);
    view.setText(resourceId);
    return view;
  }

  public static <T extends TextView> T setText(
      View parent, int viewResourceId, int resourceId, TextView.BufferType type) {
    T view = parent.findViewById(viewResourceId);
    view.setText(resourceId, type);
    return view;
  }

  /**
   * Set the background resource of a view without affecting the padding (Android's default
   * behavior).
   */
  public static void setBackgroundRetainPadding(View view, int resId) {
    // Padding is read before setBackgroundResource because that call can replace it with the
    // drawable's padding.
    int l = view.getPaddingLeft();
    int t = view.getPaddingTop();
    int r = view.getPaddingRight();
    int b = view.getPaddingBottom();

    view.setBackgroundResource(resId);
    view.setPadding(l, t, r, b);
  }

  /**
   * The exception string is used when quantity equals exceptionNum, for example a special wording
   * for 0; other values use the plurals rule.
   */
  public static CharSequence getQuantityStringWithException(Resources resources, int quantity,
      int exceptionNum, int exceptionResourceId, int pluralsResourceId, Object... formatArgs) {
    if (quantity == exceptionNum) {
      return resources.getString(exceptionResourceId, formatArgs);
    } else {
      return resources.getQuantityString(pluralsResourceId, quantity, formatArgs);
    }
  }

  /**
   * Retrieve a string resource and output an CharSequence with HTML evaluated.
   */
  public static CharSequence getAndFormatHtmlString(
      Resources resources, int resourceId, Object... formatArgs) {
    // Format arguments are inserted before HTML parsing, so any markup inside them is parsed as
    // HTML too.
    return Html.fromHtml(String.format(resources.getString(resourceId), formatArgs));
  }

  /**
   * Retrieve a plurals resource and output an CharSequence with HTML evaluated.
   */
  public static CharSequence getAndFormatHtmlQuantityString(
      Resources resources, int quantity, int pluralsResourceId, Object... formatArgs) {
    // The quantity only picks the plural form; it is not passed to the format unless it is also in
    // formatArgs.
    String stringFormat = resources.getQuantityString(pluralsResourceId, quantity);
    return Html.fromHtml(String.format(stringFormat, formatArgs));
  }

  /**
   * Retrieve a plurals resource (or string for a specific quantity) and output an CharSequence with
   * HTML evaluated.
   */
  public static CharSequence getAndFormatHtmlQuantityStringWithException(Resources resources,
      int quantity, int exceptionNum, int exceptionResourceId, int pluralsResourceId,
      Object... formatArgs) {
    CharSequence result;
    if (quantity == exceptionNum) {
      result = getAndFormatHtmlString(resources, exceptionResourceId, formatArgs);
    } else {
      String stringFormat = resources.getQuantityString(pluralsResourceId, quantity);
      result = Html.fromHtml(String.format(stringFormat, formatArgs));
    }
    return result;
  }

  /**
   * Create a {@link Spannable} containing the given special spans in the range of the <tt>text</tt>
   * . For example:
   *
   * <pre>
   *   spanifyText(&quot;Hello&quot;, new ForegroundColorSpan(Color.BLUE));
   * </pre>
   */
  public static Spannable spanifyText(String text, Object... markup) {
    final int length = text.length();

    final SpannableString spanned = new SpannableString(text);
    for (Object m : markup) {
      // Every span covers the whole text, 0 to length, with flags 0.
      spanned.setSpan(m, 0, length, 0);
    }

    return spanned;
  }

  /**
   * Replaces an existing span with a new span at the same range. Returns a pair containing the
   * original range of the span.
   */
  public static Pair<Integer, Integer> replaceSpan(
      SpannableStringBuilder spanned, Object oldSpan, Object newSpan) {
    // If oldSpan is not attached, start and end are -1 and setSpan will throw.
    int start = spanned.getSpanStart(oldSpan);
    int end = spanned.getSpanEnd(oldSpan);
    int flags = spanned.getSpanFlags(oldSpan);

    spanned.removeSpan(oldSpan);
    spanned.setSpan(newSpan, start, end, flags);

    return new Pair<Integer, Integer>(start, end);
  }

  /**
   * Append a string to the given SpannableStringBuilder annotated with the given span objects. For
   * example:
   * 
   * <pre>
   *   appendWithMarkup(sb, &quot;Hello&quot;, new ForegroundColorSpan(Color.BLUE));
   * </pre>
   */
  public static void appendWithMarkup(
      SpannableStringBuilder sb, CharSequence string, Object... markup) {
    // Spans cover only the appended range: appending "Hello" to a 3-char builder spans 3 to 8.
    int start = sb.length();

    sb.append(string);

    int end = sb.length();

    for (Object m : markup) {
      sb.setSpan(m, start, end, 0);
    }
  }

  /**
   * Append a string to the given SpannableStringBuilder annotated with the given Parcelable
   * objects.
   */
  @Deprecated
  public static void appendAsParcelable(
      SpannableStringBuilder sb, CharSequence string, Parcelable... parcelables) {
    int start = sb.length();

    sb.append(string);

    int end = sb.length();

    for (Parcelable p : parcelables) {
      sb.setSpan(p, start, end, 0);
    }
  }

  /**
   * Append a string to the given SpannableStringBuilder annotated with the given color.
   */
  public static void appendAsParcelableColor(
      SpannableStringBuilder sb, CharSequence string, int color) {
    int start = sb.length();

    sb.append(string);

    int end = sb.length();

    // The argument goes straight to ForegroundColorSpan as a color value, not as a resource id.
    sb.setSpan(new ForegroundColorSpan(color), start, end, 0);
  }

  /**
   * Returns the resolved color value for the resource id.
   */
  public static int findColorById(Context context, int colorResourceId) {
    Resources res = context.getResources();
    return res.getColor(colorResourceId);
  }

  public static boolean hideKeyboard(Activity ctx) {
    InputMethodManager imm =
        (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);

    // Hide the keyboard from the currently focused view.
    return ctx.getCurrentFocus() != null
        ? imm.hideSoftInputFromWindow(ctx.getCurrentFocus().getWindowToken(),
            InputMethodManager.HIDE_NOT_ALWAYS)
            : false;
  }

  public static void showKeyboard(Activity ctx, View view) {
    InputMethodManager imm =
        (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
  }

  /**
   * Adds a view for each item in the adapter to the given ViewGroup. This will not clear the views
   * currently inside the ViewGroup, allowing moderate flexibility in adding things like headers,
   * footers, etc.
   * 
   * boolean dividerOnLast, whether to also render a divider underneath the last item. Dividers
   * add extra children within the ViewGroup and will cause your value of
   * <b>getChildCount()</b> to be off, if you are using it.
   * 
   * int dividerColorResourceId, Color id to use for the divider color. If not positive, no
   * dividers are added.
   */
  public static void listAdapterToViewGroup(Context context, ViewGroup vg, ListAdapter adapter,
      boolean dividerOnLast, int dividerColorResourceId) {
    // Views are added after the existing children; views from getView are not recycled.
    final int count = adapter.getCount();

    for (int i = 0; i < count; i++) {
      View view = adapter.getView(i, null, null);
      vg.addView(view);
      // Dividers go between items, and under the last item only if dividerOnLast is set; 3 items
      // give 2 dividers, or 3.
      if (dividerColorResourceId > 0 && (dividerOnLast || i < count - 1)) {
        appendTextViewDivider(context, vg, dividerColorResourceId);
      }
    }
  }

  /**
   * Converts the given value, taken as a density-independent (dp) dimension, into pixels.
   * 
   * @param ctx Context for computing density
   * @param px the dimension to convert.
   * @return pixel dimension
   */
  public static int convertPxToDp(Context ctx, int px) {
    // Despite the name, this converts dp to px; at density 2.0, 10 gives 20, truncated toward
    // zero.
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, ctx.getResources()
        .getDisplayMetrics());
  }

  /**
   * Helper method to append a thin colored textview divider to the ViewGroup.
   */
  private static void appendTextViewDivider(
      Context context, ViewGroup appendTo, int dividerColorResourceId) {
    TextView divider = new TextView(context);
    divider.setHeight(1);
    // The width is read now; before layout getWidth() returns 0.
    divider.setWidth(appendTo.getWidth());
    divider.setBackgroundColor(findColorById(context, dividerColorResourceId));
    appendTo.addView(divider);
  }

  private UiUtils() {
    // Not instantiable
  }
}
