/*
 * Wraps a native double-precision axis-aligned box defined by its min and max corners. The corner
 * getters return non-owning Point3d views. center(), extents() and size() each return a new
 * Point3d wrapper that owns its native result and frees it on delete or finalize.
 */
package com.a9.vs.mobile.library.impl.jni;

public class AlignedBox3d {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public AlignedBox3d(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public AlignedBox3d() {
    this(A9VSMobileJNI.new_AlignedBox3d__SWIG_0(), true);
  }

  /**
   * Passes each corner's address together with its Java object, and a null corner is sent as
   * address 0. The new box is owned by this wrapper.
   */
  public AlignedBox3d(Point3d min, Point3d max) {
    this(A9VSMobileJNI.new_AlignedBox3d__SWIG_1(Point3d.getCPtr(min), min, Point3d.getCPtr(max), max), true);
  }

  public static long getCPtr(AlignedBox3d obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Ownership is true here, unlike in getMin/getMax. Each call yields a separate native point that
   * is freed when the returned wrapper is deleted or collected.
   */
  public Point3d center() {
    return new Point3d(A9VSMobileJNI.AlignedBox3d_center(swigCPtr, this), true);
  }

  /**
   * Clears the flag before freeing, so repeated calls or a later finalize() free the box at most
   * once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_AlignedBox3d(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Point3d extents() {
    return new Point3d(A9VSMobileJNI.AlignedBox3d_extents(swigCPtr, this), true);
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public Point3d getMax() {
    long cPtr = A9VSMobileJNI.AlignedBox3d_max_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Point3d(cPtr, false);
  }

  public Point3d getMin() {
    long cPtr = A9VSMobileJNI.AlignedBox3d_min_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Point3d(cPtr, false);
  }

  public boolean isEmpty() {
    return A9VSMobileJNI.AlignedBox3d_isEmpty(swigCPtr, this);
  }

  public void setMax(Point3d value) {
    A9VSMobileJNI.AlignedBox3d_max_set(swigCPtr, this, Point3d.getCPtr(value), value);
  }

  public void setMin(Point3d value) {
    A9VSMobileJNI.AlignedBox3d_min_set(swigCPtr, this, Point3d.getCPtr(value), value);
  }

  public Point3d size() {
    return new Point3d(A9VSMobileJNI.AlignedBox3d_size(swigCPtr, this), true);
  }

}
