// Stand-in for the visual-search native library's wrapper class MapOfStringToDouble (native type held by handle in A9VSNativeStore).
package com.a9.vs.mobile.library.impl.jni;

/**
 * Reads A9VSNativeStore instead of a native map; an unset key gives 0, and no method here adds
 * entries.
 */
public class MapOfStringToDouble {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public MapOfStringToDouble(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public MapOfStringToDouble() {
    this(A9VSNativeStore.alloc(), true);
  }

  public static long getCPtr(MapOfStringToDouble obj) {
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

  public double get(String key) {
    Object v = A9VSNativeStore.get(swigCPtr, key);
    return v == null ? 0d : (Double) v;
  }

  public static VectorOfString getKeysForDoubleMap(MapOfStringToDouble map) {
    VectorOfString keys = new VectorOfString();
    A9VSNativeStore.list(VectorOfString.getCPtr(keys)).addAll(A9VSNativeStore.keys(getCPtr(map)));
    return keys;
  }
}
