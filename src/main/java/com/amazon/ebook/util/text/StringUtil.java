package com.amazon.ebook.util.text;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper methods for <code>String</code> <code>null</code> safety.
 *
 */
public abstract class StringUtil {

    /**
     * Null-safe <code>String.isEmpty()</code>. Considers the empty
     * string and a <code>null</code> reference to be empty.
     * @param s the string to examine
     * @return <code>true</code> if <code>s</code> is empty
     */
    public static boolean isEmpty(String s) {
        return (s == null || s.length() == 0);
    }

    /**
     * Null-safe <code>String.equals(String)</code>, using one of the
     * strings as a pivot. That means that <code>null</code> equals
     * <code>null</code>, empty equals empty and two different strings
     * are unequal.
     * @param s the string to compare, possibly null
     * @param other another string or possibly a reference to null
     * @return <code>true</code> if the <code>s</code> is not
     *         <code>null</code> and equals <code>other</code> or if both
     *         strings are <code>null</code>
     */
    public static boolean equalsNullSafe(String s, String other) {
        if (s == null) {
            return (other == null);
        } else {
            return s.equals(other);
        }
    }

    /**
     * Null-safe <code>!String.isEmpty()</code>. Considers a string that is
     * empty or <code>null</code> to be empty.
     * @param s the string to examine
     * @return <code>true</code> if <code>s</code> contains any data
     */
    public static boolean isNotEmpty(String s) {
        return (s != null && s.length() > 0);
    }

    /**
     * Replaces all occurrences of <code>pattern</code> with
     * <code>s</code> in the <code>text</code>.
     * @param text the string to search and replace
     * @param pattern the string representing the pattern to search for
     * @param s the string to use as a replacement
     * @return a <code>String</code> with all occurrences of
     *         <code>pattern</code> replaced with <code>s</code>
     */
    public static String replaceAll(String text, String pattern, String s) {
        if (text == null) {
            return "";
        }
        StringBuffer out = new StringBuffer(text);
        int startIndex = 0;
        // Searching resumes after the inserted text, so a replacement that contains the pattern is
        // not replaced again; an empty pattern would never end the loop.
        do {
            startIndex = replaceFrom(out, pattern, s, startIndex);
        } while (startIndex != -1);
        return out.toString();
    }

    /**
     * Replaces the first occurrence of <code>pattern</code> in <code>text</code>
     * with <code>s</code> starting from <code>startIndex</code>.
     * @param text the string to search and replace
     * @param pattern the string representing the pattern to search for
     * @param s the string to use as a replacement
     * @param startIndex the char position to start looking for
     * <code>pattern</code>
     * @return the char position after the replaced <code>String s</code>,
     * or -1 if <code>pattern</code> was not found
     */
    private static int replaceFrom(StringBuffer text, String pattern, String s,
                                   int startIndex) {
        int index = text.indexOf(pattern, startIndex);
        if (index == -1) {
            return -1;
        } else {
            text.replace(index, index + pattern.length(), s);
            return index + s.length();
        }
    }

    /**
     * Splits a String using a <code>char</code> as the delimiter.
     * No escaping is supported.
     * @param text the string to split
     * @param delim the delimeter for splitting
     * @return an array containing each token
     * as a separate element
     */
    public static String[] splitToArray(String text, char delim) {
        List list = splitToList(text, delim);
        return (String[]) list.toArray(new String[0]);
    }

    /**
     * Splits a String using a <code>char</code> as the delimiter.
     * No escaping is supported.
     * @param text the string to split
     * @param delim the delimeter for splitting
     * @return a <CODE>List</CODE> containing each token as a
     * separate element
     */
    public static List splitToList(String text, char delim) {
        List list = new ArrayList();
        // Empty tokens are kept, e.g. "a,,b" gives "a", "", "b"; null or empty text gives an empty
        // list.
        if (text != null && text.length() > 0) {
            int positionOfDelim = text.indexOf(delim);
            int currentPosition = 0;
            while (positionOfDelim >= 0) {
                String token = text.substring(currentPosition, positionOfDelim);
                list.add(token);
                currentPosition = positionOfDelim + 1;
                positionOfDelim = text.indexOf(delim, currentPosition);
            }
            list.add(text.substring(currentPosition));
        }
        return list;
    }

}
