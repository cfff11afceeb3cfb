/*
 * Wraps a native per-frame view record that holds camera-to-world and projection matrices, a
 * display region, an image, camera intrinsics, lighting parameters and screen orientation. Each
 * property has a getter and a setter that forward swigCPtr and this object to A9VSMobileJNI.
 * Object getters return non-owning wrappers over fields inside this record, so deleting one never
 * frees part of it. TextureKeyFrame and TheseusARTelemetryData hold this record and hand out views
 * of it the same way.
 */
package com.a9.vs.mobile.library.impl.jni;

public class TheseusARViewData {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public TheseusARViewData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public TheseusARViewData() {
    this(A9VSMobileJNI.new_TheseusARViewData(), true);
  }

  public static long getCPtr(TheseusARViewData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the native record only when owned, and clears the pointer so later calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_TheseusARViewData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  /**
   * Null only when native code returns pointer 0. Otherwise the matrix view is tied to this
   * record's memory.
   */
  public TheseusMatrix4f getCameraToWorldTransform() {
    long cPtr = A9VSMobileJNI.TheseusARViewData_cameraToWorldTransform_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TheseusMatrix4f(cPtr, false);
  }

  public FrameROI getDisplayROI() {
    long cPtr = A9VSMobileJNI.TheseusARViewData_displayROI_get(swigCPtr, this);
    return (cPtr == 0) ? null : new FrameROI(cPtr, false);
  }

  public ImageBuffer getImage() {
    long cPtr = A9VSMobileJNI.TheseusARViewData_image_get(swigCPtr, this);
    return (cPtr == 0) ? null : new ImageBuffer(cPtr, false);
  }

  public CameraIntrinsics getIntrinsics() {
    long cPtr = A9VSMobileJNI.TheseusARViewData_intrinsics_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CameraIntrinsics(cPtr, false);
  }

  public TheseusLightingParameters getLightingParameters() {
    long cPtr = A9VSMobileJNI.TheseusARViewData_lightingParameters_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TheseusLightingParameters(cPtr, false);
  }

  public TheseusMatrix4f getProjectionTransform() {
    long cPtr = A9VSMobileJNI.TheseusARViewData_projectionTransform_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TheseusMatrix4f(cPtr, false);
  }

  /**
   * The orientation comes back as an integer and is mapped through Orientation.swigToEnum.
   */
  public Orientation getScreenOrientation() {
    return Orientation.swigToEnum(A9VSMobileJNI.TheseusARViewData_screenOrientation_get(swigCPtr, this));
  }

  /**
   * Sends both the pointer and the Java object. A null matrix sends pointer 0, and native code
   * decides what that means.
   */
  public void setCameraToWorldTransform(TheseusMatrix4f value) {
    A9VSMobileJNI.TheseusARViewData_cameraToWorldTransform_set(swigCPtr, this, TheseusMatrix4f.getCPtr(value), value);
  }

  public void setDisplayROI(FrameROI value) {
    A9VSMobileJNI.TheseusARViewData_displayROI_set(swigCPtr, this, FrameROI.getCPtr(value), value);
  }

  public void setImage(ImageBuffer value) {
    A9VSMobileJNI.TheseusARViewData_image_set(swigCPtr, this, ImageBuffer.getCPtr(value), value);
  }

  public void setIntrinsics(CameraIntrinsics value) {
    A9VSMobileJNI.TheseusARViewData_intrinsics_set(swigCPtr, this, CameraIntrinsics.getCPtr(value), value);
  }

  public void setLightingParameters(TheseusLightingParameters value) {
    A9VSMobileJNI.TheseusARViewData_lightingParameters_set(swigCPtr, this, TheseusLightingParameters.getCPtr(value), value);
  }

  public void setProjectionTransform(TheseusMatrix4f value) {
    A9VSMobileJNI.TheseusARViewData_projectionTransform_set(swigCPtr, this, TheseusMatrix4f.getCPtr(value), value);
  }

  /**
   * A null orientation throws NullPointerException at swigValue before the native call.
   */
  public void setScreenOrientation(Orientation value) {
    A9VSMobileJNI.TheseusARViewData_screenOrientation_set(swigCPtr, this, value.swigValue());
  }

}
