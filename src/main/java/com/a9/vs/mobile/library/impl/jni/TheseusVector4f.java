/*
 * Wraps a native float vector with element access by row and column, shape queries through rows
 * and cols, and bulk transfer as a Java float array via setData and getData. The default
 * constructor allocates a native vector that this wrapper owns.
 */
package com.a9.vs.mobile.library.impl.jni;

public class TheseusVector4f {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public TheseusVector4f(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public TheseusVector4f() {
    this(A9VSMobileJNI.new_TheseusVector4f(), true);
  }
  
  public static long getCPtr(TheseusVector4f obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Ownership is cleared before the native free, so a later finalize or repeated delete does
      // not free again.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_TheseusVector4f(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public float get(long row, long col) {
    return A9VSMobileJNI.TheseusVector4f_get(swigCPtr, this, row, col);
  }
  
  public void set(long row, long col, float value) {
    A9VSMobileJNI.TheseusVector4f_set(swigCPtr, this, row, col, value);
  }
  
  public long cols() {
    return A9VSMobileJNI.TheseusVector4f_cols(swigCPtr, this);
  }
  
  public long rows() {
    return A9VSMobileJNI.TheseusVector4f_rows(swigCPtr, this);
  }
  
  public void setData(float[] value) {
    A9VSMobileJNI.TheseusVector4f_data_set(swigCPtr, this, value);
  }
  
  public float[] getData() {
    return A9VSMobileJNI.TheseusVector4f_data_get(swigCPtr, this);
  }
  
}
