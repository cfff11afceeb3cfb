// Stand-in for the visual-search native library's wrapper class MapOfStringToUInt (native type held by handle in A9VSNativeStore).
package com.a9.vs.mobile.library.impl.jni;

/**
 * Reads A9VSNativeStore, not a native map: an unset key gives 0, and key lists follow HashMap
 * order.
 */
public class MapOfStringToUInt {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public MapOfStringToUInt(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public MapOfStringToUInt() {
    this(A9VSNativeStore.alloc(), true);
  }

  public static long getCPtr(MapOfStringToUInt obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSNativeStore.free(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public long get(String key) {
    Object v = A9VSNativeStore.get(swigCPtr, key);
    return v == null ? 0L : (Long) v;
  }

  public static VectorOfString getKeysForIntMap(MapOfStringToUInt map) {
    VectorOfString keys = new VectorOfString();
    A9VSNativeStore.list(VectorOfString.getCPtr(keys)).addAll(A9VSNativeStore.keys(getCPtr(map)));
    return keys;
  }
}
