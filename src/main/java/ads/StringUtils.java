/*
 * Text helpers that parse ids out of web links, fill resource strings with ratings and counts,
 * read streams, and normalize or join strings. The id parsers throw IllegalArgumentException for
 * anything they cannot parse.
 */
package ads;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

import resources.ResourceStrings;

/**
 * Utilities for interacting with Strings.
 */
public abstract class StringUtils
{
    /**
     * Example: a link containing "/book/show/12345-some-title" gives "12345". split keeps the text
     * after the first marker. Any exception, null input included, becomes an
     * IllegalArgumentException.
     */
    public static String extractBookId(String url) {
        String bookId = "";
        try {
            final String rest = url.split("/book/show/")[1];
            bookId = new Scanner(rest).useDelimiter("[^0-9]").next();
        }
        catch (Exception e) {
            throw new IllegalArgumentException("Error parsing due to improperly styled weburl: " + url);
        }
        return bookId;
    }
    
    public static String getLocalizedText(String text) {
        return ResourceStrings.formatString(2132083029, text);
    }
    
    /**
     * Parses the same way as extractBookId, with "/user/show/" as the marker.
     */
    public static String extractUserId(String url) {
        String userId = "";
        try {
            final String rest = url.split("/user/show/")[1];
            userId = new Scanner(rest).useDelimiter("[^0-9]").next();
        }
        catch (Exception e) {
            throw new IllegalArgumentException("Error parsing due to improperly styled weburl: " + url);
        }
        return userId;
    }
    
    /**
     * The rating and the plural count text fill the two format arguments of the given resource.
     */
    public static String formatRatingText(Context context, int resId, float rating, int count) {
        final Resources res = context.getResources();
        final String countText = getReviewCountText(context, count);
        return res.getString(resId, new Object[] { rating, countText });
    }
    
    /**
     * The plural form is chosen by count, and count is also the format argument.
     */
    public static String getReviewCountText(Context context, int count) {
        return context.getResources().getQuantityString(2131951641, count, new Object[] { count });
    }
    
    /**
     * Lines are joined with no separator, so "a\nb" gives "ab". It uses the platform default
     * charset, and closing the readers in finally also closes the stream, even when reading fails.
     */
    public static String readStream(InputStream is) throws IOException {
        final InputStreamReader inputStreamReader = new InputStreamReader(is);
        final BufferedReader br = new BufferedReader(inputStreamReader);
        final StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        }
        finally {
            br.close();
            inputStreamReader.close();
        }
        return sb.toString();
    }
    
    /**
     * Only null or empty falls back to the resource; a whitespace-only value is returned
     * unchanged.
     */
    public static String orDefault(String value, int defaultResId) {
        String result;
        if (TextUtils.isEmpty(value)) {
            result = ResourceStrings.getString(defaultResId);
        }
        else {
            result = value;
        }
        return result;
    }
    
    /**
     * trim drops characters up to U+0020, so spaces, tabs and newlines all count as blank.
     */
    public static boolean isBlank(String value) {
        return value == null || value.length() == 0 || value.trim().length() == 0;
    }
    
    /**
     * items must not be null. An empty list gives null rather than an empty string, and null
     * elements are appended as "null". Example: (", ", [a, b]) gives "a, b".
     */
    public static String join(String delimiter, List items) {
        String result;
        if (items.isEmpty()) {
            result = null;
        }
        else {
            final StringBuilder sb = new StringBuilder();
            final Iterator it = items.iterator();
            while (it.hasNext()) {
                final String nextItem = (String)it.next();
                sb.append(nextItem);
                if (it.hasNext()) {
                    sb.append(delimiter);
                }
            }
            result = sb.toString();
        }
        return result;
    }
    
    /**
     * Each straight apostrophe becomes U+2019, the right single quotation mark.
     */
    public static String normalizeApostrophes(String value) {
        String result;
        if (value == null) {
            result = null;
        }
        else {
            result = value.replaceAll("'", "\u2019");
        }
        return result;
    }
    
    /**
     * Example: "  a \n\t b " gives "a b".
     */
    public static String collapseWhitespace(String input) {
        String result;
        if (input == null) {
            result = null;
        }
        else {
            result = input.replaceAll("\\s+", " ").trim();
        }
        return result;
    }
    
    /**
     * Example: ("narrator", true) gives "narrator-1stPerson", and false gives
     * "narrator-3rdPerson".
     */
    public static String personLabel(String base, boolean isFirstPerson) {
        final StringBuilder sb = new StringBuilder();
        sb.append(base);
        sb.append("-");
        if (!isFirstPerson) {
            sb.append("3rd");
        }
        else {
            sb.append("1st");
        }
        sb.append("Person");
        return sb.toString();
    }
}
