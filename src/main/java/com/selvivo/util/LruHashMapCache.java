package com.selvivo.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that holds at most capacity entries, dropping the least recently used one when full.
 */
public class LruHashMapCache<K, V> extends LinkedHashMap<K, V> {

    private final int capacity;

    public LruHashMapCache(int capacity) {
        super(16, 0.75f, true);
        this.capacity = capacity;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > capacity;
    }
}
