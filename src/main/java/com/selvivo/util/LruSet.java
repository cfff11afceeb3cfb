package com.selvivo.util;

import android.util.LruCache;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * An implementation of Set which is backed by an android.util.LruCache.
 */
public class LruSet<T> extends AbstractSet<T> {

  private final LruCache<T, Object> cache;
  private static final Object IGNORE_VALUE = new Object();

  public LruSet(int maxSize) {
    super();
    // Every element is a key that maps to one shared placeholder value. sizeOf and entryRemoved
    // forward to the overridable hooks below.
    cache = new LruCache<T, Object>(maxSize) {
      @Override
      protected int sizeOf(T key, Object value) {
        return LruSet.this.sizeOf(key);
      }

      @Override
      protected void entryRemoved(boolean evicted, T key, Object oldValue, Object newValue) {
        LruSet.this.elementRemoved(evicted, key);
      }
    };
  }

  /**
   * A weight of 1 makes maxSize an element count. With larger weights, size() reports total
   * weight, not the number of elements.
   */
  protected int sizeOf(T key) {
    return 1;
  }

  /**
   * Called with evicted true when an element is evicted or on clear(). Called with evicted false
   * on an explicit remove.
   */
  protected void elementRemoved(boolean evicted, T key) {

  }

  @Override
  public Iterator<T> iterator() {
    return cache.snapshot().keySet().iterator();
  }

  @Override
  public int size() {
    return cache.size();
  }

  @Override
  public boolean isEmpty() {
    return cache.snapshot().isEmpty();
  }

  @Override
  public boolean contains(Object object) {
    // look up in the snapshot so the check doesn't touch the cache's access order
    return cache.snapshot().containsKey(object);
  }

  @Override
  public boolean add(T HashableContentItem) {
    // The get() marks an element that is already present as most recently used. Re-adding it
    // refreshes it and returns false.
    return cache.get(HashableContentItem) == null && cache.put(HashableContentItem, IGNORE_VALUE) == null;
  }

  @Override
  public boolean remove(Object object) {
    // we check that our element is in the cache before we remove it
    return contains(object) && cache.remove((T)object) == IGNORE_VALUE;
  }

  @Override
  public void clear() {
    cache.evictAll();
  }

}
