/*
 * Wraps a native processing-settings record holding three enum fields, a multithreading flag, two
 * integer frame counts and a double multiplier. Enum fields cross to native code as their integer
 * swigValue and come back through each enum's swigToEnum, while primitive fields pass unchanged.
 * Each accessor works on the record named by the stored pointer. The no-argument constructor
 * allocates a record owned by this wrapper.
 */
package com.a9.vs.mobile.library.impl.jni;

public class ProcessProperty {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public ProcessProperty(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public ProcessProperty() {
    this(A9VSMobileJNI.new_ProcessProperty(), true);
  }
  
  public static long getCPtr(ProcessProperty obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_ProcessProperty(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void finalize() {
    delete();
  }
  
  public CameraMode getCameraMode() {
    // Converting the value back depends on CameraMode.swigToEnum recognizing the native integer.
    return CameraMode.swigToEnum(A9VSMobileJNI.ProcessProperty_cameraMode_get(swigCPtr, this));
  }
  
  public boolean getMultiThread() {
    return A9VSMobileJNI.ProcessProperty_multiThread_get(swigCPtr, this);
  }
  
  public int getNumFrameToRunLargeFrame() {
    return A9VSMobileJNI.ProcessProperty_numFrameToRunLargeFrame_get(swigCPtr, this);
  }
  
  public int getNumFrameToRunQR() {
    return A9VSMobileJNI.ProcessProperty_numFrameToRunQR_get(swigCPtr, this);
  }
  
  public Orientation getOrient() {
    return Orientation.swigToEnum(A9VSMobileJNI.ProcessProperty_orient_get(swigCPtr, this));
  }
  
  public ScanMode getScanMode() {
    return ScanMode.swigToEnum(A9VSMobileJNI.ProcessProperty_scanMode_get(swigCPtr, this));
  }
  
  public double getScreenExtensionMultiplier() {
    return A9VSMobileJNI.ProcessProperty_screenExtensionMultiplier_get(swigCPtr, this);
  }
  
  public void setCameraMode(CameraMode value) {
    // A null argument throws NullPointerException at swigValue() before the native setter runs;
    // the same holds for setOrient and setScanMode.
    A9VSMobileJNI.ProcessProperty_cameraMode_set(swigCPtr, this, value.swigValue());
  }
  
  public void setMultiThread(boolean value) {
    A9VSMobileJNI.ProcessProperty_multiThread_set(swigCPtr, this, value);
  }
  
  public void setNumFrameToRunLargeFrame(int value) {
    // The int is passed unchanged, and the Java side does no range check.
    A9VSMobileJNI.ProcessProperty_numFrameToRunLargeFrame_set(swigCPtr, this, value);
  }
  
  public void setNumFrameToRunQR(int value) {
    A9VSMobileJNI.ProcessProperty_numFrameToRunQR_set(swigCPtr, this, value);
  }
  
  public void setOrient(Orientation value) {
    A9VSMobileJNI.ProcessProperty_orient_set(swigCPtr, this, value.swigValue());
  }
  
  public void setScanMode(ScanMode value) {
    A9VSMobileJNI.ProcessProperty_scanMode_set(swigCPtr, this, value.swigValue());
  }
  
  public void setScreenExtensionMultiplier(double value) {
    A9VSMobileJNI.ProcessProperty_screenExtensionMultiplier_set(swigCPtr, this, value);
  }
}
