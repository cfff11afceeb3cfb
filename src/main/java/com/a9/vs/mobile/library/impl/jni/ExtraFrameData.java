/*
 * Carries per-frame metadata kept in native memory: display and focus regions, field of view, a
 * flat flag, a screen orientation and a timestamp. Every accessor reads or writes one field
 * through A9VSMobileJNI using the stored address. The two regions are returned as FrameROI objects
 * that do not own their memory, and the record itself is freed by delete or finalize.
 */
package com.a9.vs.mobile.library.impl.jni;

public class ExtraFrameData {
  private transient long swigCPtr;
  /**
   * Set only by the no-argument constructor path or by a caller passing true, and it decides
   * whether delete frees the native record.
   */
  protected transient boolean swigCMemOwn;

  public ExtraFrameData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public ExtraFrameData() {
    this(A9VSMobileJNI.new_ExtraFrameData(), true);
  }

  public static long getCPtr(ExtraFrameData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Resets ownership before the native free and zeroes the address, so repeated calls free nothing
   * twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_ExtraFrameData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public FrameROI getDisplayROI() {
    long cPtr = A9VSMobileJNI.ExtraFrameData_displayROI_get(swigCPtr, this);
    // Built with ownership false, so deleting this FrameROI does not free the region's native
    // memory.
    return (cPtr == 0) ? null : new FrameROI(cPtr, false);
  }

  public double getFieldOfView() {
    return A9VSMobileJNI.ExtraFrameData_fieldOfView_get(swigCPtr, this);
  }

  public boolean getFlat() {
    return A9VSMobileJNI.ExtraFrameData_flat_get(swigCPtr, this);
  }

  public FrameROI getFocusROI() {
    long cPtr = A9VSMobileJNI.ExtraFrameData_focusROI_get(swigCPtr, this);
    return (cPtr == 0) ? null : new FrameROI(cPtr, false);
  }

  /**
   * The orientation is a raw int passed straight through, and this class applies no range check to
   * it.
   */
  public int getScreenOrient() {
    return A9VSMobileJNI.ExtraFrameData_screenOrient_get(swigCPtr, this);
  }

  public double getTimeStamp() {
    return A9VSMobileJNI.ExtraFrameData_timeStamp_get(swigCPtr, this);
  }

  public void setDisplayROI(FrameROI value) {
    // A null value is sent as address 0 by FrameROI.getCPtr.
    A9VSMobileJNI.ExtraFrameData_displayROI_set(swigCPtr, this, FrameROI.getCPtr(value), value);
  }

  public void setFieldOfView(double value) {
    A9VSMobileJNI.ExtraFrameData_fieldOfView_set(swigCPtr, this, value);
  }

  public void setFlat(boolean value) {
    A9VSMobileJNI.ExtraFrameData_flat_set(swigCPtr, this, value);
  }

  public void setFocusROI(FrameROI value) {
    A9VSMobileJNI.ExtraFrameData_focusROI_set(swigCPtr, this, FrameROI.getCPtr(value), value);
  }

  public void setScreenOrient(int value) {
    A9VSMobileJNI.ExtraFrameData_screenOrient_set(swigCPtr, this, value);
  }

  public void setTimeStamp(double value) {
    A9VSMobileJNI.ExtraFrameData_timeStamp_set(swigCPtr, this, value);
  }

}
