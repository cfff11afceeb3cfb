/*
 * Java handle to a native quaternion with double components w, x, y and z. Each getter and setter
 * reads or writes the native field through the bridge class using the held pointer, and nothing is
 * cached in Java. Both public constructors allocate natively and own the result. Wrappers built
 * from a pointer with cMemoryOwn false never free it.
 */
package com.a9.vs.mobile.library.impl.jni;

public class Quaternion {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public Quaternion(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Quaternion obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The pointer is zeroed even when not owned, so accessors called after delete pass 0 to the
   * native side.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_Quaternion(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Quaternion() {
    this(A9VSMobileJNI.new_Quaternion__SWIG_0(), true);
  }

  /**
   * The component order is w first, then x, y, z.
   */
  public Quaternion(double _w, double _x, double _y, double _z) {
    this(A9VSMobileJNI.new_Quaternion__SWIG_1(_w, _x, _y, _z), true);
  }

  public void setW(double value) {
    A9VSMobileJNI.Quaternion_w_set(swigCPtr, this, value);
  }

  public double getW() {
    return A9VSMobileJNI.Quaternion_w_get(swigCPtr, this);
  }

  public void setX(double value) {
    A9VSMobileJNI.Quaternion_x_set(swigCPtr, this, value);
  }

  public double getX() {
    return A9VSMobileJNI.Quaternion_x_get(swigCPtr, this);
  }

  public void setY(double value) {
    A9VSMobileJNI.Quaternion_y_set(swigCPtr, this, value);
  }

  public double getY() {
    return A9VSMobileJNI.Quaternion_y_get(swigCPtr, this);
  }

  public void setZ(double value) {
    A9VSMobileJNI.Quaternion_z_set(swigCPtr, this, value);
  }

  public double getZ() {
    return A9VSMobileJNI.Quaternion_z_get(swigCPtr, this);
  }

}
