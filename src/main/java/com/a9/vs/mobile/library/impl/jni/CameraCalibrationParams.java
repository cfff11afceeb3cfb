/*
 * Wraps a native set of nine doubles: cx, cy, fx, fy, k1, k2, k3, t1 and t2. Each is read and
 * written through its own A9VSMobileJNI accessor with the stored pointer. Nothing is cached in
 * Java, so each get returns the current native value and each set writes straight through.
 * CameraCalibration returns non-owning instances of this class, while the no-argument constructor
 * makes an owning one that delete or finalize frees.
 */
package com.a9.vs.mobile.library.impl.jni;

public class CameraCalibrationParams {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * With cMemoryOwn false, delete only drops the pointer and never frees the native object.
   */
  public CameraCalibrationParams(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public CameraCalibrationParams() {
    this(A9VSMobileJNI.new_CameraCalibrationParams(), true);
  }

  /**
   * 0 for null lets CameraCalibration.setProjParams pass a missing value.
   */
  public static long getCPtr(CameraCalibrationParams obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Synchronized and idempotent: the ownership flag is cleared before the free, and the pointer is
   * zeroed afterwards.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_CameraCalibrationParams(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  /**
   * Each read goes to native code, so a value set through another wrapper of the same pointer
   * shows up here at once.
   */
  public double getCx() {
    return A9VSMobileJNI.CameraCalibrationParams_cx_get(swigCPtr, this);
  }

  public double getCy() {
    return A9VSMobileJNI.CameraCalibrationParams_cy_get(swigCPtr, this);
  }

  public double getFx() {
    return A9VSMobileJNI.CameraCalibrationParams_fx_get(swigCPtr, this);
  }

  public double getFy() {
    return A9VSMobileJNI.CameraCalibrationParams_fy_get(swigCPtr, this);
  }

  public double getK1() {
    return A9VSMobileJNI.CameraCalibrationParams_k1_get(swigCPtr, this);
  }

  public double getK2() {
    return A9VSMobileJNI.CameraCalibrationParams_k2_get(swigCPtr, this);
  }

  public double getK3() {
    return A9VSMobileJNI.CameraCalibrationParams_k3_get(swigCPtr, this);
  }

  public double getT1() {
    return A9VSMobileJNI.CameraCalibrationParams_t1_get(swigCPtr, this);
  }

  public double getT2() {
    return A9VSMobileJNI.CameraCalibrationParams_t2_get(swigCPtr, this);
  }

  /**
   * Writes reach the native object immediately; the Java side checks no range.
   */
  public void setCx(double value) {
    A9VSMobileJNI.CameraCalibrationParams_cx_set(swigCPtr, this, value);
  }

  public void setCy(double value) {
    A9VSMobileJNI.CameraCalibrationParams_cy_set(swigCPtr, this, value);
  }

  public void setFx(double value) {
    A9VSMobileJNI.CameraCalibrationParams_fx_set(swigCPtr, this, value);
  }

  public void setFy(double value) {
    A9VSMobileJNI.CameraCalibrationParams_fy_set(swigCPtr, this, value);
  }

  public void setK1(double value) {
    A9VSMobileJNI.CameraCalibrationParams_k1_set(swigCPtr, this, value);
  }

  public void setK2(double value) {
    A9VSMobileJNI.CameraCalibrationParams_k2_set(swigCPtr, this, value);
  }

  public void setK3(double value) {
    A9VSMobileJNI.CameraCalibrationParams_k3_set(swigCPtr, this, value);
  }

  public void setT1(double value) {
    A9VSMobileJNI.CameraCalibrationParams_t1_set(swigCPtr, this, value);
  }

  public void setT2(double value) {
    A9VSMobileJNI.CameraCalibrationParams_t2_set(swigCPtr, this, value);
  }

}
