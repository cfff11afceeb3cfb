package com.selvivo.util;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Utilities for manipulating Maps.
 */
public final class MapUtils {
    /**
     * Increments the number stored in the map for a given key. If no number is stored yet,
     * increment from 0 to 1.
     *
     * @param starMap The map to update. Must not be {@code null}.
     * @param key  The key to update in the map.
     * @return the new value stored for the key
     */
    public static <T> int incrementMapEntry(@NonNull final Map<T, Integer> starMap, T key) {
        int value;
        // A key mapped to a null value counts as absent, so its count restarts at 1.
        Integer previous = starMap.get(key);
        if (previous == null) {
            value = 1;
            starMap.put(key, value);
        } else {
            // Autoboxing the sum wraps around at Integer.MAX_VALUE instead of failing.
            value = previous + 1;
            starMap.put(key, value);
        }
        return value;
    }
}
