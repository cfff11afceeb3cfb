/*
 * Wraps a native int-to-string map behind a long handle and forwards each operation to
 * A9VSMobileJNI, passing both the handle and this wrapper. A wrapper either adopts an existing
 * handle or asks A9VSMobileJNI for a new or copied map. delete frees the map only when this
 * wrapper owns it, and afterwards the handle is zero.
 */
package com.a9.vs.mobile.library.impl.jni;

public class MapOfIntToString {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * Adopts an existing handle as is. cMemoryOwn decides whether delete later frees it, so pass
   * false for maps that something else owns.
   */
  public MapOfIntToString(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public MapOfIntToString() {
    this(A9VSMobileJNI.new_MapOfIntToString__SWIG_0(), true);
  }

  public MapOfIntToString(MapOfIntToString other) {
    // Copy constructor: the handle returned for the copy is owned by the new wrapper, whatever the
    // ownership flag of other.
    this(A9VSMobileJNI.new_MapOfIntToString__SWIG_1(MapOfIntToString.getCPtr(other), other), true);
  }

  public static long getCPtr(MapOfIntToString obj) {
    // A null wrapper yields handle 0, which the native calls receive in place of an address.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VectorOfUInt32 getKeysForInt(MapOfIntToString outerCls) {
    // Wraps the returned keys in a new VectorOfUInt32 that owns its handle, so the caller must
    // delete it or leave it to finalize.
    return new VectorOfUInt32(A9VSMobileJNI.MapOfIntToString_getKeysForInt(MapOfIntToString.getCPtr(outerCls), outerCls), true);
  }

  public void clear() {
    A9VSMobileJNI.MapOfIntToString_clear(swigCPtr, this);
  }

  public void del(long key) {
    A9VSMobileJNI.MapOfIntToString_del(swigCPtr, this, key);
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the free and the handle is zeroed below, so a second delete,
        // including the one from finalize, does nothing.
        swigCMemOwn = false;
        A9VSMobileJNI.delete_MapOfIntToString(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean empty() {
    return A9VSMobileJNI.MapOfIntToString_empty(swigCPtr, this);
  }

  public String get(long key) {
    return A9VSMobileJNI.MapOfIntToString_get(swigCPtr, this, key);
  }

  public boolean has_key(long key) {
    return A9VSMobileJNI.MapOfIntToString_has_key(swigCPtr, this, key);
  }

  public void set(long k, String v) {
    A9VSMobileJNI.MapOfIntToString_set(swigCPtr, this, k, v);
  }

  public long size() {
    return A9VSMobileJNI.MapOfIntToString_size(swigCPtr, this);
  }

}
