/*
 * Java handle to a native pose made of a translation point and a rotation quaternion, with every
 * accessor passing the held pointer to the native bridge class. The public constructors allocate
 * native memory and own it, which delete or finalize then frees. Wrappers built from a pointer
 * with cMemoryOwn false never free it.
 */
package com.a9.vs.mobile.library.impl.jni;

public class Pose {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public Pose(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Pose obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing the owner flag before the native free and then zeroing the pointer lets repeated
   * calls, including from finalize, free memory at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_Pose(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Pose() {
    this(A9VSMobileJNI.new_Pose__SWIG_0(), true);
  }

  public Pose(Point3f _translation, Quaternion _rotation) {
    this(A9VSMobileJNI.new_Pose__SWIG_1(Point3f.getCPtr(_translation), _translation, Quaternion.getCPtr(_rotation), _rotation), true);
  }

  public void setTranslation(Point3f value) {
    A9VSMobileJNI.Pose_translation_set(swigCPtr, this, Point3f.getCPtr(value), value);
  }

  public Point3f getTranslation() {
    long cPtr = A9VSMobileJNI.Pose_translation_get(swigCPtr, this);
    // The result does not own the pointer, so deleting it never frees the pose's translation; a
    // pointer of 0 gives null.
    return (cPtr == 0) ? null : new Point3f(cPtr, false);
  }

  public void setRotation(Quaternion value) {
    A9VSMobileJNI.Pose_rotation_set(swigCPtr, this, Quaternion.getCPtr(value), value);
  }

  public Quaternion getRotation() {
    long cPtr = A9VSMobileJNI.Pose_rotation_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Quaternion(cPtr, false);
  }

}
