package com.selvivo.kindle.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.selvivo.kindle.R;
import com.selvivo.util.ResUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

/**
 * Static helpers for formatting counts, joining, trimming and parsing IDs out of web URLs; never
 * instantiated.
 */
public final class StringUtils {

    private StringUtils(){

    }

    /**
     * The count is passed both as the plural selector and as the format argument, so "1" picks the
     * singular form and 5 yields the plural with 5 filled in.
     */
    public static String suffixedRatingCount(Context context, int ratingCount){
        final Resources res = context.getResources();
        return res.getQuantityString(R.plurals.ratings, ratingCount, ratingCount);
    }

    public static String suffixedReviewCount(Context context, int reviewCount){
        final Resources res = context.getResources();
        return res.getQuantityString(R.plurals.reviews, reviewCount, reviewCount);
    }

    /**
     * The format resource must take a float and two strings in that order, e.g. rating, suffixed
     * rating count, suffixed review count.
     */
    public static String getStatsString(Context context, int formatString, float averageRating,
                                         int ratingCount, int reviewCount){

        Resources resources = context.getResources();

        return resources.getString(formatString, averageRating,
                suffixedRatingCount(context, ratingCount), suffixedReviewCount(context, reviewCount));
    }

    /**
     * Same as above but the format resource must take only the rating and the suffixed rating
     * count.
     */
    public static String getStatsString(Context context, int formatString, float averageRating,
                                        int ratingCount){

        Resources resources = context.getResources();

        return resources.getString(formatString, averageRating,
                suffixedRatingCount(context, ratingCount));
    }

    /**
     * Returns null, not "", for an empty list; the delimiter goes only between items, so ["a","b"]
     * with "," gives "a,b".
     */
    public static String join(@NonNull String delimiter, @NonNull List<String> list) {
        if (list.isEmpty()) {
            return null;
        }
        StringBuilder strBuilder = new StringBuilder();
        Iterator<String> itr = list.iterator();
        while(itr.hasNext()) {
            strBuilder.append(itr.next());
            if(itr.hasNext()) {
                strBuilder.append(delimiter);
            }
        }
        return strBuilder.toString();
    }

    /**
     * Returns true if the string is null or 0-length or whitespace.
     */
    public static boolean isBlank(String str) {
        return (str == null ||
                str.length() == 0 ||
                str.trim().length() == 0);
    }

    /**
     * Returns str with all sequences of one or more whitespace characters replaced by a single
     * space character (" "). Also trims leading and trailing whitespace characters.
     * If receiving a null String, this method will return null.
     *
     * @param str A nullable String to remove whitespace from.
     * @return The str with whitespace replaced. Returns null if the input String was already null.
     */
    public static String replaceSpacesAndTrim(final String str) {
        if (str == null) {
            return null;
        }

        // Collapses runs first, then trims, so "  a \n b " becomes "a b".
        return str.replaceAll("\\s+", " ").trim();
    }

    /**
     * Replaces every plain apostrophe (') with a typographic one (’).
     *
     * @param str A nullable String; null is returned unchanged.
     */
    public static String replaceApostrophe(String str){
        if (str == null) {
            return null;
        }

        return str.replaceAll("'", "’");
    }

    /**
     * Reads bytes from an input stream and converts them to a string.
     * @param in The stream from which the string is read.
     * @return A string containing the bytes read from the stream.
     * @throws IOException In case an {@link IOException} happens when reading the bytes from the
     * stream.
     */
    @NonNull
    public static String getStringFromStream(final InputStream in) throws IOException {
        // Uses the platform default charset; line breaks are dropped, so "a\nb" comes back as
        // "ab". The stream is closed here, also if readLine throws.
        InputStreamReader is = new InputStreamReader(in);
        BufferedReader br = new BufferedReader(is);
        StringBuilder sb = new StringBuilder();
        try {
            String read = br.readLine();
            while (read != null) {
                sb.append(read);
                read = br.readLine();
            }
        } finally {
            br.close();
            is.close();
        }

        return sb.toString();
    }

    /**
     * Both null and "" fall back to the resource string.
     */
    public static String getStringOrDefaultIfEmpty(@Nullable String currentString, @StringRes int defaultResId){
        if(TextUtils.isEmpty(currentString)){
            return ResUtils.getStringByResId(defaultResId);
        } else {
            return currentString;
        }
    }

    public static String getChallengeProgressString(@NonNull String progressString){
        return ResUtils.getStringByResId(R.string.challenge_complete, progressString);
    }

    /**
     * Builds e.g. "x-1stPerson" or "x-3rdPerson"; a null url appends "null".
     */
    public static String suffixFirstOrThirdPerson(String url, boolean first){
        return new StringBuilder()
                .append(url)
                .append("-")
                .append(first ? "1st" : "3rd")
                .append("Person")
                .toString();
    }

    public static String getProfileId(@NonNull String profileUrl) throws IllegalArgumentException {
        try {
            // Takes the digits right after "/user/show/", e.g. "/user/show/123-name" gives "123".
            // Any failure, including no such segment or a non-digit right after it, is rethrown as
            // IllegalArgumentException.
            return new Scanner(profileUrl.split("/user/show/")[1]).useDelimiter("[^0-9]").next();
        } catch (Exception e) {
            throw new IllegalArgumentException(
                    "Error parsing due to improperly styled weburl: " + profileUrl);
        }
    }

    public static String getBookId(@NonNull String bookUrl) throws IllegalArgumentException {
        try {
            // Takes the leading digits after "/book/show/", e.g. "/book/show/42.Title" gives "42";
            // failures become IllegalArgumentException.
            return new Scanner(bookUrl.split("/book/show/")[1]).useDelimiter("[^0-9]").next();
        } catch (Exception e) {
            throw new IllegalArgumentException(
                    "Error parsing due to improperly styled weburl: " + bookUrl);
        }
    }

    /**
     * Returns {start, end} with end exclusive; if the substring is missing, start is -1 and end is
     * its length minus 1.
     */
    public static int[] getSubstringIndices(String wholeString, String indiceSubstring){
        int[] indices = new int[2];
        int start = wholeString.indexOf(indiceSubstring);
        int end = start+indiceSubstring.length();
        indices[0] = start;
        indices[1] = end;
        return indices;
    }
}
