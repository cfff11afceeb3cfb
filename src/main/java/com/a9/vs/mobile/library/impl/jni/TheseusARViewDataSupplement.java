/*
 * Wraps a native record that holds an algorithm ID string and a floor-mask ImageBuffer. Its
 * getters and setters forward swigCPtr and this object to A9VSMobileJNI. The no-arg constructor
 * allocates and owns the record, and delete frees it at most once.
 */
package com.a9.vs.mobile.library.impl.jni;

public class TheseusARViewDataSupplement {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public TheseusARViewDataSupplement(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public TheseusARViewDataSupplement() {
    this(A9VSMobileJNI.new_TheseusARViewDataSupplement(), true);
  }

  public static long getCPtr(TheseusARViewDataSupplement obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Drops ownership before freeing and zeroes the pointer, so the finalizer never frees the record
   * twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_TheseusARViewDataSupplement(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public String getAlgorithmID() {
    return A9VSMobileJNI.TheseusARViewDataSupplement_algorithmID_get(swigCPtr, this);
  }

  /**
   * Null for pointer 0. Otherwise it returns a non-owning view, so deleting it leaves the mask
   * inside the record.
   */
  public ImageBuffer getFloorMask() {
    long cPtr = A9VSMobileJNI.TheseusARViewDataSupplement_floorMask_get(swigCPtr, this);
    return (cPtr == 0) ? null : new ImageBuffer(cPtr, false);
  }

  public void setAlgorithmID(String value) {
    A9VSMobileJNI.TheseusARViewDataSupplement_algorithmID_set(swigCPtr, this, value);
  }

  public void setFloorMask(ImageBuffer value) {
    A9VSMobileJNI.TheseusARViewDataSupplement_floorMask_set(swigCPtr, this, ImageBuffer.getCPtr(value), value);
  }

}
