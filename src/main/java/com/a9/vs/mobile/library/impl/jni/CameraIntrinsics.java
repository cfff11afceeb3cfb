/*
 * Wraps a native camera-intrinsics object behind the long handle swigCPtr. Every getter and setter
 * passes that handle, and this object, to a static method of A9VSMobileJNI, so the values are held
 * only on the native side. The no-argument constructor creates a native object that this wrapper
 * owns. The (pointer, owner) constructor wraps an existing handle with the ownership flag the
 * caller chooses. delete() frees the native object only when the wrapper owns it, and then zeroes
 * the handle, so any later accessor call passes a handle of 0.
 */
package com.a9.vs.mobile.library.impl.jni;

public class CameraIntrinsics {
  /**
   * True when this wrapper is responsible for freeing the native object; transient so the flag and
   * the handle below are never serialized with the Java object.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public CameraIntrinsics(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null wrapper, so a native call can receive an absent argument as a zero handle
   * instead of throwing here.
   */
  public static long getCPtr(CameraIntrinsics obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs delete() when the garbage collector reclaims the wrapper, so an owned native object is
   * released even if no one calls delete().
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that delete() and finalize() running at the same time cannot both see a
   * nonzero handle and free the native object twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native free, so any repeated call finds nothing owned.
        swigCMemOwn = false;
        A9VSMobileJNI.delete_CameraIntrinsics(swigCPtr);
      }
      // Zeroed even when the native object is not owned, so this wrapper stops referring to memory
      // that someone else controls.
      swigCPtr = 0;
    }
  }

  public CameraIntrinsics() {
    this(A9VSMobileJNI.new_CameraIntrinsics(), true);
  }

  /**
   * Returns nothing; it passes the handles of all three arguments to the native call, which is the
   * only route by which results can come back.
   */
  public void getCameraIntrinsicsTheseusFormat(TheseusMatrix3f cameraIntrinsics, TheseusVector3f eulerAngles, TheseusVector3f translationVector) {
    A9VSMobileJNI.CameraIntrinsics_getCameraIntrinsicsTheseusFormat(swigCPtr, this, TheseusMatrix3f.getCPtr(cameraIntrinsics), cameraIntrinsics, TheseusVector3f.getCPtr(eulerAngles), eulerAngles, TheseusVector3f.getCPtr(translationVector), translationVector);
  }

  public void setFx(double value) {
    A9VSMobileJNI.CameraIntrinsics_fx_set(swigCPtr, this, value);
  }

  public double getFx() {
    return A9VSMobileJNI.CameraIntrinsics_fx_get(swigCPtr, this);
  }

  public void setFy(double value) {
    A9VSMobileJNI.CameraIntrinsics_fy_set(swigCPtr, this, value);
  }

  public double getFy() {
    return A9VSMobileJNI.CameraIntrinsics_fy_get(swigCPtr, this);
  }

  public void setCy(double value) {
    A9VSMobileJNI.CameraIntrinsics_cy_set(swigCPtr, this, value);
  }

  public double getCy() {
    return A9VSMobileJNI.CameraIntrinsics_cy_get(swigCPtr, this);
  }

  public void setCx(double value) {
    A9VSMobileJNI.CameraIntrinsics_cx_set(swigCPtr, this, value);
  }

  public double getCx() {
    return A9VSMobileJNI.CameraIntrinsics_cx_get(swigCPtr, this);
  }

  public void setK1(double value) {
    A9VSMobileJNI.CameraIntrinsics_k1_set(swigCPtr, this, value);
  }

  public double getK1() {
    return A9VSMobileJNI.CameraIntrinsics_k1_get(swigCPtr, this);
  }

  public void setK2(double value) {
    A9VSMobileJNI.CameraIntrinsics_k2_set(swigCPtr, this, value);
  }

  public double getK2() {
    return A9VSMobileJNI.CameraIntrinsics_k2_get(swigCPtr, this);
  }

  public void setK3(double value) {
    A9VSMobileJNI.CameraIntrinsics_k3_set(swigCPtr, this, value);
  }

  public double getK3() {
    return A9VSMobileJNI.CameraIntrinsics_k3_get(swigCPtr, this);
  }

  public void setT1(double value) {
    A9VSMobileJNI.CameraIntrinsics_t1_set(swigCPtr, this, value);
  }

  public double getT1() {
    return A9VSMobileJNI.CameraIntrinsics_t1_get(swigCPtr, this);
  }

  public void setT2(double value) {
    A9VSMobileJNI.CameraIntrinsics_t2_set(swigCPtr, this, value);
  }

  public double getT2() {
    return A9VSMobileJNI.CameraIntrinsics_t2_get(swigCPtr, this);
  }

}
