/*
 * Wraps a native record of five boolean flags, one per plane type, each with its own JNI getter
 * and setter. Construction records whether this object owns the native record, and delete frees
 * the record only then, before zeroing the pointer.
 */
package com.a9.vs.mobile.library.impl.jni;

public class ValidPlaneTypes {
  /**
   * Native address; getCPtr exposes it so other wrappers can pass this record to native calls.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ValidPlaneTypes(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Creates a fresh native record that this wrapper owns and must eventually free.
   */
  public ValidPlaneTypes() {
    this(A9VSMobileJNI.new_ValidPlaneTypes(), true);
  }

  public static long getCPtr(ValidPlaneTypes obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * The ownership flag is cleared before the native free and the pointer is zeroed after it, so
   * repeat calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_ValidPlaneTypes(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * This is only a fallback, because the garbage collector decides when finalization runs; calling
   * delete directly frees the record sooner.
   */
  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Reads the current native value on every call, and nothing is cached in Java.
   */
  public boolean getEstimated() {
    return A9VSMobileJNI.ValidPlaneTypes_estimated_get(swigCPtr, this);
  }

  public boolean getInfinite() {
    return A9VSMobileJNI.ValidPlaneTypes_infinite_get(swigCPtr, this);
  }

  public boolean getManual() {
    return A9VSMobileJNI.ValidPlaneTypes_manual_get(swigCPtr, this);
  }

  public boolean getReal() {
    return A9VSMobileJNI.ValidPlaneTypes_real_get(swigCPtr, this);
  }

  public boolean getUnknown() {
    return A9VSMobileJNI.ValidPlaneTypes_unknown_get(swigCPtr, this);
  }

  public void setEstimated(boolean value) {
    A9VSMobileJNI.ValidPlaneTypes_estimated_set(swigCPtr, this, value);
  }

  public void setInfinite(boolean value) {
    A9VSMobileJNI.ValidPlaneTypes_infinite_set(swigCPtr, this, value);
  }

  public void setManual(boolean value) {
    A9VSMobileJNI.ValidPlaneTypes_manual_set(swigCPtr, this, value);
  }

  public void setReal(boolean value) {
    A9VSMobileJNI.ValidPlaneTypes_real_set(swigCPtr, this, value);
  }

  public void setUnknown(boolean value) {
    A9VSMobileJNI.ValidPlaneTypes_unknown_set(swigCPtr, this, value);
  }

}
