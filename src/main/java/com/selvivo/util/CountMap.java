package com.selvivo.util;

import java.util.HashMap;

/**
 * Counts how many times each key was seen.
 */
public class CountMap<K> extends HashMap<K, Integer> {

    /** Adds one to key's count and returns the new count. */
    public int increment(K key) {
        Integer count = get(key);
        int next = (count == null ? 0 : count) + 1;
        put(key, next);
        return next;
    }
}
