package com.amazon.kindle.apps.util;

import java.util.Collection;

/**
 * String helpers.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** @return the items' texts separated by the separator, "" for none; a null collection gives null */
    public static String join(String separator, Collection<?> items) {
        if (items == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                sb.append(separator);
            }
            sb.append(item);
            first = false;
        }
        return sb.toString();
    }
}
