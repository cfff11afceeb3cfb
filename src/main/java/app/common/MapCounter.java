/*
 * Counts occurrences of keys in a map supplied by the caller.
 */
package app.common;

import java.util.Map;

public abstract class MapCounter {
    public static <T> int incrementCount(Map<T, Integer> map, T key) {
        Integer count = map.get(key);
        // A key that is absent, or mapped to null, starts at 1. Otherwise its count rises by one,
        // for example 4 becomes 5, and the new count is returned.
        if (count == null) {
            map.put(key, 1);
            return 1;
        }
        int ncount = count + 1;
        map.put(key, ncount);
        return ncount;
    }
}
