/*
 * Wraps a native three-float point whose coordinates are read and written one at a time through
 * A9VSMobileJNI.
 */
package com.a9.vs.mobile.library.impl.jni;

public class Point3f {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public Point3f(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public Point3f() {
    this(A9VSMobileJNI.new_Point3f__SWIG_0(), true);
  }
  
  /**
   * Allocates the point with the given coordinates and makes this wrapper its owner; for example,
   * new Point3f(1f, 2f, 3f) followed by getY() gives 2.
   */
  public Point3f(float x, float y, float z) {
    this(A9VSMobileJNI.new_Point3f__SWIG_1(x, y, z), true);
  }
  
  public static long getCPtr(Point3f obj) {
    // Exposes the native address so other wrappers can pass this point to native calls; a null
    // point maps to 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_Point3f(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void finalize() {
    delete();
  }
  
  public float getX() {
    return A9VSMobileJNI.Point3f_x_get(swigCPtr, this);
  }
  
  public float getY() {
    return A9VSMobileJNI.Point3f_y_get(swigCPtr, this);
  }
  
  public float getZ() {
    return A9VSMobileJNI.Point3f_z_get(swigCPtr, this);
  }
  
  public void setX(float value) {
    A9VSMobileJNI.Point3f_x_set(swigCPtr, this, value);
  }
  
  public void setY(float value) {
    A9VSMobileJNI.Point3f_y_set(swigCPtr, this, value);
  }
  
  public void setZ(float value) {
    A9VSMobileJNI.Point3f_z_set(swigCPtr, this, value);
  }
}
