/*
 * Wraps a native camera made of camera intrinsics and a world-transform matrix, reached through
 * swigCPtr. Each getter and setter forwards the pointer and this object to A9VSMobileJNI. The
 * no-arg constructor allocates and owns the native camera, and delete releases it once.
 */
package com.a9.vs.mobile.library.impl.jni;

public class TheseusCamera {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public TheseusCamera(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public TheseusCamera() {
    this(A9VSMobileJNI.new_TheseusCamera(), true);
  }

  public static long getCPtr(TheseusCamera obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Only an owning wrapper frees the camera. Every wrapper zeroes its pointer so later calls do
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_TheseusCamera(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public CameraIntrinsics getCameraIntrinsics() {
    long cPtr = A9VSMobileJNI.TheseusCamera_cameraIntrinsics_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CameraIntrinsics(cPtr, false);
  }

  /**
   * The matrix wrapper does not own its memory, so deleting it never frees the camera's transform.
   * Null comes back only for pointer 0.
   */
  public TheseusMatrix4f getWorldTransform() {
    long cPtr = A9VSMobileJNI.TheseusCamera_worldTransform_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TheseusMatrix4f(cPtr, false);
  }

  public void setCameraIntrinsics(CameraIntrinsics value) {
    A9VSMobileJNI.TheseusCamera_cameraIntrinsics_set(swigCPtr, this, CameraIntrinsics.getCPtr(value), value);
  }

  public void setWorldTransform(TheseusMatrix4f value) {
    A9VSMobileJNI.TheseusCamera_worldTransform_set(swigCPtr, this, TheseusMatrix4f.getCPtr(value), value);
  }

}
