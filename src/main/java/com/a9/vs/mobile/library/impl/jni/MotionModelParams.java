/*
 * Wraps a native motion-model parameter record by its address: the Java object holds only that
 * pointer and an ownership flag, and each getter or setter forwards to A9VSMobileJNI with the
 * pointer. The no-argument constructor allocates a native record that this wrapper owns, while the
 * (cPtr, cMemoryOwn) constructor adopts an existing one. An owned record is freed once, by
 * delete() or else by finalization.
 */
package com.a9.vs.mobile.library.impl.jni;

public class MotionModelParams {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public MotionModelParams(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public MotionModelParams() {
    this(A9VSMobileJNI.new_MotionModelParams(), true);
  }
  
  public static long getCPtr(MotionModelParams obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native free, so a second delete() or the later finalizer
        // call cannot free the record twice.
        swigCMemOwn = false;
        A9VSMobileJNI.delete_MotionModelParams(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void finalize() {
    delete();
  }
  
  public StillnessDetectorParams getStillnessDetectorParams() {
    long cPtr = A9VSMobileJNI.MotionModelParams_stillnessDetectorParams_get(swigCPtr, this);
    // The nested record comes back as a non-owning wrapper, so calling delete() on it frees
    // nothing.
    return (cPtr == 0) ? null : new StillnessDetectorParams(cPtr, false);
  }
  
  public boolean getUseDeviceMotionInitializer() {
    return A9VSMobileJNI.MotionModelParams_useDeviceMotionInitializer_get(swigCPtr, this);
  }
  
  public boolean getUseStillnessDetector() {
    return A9VSMobileJNI.MotionModelParams_useStillnessDetector_get(swigCPtr, this);
  }
  
  public void setStillnessDetectorParams(StillnessDetectorParams value) {
    A9VSMobileJNI.MotionModelParams_stillnessDetectorParams_set(swigCPtr, this, StillnessDetectorParams.getCPtr(value), value);
  }
  
  public void setUseDeviceMotionInitializer(boolean value) {
    A9VSMobileJNI.MotionModelParams_useDeviceMotionInitializer_set(swigCPtr, this, value);
  }
  
  public void setUseStillnessDetector(boolean value) {
    A9VSMobileJNI.MotionModelParams_useStillnessDetector_set(swigCPtr, this, value);
  }
}
