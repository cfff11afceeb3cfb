package com.selvivo.util;

import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * String helpers of the older app: blank checks, joining, possessives and quoting.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }

    /** True for null or empty text; whitespace counts as content. */
    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** The trimmed text, or null when nothing but whitespace is left. */
    public static String trimOrNullForBlank(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        return trimmed.length() == 0 ? null : trimmed;
    }

    public static String join(Iterable<?> items, String delimiter) {
        StringBuilder builder = new StringBuilder();
        join(items, delimiter, builder);
        return builder.toString();
    }

    public static String join(Object[] items, String delimiter) {
        return items == null ? "" : join(Arrays.asList(items), delimiter);
    }

    /** Appends the items, separated by delimiter, to builder; null items are skipped. */
    public static <A extends Appendable> A join(Iterable<?> items, String delimiter, A builder) {
        if (items == null) {
            return builder;
        }
        try {
            boolean first = true;
            for (Object item : items) {
                if (item == null) {
                    continue;
                }
                if (!first) {
                    builder.append(delimiter);
                }
                builder.append(item.toString());
                first = false;
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return builder;
    }

    /** "Anna" becomes "Anna's", "James" becomes "James'". */
    public static String addPossesive(String name) {
        if (name == null) {
            return null;
        }
        return name.endsWith("s") || name.endsWith("S") ? name + "'" : name + "'s";
    }

    public static String addQuotes(String text) {
        return text == null ? null : "\u201C" + text + "\u201D";
    }

    /** URL- and file-name-safe Base64 of the text's UTF-8 bytes, on one line. */
    public static String encode64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
