/*
 * Wraps a native single-precision axis-aligned box defined by min and max corners. getMin/getMax
 * hand back Point3f views that never free memory. center(), extents() and size() build fresh owned
 * Point3f results that their own delete or finalize releases.
 */
package com.a9.vs.mobile.library.impl.jni;

public class AlignedBox3f {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public AlignedBox3f(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public AlignedBox3f() {
    this(A9VSMobileJNI.new_AlignedBox3f__SWIG_0(), true);
  }

  /**
   * Sends each corner as its address (0 when null) plus the Java object, and this wrapper owns the
   * resulting box.
   */
  public AlignedBox3f(Point3f min, Point3f max) {
    this(A9VSMobileJNI.new_AlignedBox3f__SWIG_1(Point3f.getCPtr(min), min, Point3f.getCPtr(max), max), true);
  }

  public static long getCPtr(AlignedBox3f obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Owned result, unlike the corner getters. Every call creates another native point, which is
   * released only through the returned wrapper's delete or finalize.
   */
  public Point3f center() {
    return new Point3f(A9VSMobileJNI.AlignedBox3f_center(swigCPtr, this), true);
  }

  /**
   * Dropping the flag before the native free means a second delete() or the finalizer only finds a
   * zero address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_AlignedBox3f(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Point3f extents() {
    return new Point3f(A9VSMobileJNI.AlignedBox3f_extents(swigCPtr, this), true);
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public Point3f getMax() {
    long cPtr = A9VSMobileJNI.AlignedBox3f_max_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Point3f(cPtr, false);
  }

  public Point3f getMin() {
    long cPtr = A9VSMobileJNI.AlignedBox3f_min_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Point3f(cPtr, false);
  }

  public boolean isEmpty() {
    return A9VSMobileJNI.AlignedBox3f_isEmpty(swigCPtr, this);
  }

  public void setMax(Point3f value) {
    A9VSMobileJNI.AlignedBox3f_max_set(swigCPtr, this, Point3f.getCPtr(value), value);
  }

  public void setMin(Point3f value) {
    A9VSMobileJNI.AlignedBox3f_min_set(swigCPtr, this, Point3f.getCPtr(value), value);
  }

  public Point3f size() {
    return new Point3f(A9VSMobileJNI.AlignedBox3f_size(swigCPtr, this), true);
  }

}
