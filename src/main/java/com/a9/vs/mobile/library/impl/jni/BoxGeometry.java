/*
 * Wraps a native box geometry whose half extents are read and written as a float[]. It is layered
 * on GeometryInfo: the constructor passes the upcast address to the base class and keeps the box's
 * own address here.
 */
package com.a9.vs.mobile.library.impl.jni;

public class BoxGeometry extends GeometryInfo {
  private transient long swigCPtr;

  public BoxGeometry(long cPtr, boolean cMemoryOwn) {
    super(A9VSMobileJNI.BoxGeometry_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public BoxGeometry() {
    this(A9VSMobileJNI.new_BoxGeometry(), true);
  }

  public static long getCPtr(BoxGeometry obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees through the box's own native entry and clears the shared inherited flag first, so
   * super.delete() then sees it false.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_BoxGeometry(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public float[] getHalfExtents() {
    return A9VSMobileJNI.BoxGeometry_halfExtents_get(swigCPtr, this);
  }

  public void setHalfExtents(float[] value) {
    A9VSMobileJNI.BoxGeometry_halfExtents_set(swigCPtr, this, value);
  }

}
