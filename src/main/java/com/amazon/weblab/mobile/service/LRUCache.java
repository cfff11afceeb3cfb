package com.amazon.weblab.mobile.service;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Least Recently Used cache
 * @param <K> class type of the key
 * @param <V> class type of the value
 */
public class LRUCache <K, V> extends LinkedHashMap<K, V> {

    private int maxSize;

    public LRUCache(int size, int maxSize) {
        // Passing true as the third argument makes iteration follow access order, so reads as well
        // as writes make an entry most recent.
        super(size, 0.75f, true);
        this.maxSize = maxSize;
    }

    public LRUCache(int maxSize) {
        this(32, maxSize);
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        // Uses >, so after an insert the size is kept at maxSize. Example: maxSize 32 holds
        // at most 32 entries.
        return (size() > this.maxSize);
    }
}
