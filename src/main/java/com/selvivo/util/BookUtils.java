package com.selvivo.util;

/**
 * Book number helpers.
 */
public final class BookUtils {

    private BookUtils() {
    }

    /**
     * The ISBN in text without spaces or dashes (a final x upper-cased), or null when it is not a
     * valid ISBN-10 or ISBN-13 (length and check digit).
     */
    public static String normalizeAndValidateIsbn(String text) {
        if (text == null) {
            return null;
        }
        String isbn = text.replaceAll("[\\s-]", "").toUpperCase(java.util.Locale.US);
        if (isbn.matches("\\d{9}[\\dX]")) {
            int sum = 0;
            for (int i = 0; i < 10; i++) {
                char c = isbn.charAt(i);
                int value = c == 'X' ? 10 : c - '0';
                sum += value * (10 - i);
            }
            return sum % 11 == 0 ? isbn : null;
        }
        if (isbn.matches("\\d{13}")) {
            int sum = 0;
            for (int i = 0; i < 13; i++) {
                sum += (isbn.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
            }
            return sum % 10 == 0 ? isbn : null;
        }
        return null;
    }
}
