/*
 * Converts HTML strings to Spanned text. Input is sanitized first, then parsed with the platform
 * Html parser, optionally with an image getter. Every URLSpan is then swapped for a CustomURLSpan
 * with the same URL and range. One variant also links book and author tags through SearchNavigator
 * before the swap.
 */
package com.selvivo.kindle.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;

import androidx.annotation.NonNull;

import com.selvivo.kindle.platform.TaskService;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.statecontainers.ImageSupportingTruncatedTextContainer;
import com.selvivo.kindle.ui.widgets.CustomURLSpan;

import app.common2.SearchNavigator;

public final class Html {

    /**
     * A single shared transparent drawable, handed out by the null image getter for every image
     * source.
     */
    private static final Drawable EMPTY_DRAWABLE = new ColorDrawable(Color.TRANSPARENT);

    public static Spanned fromHtml(String html) {
        Spannable string = new SpannableString(android.text.Html.fromHtml(sanitize(html)));
        convertToCustomURLSpans(string);
        return string;
    }

    public static Spanned fromHtmlWithUrlImageGetter(String html, ImageSupportingTruncatedTextContainer imageOwner) {
        return Html.fromHtml(html, new UrlImageParser(imageOwner), null);
    }

    public static Spanned fromHtmlWithUrlImageGetter(@NonNull String html, ImageSupportingTruncatedTextContainer imageOwner, @NonNull TaskService taskService, @NonNull NavigationListener navigationListener) {
        // This sanitized text goes through fromHtml, which sanitizes again; the second pass
        // changes nothing because no "<>" or newline is left.
        SpannableStringBuilder string = new SpannableStringBuilder(fromHtml(sanitize(html),
            new UrlImageParser(imageOwner),
            null));

        // These run before the span swap, so any URLSpan they add is converted too. The builder is
        // then copied into a SpannableString.
        SearchNavigator.linkBookTags(string, taskService, navigationListener);
        SearchNavigator.linkAuthorTags(string, taskService, navigationListener);
        convertToCustomURLSpans(string);
        return new SpannableString(string);
    }

    public static Spanned fromHtml(String html, android.text.Html.ImageGetter imageGetter, android.text.Html.TagHandler tagHandler) {
        Spannable string = new SpannableString(android.text.Html.fromHtml(sanitize(html), imageGetter, tagHandler));
        convertToCustomURLSpans(string);
        return string;
    }

    static Drawable getEmptyDrawable() {
        return EMPTY_DRAWABLE;
    }

    private static void convertToCustomURLSpans(Spannable spannable) {
        // The spans array is a snapshot, so removing and re-adding spans inside the loop does not
        // disturb the iteration.
        URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);
            spannable.setSpan(new CustomURLSpan(span.getURL()), start, end, 0);
        }
    }

    /**
     * Converts new lines in the given HTML to HTML breaks.
     */
    private static String fromEscapedNewLinesToHtml(String input) {
        // The alternation tries "\r\n" first, so a Windows line end becomes one break: "a\r\nb"
        // becomes "a<br>b". A lone "\r" is left as it is.
        return input.replaceAll("(\r\n)|(\n)", "<br>");
    }

    public static Spanned fromHtmlWithNullImageGetter(String html) {
        return Html.fromHtml(html, Html.getNullImageGetter(), null);
    }

    public static android.text.Html.ImageGetter getNullImageGetter() {
        return new android.text.Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                return Html.getEmptyDrawable();
            }
        };
    }

    /**
     * Escapes empty "<>" tags and converts new lines to HTML breaks.
     *
     * @param html  input string
     * @return sanitized string
     */
    public static String sanitize(String html) {
        // Turns each literal "<>" into character entities. A null html throws NullPointerException
        // here.
        String sanitizedHtml = html.replaceAll("<>", "&#60;&#62;");
        sanitizedHtml = Html.fromEscapedNewLinesToHtml(sanitizedHtml);
        return sanitizedHtml;
    }
}
