/*
 * Exposes a native record of eight boolean flags through getter and setter pairs, each forwarding
 * the held pointer and this wrapper to A9VSMobileJNI. The Java object keeps only the pointer and
 * an ownership flag, and all flag state lives natively. The public no-argument constructor creates
 * and owns a fresh native record. The pointer constructor wraps an existing one with whatever
 * ownership the caller states.
 */
package com.a9.vs.mobile.library.impl.jni;

public class ValidPlaneHitTypes {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * Passing cMemoryOwn false makes delete and finalize leave the native record alone.
   */
  public ValidPlaneHitTypes(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public ValidPlaneHitTypes() {
    this(A9VSMobileJNI.new_ValidPlaneHitTypes(), true);
  }

  public static long getCPtr(ValidPlaneHitTypes obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Synchronized so that a user call and the finalize call cannot both see a nonzero owned pointer
   * and free it twice. The flag is cleared before the native free for the same reason.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_ValidPlaneHitTypes(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    // An owning wrapper that was never deleted frees its record here when collected. Calling
    // delete earlier releases it at a known point instead.
    delete();
  }

  public void setUnknown(boolean value) {
    A9VSMobileJNI.ValidPlaneHitTypes_unknown_set(swigCPtr, this, value);
  }

  public boolean getUnknown() {
    return A9VSMobileJNI.ValidPlaneHitTypes_unknown_get(swigCPtr, this);
  }

  public void setEstimated(boolean value) {
    A9VSMobileJNI.ValidPlaneHitTypes_estimated_set(swigCPtr, this, value);
  }

  public boolean getEstimated() {
    return A9VSMobileJNI.ValidPlaneHitTypes_estimated_get(swigCPtr, this);
  }

  public void setReal(boolean value) {
    A9VSMobileJNI.ValidPlaneHitTypes_real_set(swigCPtr, this, value);
  }

  public boolean getReal() {
    return A9VSMobileJNI.ValidPlaneHitTypes_real_get(swigCPtr, this);
  }

  public void setPredicted(boolean value) {
    A9VSMobileJNI.ValidPlaneHitTypes_predicted_set(swigCPtr, this, value);
  }

  public boolean getPredicted() {
    return A9VSMobileJNI.ValidPlaneHitTypes_predicted_get(swigCPtr, this);
  }

  public void setPredicted_2nd(boolean value) {
    A9VSMobileJNI.ValidPlaneHitTypes_predicted_2nd_set(swigCPtr, this, value);
  }

  public boolean getPredicted_2nd() {
    return A9VSMobileJNI.ValidPlaneHitTypes_predicted_2nd_get(swigCPtr, this);
  }

  public void setInfinite(boolean value) {
    A9VSMobileJNI.ValidPlaneHitTypes_infinite_set(swigCPtr, this, value);
  }

  public boolean getInfinite() {
    return A9VSMobileJNI.ValidPlaneHitTypes_infinite_get(swigCPtr, this);
  }

  public void setManual(boolean value) {
    A9VSMobileJNI.ValidPlaneHitTypes_manual_set(swigCPtr, this, value);
  }

  public boolean getManual() {
    return A9VSMobileJNI.ValidPlaneHitTypes_manual_get(swigCPtr, this);
  }

  public void setPredicted_ar_depth(boolean value) {
    A9VSMobileJNI.ValidPlaneHitTypes_predicted_ar_depth_set(swigCPtr, this, value);
  }

  public boolean getPredicted_ar_depth() {
    return A9VSMobileJNI.ValidPlaneHitTypes_predicted_ar_depth_get(swigCPtr, this);
  }

}
