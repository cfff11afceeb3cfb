// Stand-in for the native memory of the visual-search JNI library (A9VSMobileJNI): no native engine here; handles come from a counter and hold the values set on them.
package com.a9.vs.mobile.library.impl.jni;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class A9VSNativeStore {
  private static final AtomicLong NEXT = new AtomicLong(1);
  private static final Map<Long, Map<String, Object>> VALUES = new HashMap<>();
  private static final Map<Long, List<Object>> LISTS = new HashMap<>();

  private A9VSNativeStore() {}

  static long alloc() {
    return NEXT.getAndIncrement();
  }

  static synchronized void free(long handle) {
    VALUES.remove(handle);
    LISTS.remove(handle);
  }

  static synchronized void put(long handle, String key, Object value) {
    VALUES.computeIfAbsent(handle, h -> new HashMap<>()).put(key, value);
  }

  static synchronized Object get(long handle, String key) {
    Map<String, Object> m = VALUES.get(handle);
    return m == null ? null : m.get(key);
  }

  static synchronized List<Object> list(long handle) {
    return LISTS.computeIfAbsent(handle, h -> new ArrayList<>());
  }

  static synchronized List<String> keys(long handle) {
    Map<String, Object> m = VALUES.get(handle);
    return m == null ? new ArrayList<>() : new ArrayList<>(m.keySet());
  }

  /** A pointer-valued member: the stored handle, or a new empty one kept under the key. */
  static synchronized long child(long handle, String key) {
    Object v = get(handle, key);
    if (v instanceof Long) return (Long) v;
    long h = alloc();
    put(handle, key, h);
    return h;
  }
}
