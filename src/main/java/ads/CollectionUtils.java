/*
 * Null-tolerant list helpers: one copies an array into a new mutable ArrayList, and the other
 * picks a string from a list that differs from a given value.
 */
package ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class CollectionUtils
{
    /**
     * A null array gives null. Otherwise the list is a separate copy, so adding to it never
     * changes the array.
     */
    public static List toList(Object[] items) {
        List<Object> result;
        if (items == null) {
            result = null;
        }
        else {
            result = new ArrayList<Object>();
            Collections.addAll(result, items);
        }
        return result;
    }
    
    // Returns the first non-null entry that differs from exclude, or exclude if there is none
    public static String pickAlternative(List items, String exclude) {
        String result;
        if (items != null && !items.isEmpty()) {
            if (exclude == null) {
                result = (String)items.get(0);
            }
            else {
                String replacement = null;
                // Entries must be Strings. Example: ([null, "a", "b"], "a") skips null and "a" and
                // returns "b", while (["a"], "a") falls back to "a".
                for (Object element : items) {
                    final String item = (String)element;
                    if (item != null) {
                        if (exclude.equals(item)) {
                            continue;
                        }
                        replacement = item;
                        break;
                    }
                }
                if (replacement == null) {
                    replacement = exclude;
                }
                result = replacement;
            }
        }
        else {
            result = exclude;
        }
        return result;
    }
}
