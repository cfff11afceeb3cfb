package app.common2;

import android.content.Context;
import android.text.TextUtils;

import app.common.AppResources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

/**
 * A utility class for string processing methods used around the code. Should not
 * be instantiated with new.
 */
public abstract class StringUtils2 {

    /**
     * Returns the leading run of digits after "/book/show/", so ".../book/show/123-some-title?x=1"
     * gives "123". A URL without the marker or with no digit right after it throws
     * IllegalArgumentException.
     */
    public static String parseBookId(String weburl) {
        try {
            String idAndExtra = weburl.split("/book/show/")[1];
            Scanner s = new Scanner(idAndExtra);
            // Any non-digit ends the token; a non-digit directly after the marker makes next()
            // fail on an empty token.
            s.useDelimiter("[^0-9]");
            return s.next();
        }
        catch (Exception e) {
            throw new IllegalArgumentException("Error parsing due to improperly styled weburl: " + weburl);
        }
    }

    public static String getLabel(String word) {
        return AppResources.getString2(2132083029, word);
    }

    /**
     * Same digit extraction as parseBookId, for "/user/show/" URLs, with the same
     * IllegalArgumentException on a malformed URL.
     */
    public static String parseUserId(String weburl) {
        String userId = null;
        try {
            String idAndExtra = weburl.split("/user/show/")[1];
            Scanner s = new Scanner(idAndExtra);
            s.useDelimiter("[^0-9]");
            userId = s.next();
        }
        catch (Exception e) {
            throw new IllegalArgumentException("Error parsing due to improperly styled weburl: " + weburl);
        }
        return userId;
    }

    /**
     * Formats a rating summary string given the rating, number of ratings, and template.
     */
    public static String formatRatingSummary(Context context, int template, float avgRating, int numRatings) {
        // The template receives the average as a float and the count already formatted as a plural
        // string.
        return context.getResources().getString(
                template,
                avgRating, formatRatingCount(context, numRatings));
    }

    /**
     * @return the lines of the InputStream concatenated without line separators
     */
    public static String readStream(InputStream in) throws IOException {
        // Line breaks are dropped, so "a\nb" becomes "ab". The reader uses the platform default
        // charset.
        StringBuilder sb = new StringBuilder();
        InputStreamReader isr = new InputStreamReader(in);
        BufferedReader reader = new BufferedReader(isr);
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } finally {
            // Closing the reader also closes the wrapped reader and the caller's stream, also when
            // readLine throws.
            reader.close();
            isr.close();
        }
        return sb.toString();
    }

    public static String defaultIfEmpty(String toCheck, int toReturnIfEmpty) {
        return TextUtils.isEmpty(toCheck) ? AppResources.getStringInAppLocale(toReturnIfEmpty) : toCheck;
    }

    public static boolean isBlank(String s) {
        // Whitespace-only strings count as blank as well as null and "".
        return TextUtils.isEmpty(s) || TextUtils.isEmpty(s.trim());
    }

    public static String join(String delimeter, List<String>toJoin) {
        // An empty list gives null rather than "", so callers must check for null; a null list
        // throws.
        if (toJoin.isEmpty()) {
            return null;
        } else {
            StringBuilder sb = new StringBuilder();
            Iterator<String>it = toJoin.iterator();
            while (it.hasNext()) {
                sb.append(it.next());
                // The delimiter goes only between elements, so ["a","b","c"] with ", " gives "a,
                // b, c".
                if (it.hasNext()) {
                    sb.append(delimeter);
                }
            }
            return sb.toString();
        }
    }

    // Replaces straight apostrophes with typographic right single quotes.
    public static String toTypographicQuotes(String s) {
        if (s != null) {
            s = s.replaceAll("'", "\u2019");
        }
        return s;
    }

    // Replaces any number of consecutive whitespace characters with a single space and trims the result.
    public static String collapseWhitespace(String s) {
        return (s == null) ? null : s.replaceAll("\\s+", " ").trim();
    }

    public static String buildPersonLabel(String resourceId, boolean isPersonFirst) {
        // With resourceId "x", a true flag gives "x-1stPerson" and false gives "x-3rdPerson".
        String pov = (isPersonFirst) ? "1st" : "3rd";
        return resourceId + '-' + pov + "Person";
    }

    public static String formatRatingCount(Context context, int numRatings) {
        // The count is both the plural selector and the format argument.
        return context.getResources().getQuantityString(2131951641, numRatings, numRatings);
    }
}
