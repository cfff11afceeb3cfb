/*
 * Wraps a native IMU calibration record with four double fields: sigma_a, sigma_g, sigma_wa and
 * sigma_wg. Each getter and setter reads or writes the native object on every call, so no value is
 * kept in Java. The no-argument constructor creates and owns the record, and delete or finalize
 * frees it.
 */
package com.a9.vs.mobile.library.impl.jni;

public class ImuCalibration {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public ImuCalibration(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ImuCalibration obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native free and the handle is zeroed afterwards, so a second
   * delete, or a finalize after delete, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_ImuCalibration(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setSigma_a(double value) {
    A9VSMobileJNI.ImuCalibration_sigma_a_set(swigCPtr, this, value);
  }

  public double getSigma_a() {
    return A9VSMobileJNI.ImuCalibration_sigma_a_get(swigCPtr, this);
  }

  public void setSigma_g(double value) {
    A9VSMobileJNI.ImuCalibration_sigma_g_set(swigCPtr, this, value);
  }

  public double getSigma_g() {
    return A9VSMobileJNI.ImuCalibration_sigma_g_get(swigCPtr, this);
  }

  public void setSigma_wa(double value) {
    A9VSMobileJNI.ImuCalibration_sigma_wa_set(swigCPtr, this, value);
  }

  public double getSigma_wa() {
    return A9VSMobileJNI.ImuCalibration_sigma_wa_get(swigCPtr, this);
  }

  public void setSigma_wg(double value) {
    A9VSMobileJNI.ImuCalibration_sigma_wg_set(swigCPtr, this, value);
  }

  public double getSigma_wg() {
    return A9VSMobileJNI.ImuCalibration_sigma_wg_get(swigCPtr, this);
  }

  public ImuCalibration() {
    this(A9VSMobileJNI.new_ImuCalibration(), true);
  }

}
