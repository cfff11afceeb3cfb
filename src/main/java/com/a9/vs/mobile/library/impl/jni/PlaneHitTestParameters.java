/*
 * Wraps a native record of boolean plane hit-test options, read and written one flag at a time
 * through A9VSMobileJNI using the stored pointer. The no-argument constructor allocates a record
 * this wrapper owns. The pointer constructor adopts an existing record and frees it later only if
 * cMemoryOwn is true.
 */
package com.a9.vs.mobile.library.impl.jni;

public class PlaneHitTestParameters {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public PlaneHitTestParameters(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public PlaneHitTestParameters() {
    this(A9VSMobileJNI.new_PlaneHitTestParameters(), true);
  }
  
  public static long getCPtr(PlaneHitTestParameters obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Only an owned record is freed; a borrowed one just has its pointer dropped. Zeroing the
      // pointer makes any further delete() call do nothing.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_PlaneHitTestParameters(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void finalize() {
    delete();
  }
  
  public boolean getCollider() {
    // Passing this alongside the pointer keeps the wrapper reachable during the native call, so
    // its finalizer cannot free the record partway through the call.
    return A9VSMobileJNI.PlaneHitTestParameters_collider_get(swigCPtr, this);
  }
  
  public boolean getEstimated() {
    return A9VSMobileJNI.PlaneHitTestParameters_estimated_get(swigCPtr, this);
  }
  
  public boolean getHorizontal() {
    return A9VSMobileJNI.PlaneHitTestParameters_horizontal_get(swigCPtr, this);
  }
  
  public boolean getInfinite() {
    return A9VSMobileJNI.PlaneHitTestParameters_infinite_get(swigCPtr, this);
  }
  
  public boolean getVertical() {
    return A9VSMobileJNI.PlaneHitTestParameters_vertical_get(swigCPtr, this);
  }
  
  public void setCollider(boolean value) {
    A9VSMobileJNI.PlaneHitTestParameters_collider_set(swigCPtr, this, value);
  }
  
  public void setEstimated(boolean value) {
    A9VSMobileJNI.PlaneHitTestParameters_estimated_set(swigCPtr, this, value);
  }
  
  public void setHorizontal(boolean value) {
    A9VSMobileJNI.PlaneHitTestParameters_horizontal_set(swigCPtr, this, value);
  }
  
  public void setInfinite(boolean value) {
    A9VSMobileJNI.PlaneHitTestParameters_infinite_set(swigCPtr, this, value);
  }
  
  public void setVertical(boolean value) {
    A9VSMobileJNI.PlaneHitTestParameters_vertical_set(swigCPtr, this, value);
  }
}
