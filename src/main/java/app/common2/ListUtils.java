/*
 * Small list helpers: asList copies an array into a new ArrayList, and firstOtherValue picks a
 * list entry that differs from the current one.
 */
package app.common2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class ListUtils {
    public static List asList(Object[] items) {
        if (items == null) {
            return null;
        }
        ArrayList list = new ArrayList();
        Collections.addAll(list, items);
        return list;
    }

    /**
     * Returns the first non-null entry not equal to current, or current when there is none. For
     * example, [a, b] with a gives b, and [a] with a gives a. A null current returns the first
     * entry, even if that entry is null.
     */
    public static String firstOtherValue(List list, String current) {
        String candidate;
        if (list == null || list.isEmpty()) {
            return current;
        }
        if (current == null) {
            return (String) list.get(0);
        }
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                candidate = null;
                break;
            }
            candidate = (String) it.next();
            if (candidate != null && !current.equals(candidate)) {
                break;
            }
        }
        if (candidate == null) {
            return current;
        }
        return candidate;
    }
}
