/*
 * Wraps a native calibration record holding a CameraCalibrationParams, the quaternion qImu2Cam,
 * the point tImu2Cam and the scalars sigma, td and tr. Each getter and setter forwards to its own
 * A9VSMobileJNI field accessor with the stored pointer. Only a wrapper from the no-argument
 * constructor owns its native object, which delete or finalize frees. The object-valued getters
 * return wrappers that own nothing.
 */
package com.a9.vs.mobile.library.impl.jni;

public class CameraCalibration {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * Adopts an existing pointer; cMemoryOwn decides whether delete frees it or only drops it.
   */
  public CameraCalibration(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public CameraCalibration() {
    this(A9VSMobileJNI.new_CameraCalibration(), true);
  }

  public static long getCPtr(CameraCalibration obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees only when owned, then zeroes the pointer so repeated calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_CameraCalibration(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public CameraCalibrationParams getProjParams() {
    long cPtr = A9VSMobileJNI.CameraCalibration_projParams_get(swigCPtr, this);
    // A native result of 0 becomes null; otherwise the wrapper is made with ownership false, so
    // deleting it never frees the native field.
    return (cPtr == 0) ? null : new CameraCalibrationParams(cPtr, false);
  }

  public Quaterniond getQImu2Cam() {
    long cPtr = A9VSMobileJNI.CameraCalibration_qImu2Cam_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Quaterniond(cPtr, false);
  }

  public double getSigma() {
    return A9VSMobileJNI.CameraCalibration_sigma_get(swigCPtr, this);
  }

  public Point3d getTImu2Cam() {
    long cPtr = A9VSMobileJNI.CameraCalibration_tImu2Cam_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Point3d(cPtr, false);
  }

  public double getTd() {
    return A9VSMobileJNI.CameraCalibration_td_get(swigCPtr, this);
  }

  public double getTr() {
    return A9VSMobileJNI.CameraCalibration_tr_get(swigCPtr, this);
  }

  public void setProjParams(CameraCalibrationParams value) {
    // A null value is sent as pointer 0 through getCPtr.
    A9VSMobileJNI.CameraCalibration_projParams_set(swigCPtr, this, CameraCalibrationParams.getCPtr(value), value);
  }

  public void setQImu2Cam(Quaterniond value) {
    A9VSMobileJNI.CameraCalibration_qImu2Cam_set(swigCPtr, this, Quaterniond.getCPtr(value), value);
  }

  public void setSigma(double value) {
    A9VSMobileJNI.CameraCalibration_sigma_set(swigCPtr, this, value);
  }

  public void setTImu2Cam(Point3d value) {
    A9VSMobileJNI.CameraCalibration_tImu2Cam_set(swigCPtr, this, Point3d.getCPtr(value), value);
  }

  public void setTd(double value) {
    A9VSMobileJNI.CameraCalibration_td_set(swigCPtr, this, value);
  }

  public void setTr(double value) {
    A9VSMobileJNI.CameraCalibration_tr_set(swigCPtr, this, value);
  }

}
