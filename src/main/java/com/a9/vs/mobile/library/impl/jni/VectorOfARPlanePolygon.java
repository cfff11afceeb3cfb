/*
 * Wraps a native growable list of ARPlanePolygon values, with size, capacity and element access
 * each forwarded over JNI on the list pointer. Elements returned by get are non-owning wrappers,
 * while the list itself is freed by delete when this wrapper owns it.
 */
package com.a9.vs.mobile.library.impl.jni;

public class VectorOfARPlanePolygon {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public VectorOfARPlanePolygon(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public VectorOfARPlanePolygon() {
    this(A9VSMobileJNI.new_VectorOfARPlanePolygon__SWIG_0(), true);
  }

  /**
   * Passes n to the second native constructor, and the resulting list is owned by this wrapper.
   */
  public VectorOfARPlanePolygon(long n) {
    this(A9VSMobileJNI.new_VectorOfARPlanePolygon__SWIG_1(n), true);
  }

  public static long getCPtr(VectorOfARPlanePolygon obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(ARPlanePolygon x) {
    // Passes the element's native pointer, or 0 for null, together with the Java object.
    A9VSMobileJNI.VectorOfARPlanePolygon_add(swigCPtr, this, ARPlanePolygon.getCPtr(x), x);
  }

  public long capacity() {
    return A9VSMobileJNI.VectorOfARPlanePolygon_capacity(swigCPtr, this);
  }

  public void clear() {
    A9VSMobileJNI.VectorOfARPlanePolygon_clear(swigCPtr, this);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_VectorOfARPlanePolygon(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  public ARPlanePolygon get(int i) {
    // The false flag means deleting the returned wrapper never frees the element, which stays
    // owned on the native side.
    return new ARPlanePolygon(A9VSMobileJNI.VectorOfARPlanePolygon_get(swigCPtr, this, i), false);
  }

  public boolean isEmpty() {
    return A9VSMobileJNI.VectorOfARPlanePolygon_isEmpty(swigCPtr, this);
  }

  /**
   * Counts are longs here, while get and set take int indexes.
   */
  public void reserve(long n) {
    A9VSMobileJNI.VectorOfARPlanePolygon_reserve(swigCPtr, this, n);
  }

  public void set(int i, ARPlanePolygon val) {
    A9VSMobileJNI.VectorOfARPlanePolygon_set(swigCPtr, this, i, ARPlanePolygon.getCPtr(val), val);
  }

  /**
   * Returned as a long; it must fit in an int before being used as an index for get or set.
   */
  public long size() {
    return A9VSMobileJNI.VectorOfARPlanePolygon_size(swigCPtr, this);
  }

}
