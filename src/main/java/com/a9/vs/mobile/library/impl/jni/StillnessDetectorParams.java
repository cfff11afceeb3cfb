/*
 * Wraps a native record of three double settings for a stillness detector, and each getter and
 * setter reads or writes one of them through its own JNI call. Objects made with the no-argument
 * constructor own their native record. They free it in delete, which finalize also calls if the
 * caller never does.
 */
package com.a9.vs.mobile.library.impl.jni;

public class StillnessDetectorParams {
  /**
   * Address of the native record; it is zero after delete, or when the object wraps a null
   * pointer.
   */
  private transient long swigCPtr;
  /**
   * True only when this wrapper must free the native record; wrappers built over memory owned
   * elsewhere pass false.
   */
  protected transient boolean swigCMemOwn;

  public StillnessDetectorParams(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public StillnessDetectorParams() {
    this(A9VSMobileJNI.new_StillnessDetectorParams(), true);
  }

  public static long getCPtr(StillnessDetectorParams obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees only if owned, then zeroes the pointer, so a second call, or finalize after an explicit
   * delete, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_StillnessDetectorParams(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  public double getMaxHistory() {
    return A9VSMobileJNI.StillnessDetectorParams_maxHistory_get(swigCPtr, this);
  }

  public double getStillnessThreshold() {
    return A9VSMobileJNI.StillnessDetectorParams_stillnessThreshold_get(swigCPtr, this);
  }

  public double getStillnessWindow() {
    return A9VSMobileJNI.StillnessDetectorParams_stillnessWindow_get(swigCPtr, this);
  }

  public void setMaxHistory(double value) {
    A9VSMobileJNI.StillnessDetectorParams_maxHistory_set(swigCPtr, this, value);
  }

  public void setStillnessThreshold(double value) {
    A9VSMobileJNI.StillnessDetectorParams_stillnessThreshold_set(swigCPtr, this, value);
  }

  public void setStillnessWindow(double value) {
    A9VSMobileJNI.StillnessDetectorParams_stillnessWindow_set(swigCPtr, this, value);
  }

}
