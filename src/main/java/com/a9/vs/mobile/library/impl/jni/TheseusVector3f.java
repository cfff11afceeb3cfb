/*
 * Wraps a native float vector addressed by row and column, with rows and cols reporting its shape
 * from native code and setData and getData moving its contents as a Java float array. The default
 * constructor allocates an owned native vector.
 */
package com.a9.vs.mobile.library.impl.jni;

public class TheseusVector3f {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public TheseusVector3f(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public TheseusVector3f() {
    this(A9VSMobileJNI.new_TheseusVector3f(), true);
  }
  
  public static long getCPtr(TheseusVector3f obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_TheseusVector3f(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public float get(long row, long col) {
    // Row and column are passed unchanged to native code; no bounds check happens on the Java
    // side.
    return A9VSMobileJNI.TheseusVector3f_get(swigCPtr, this, row, col);
  }
  
  public void set(long row, long col, float value) {
    A9VSMobileJNI.TheseusVector3f_set(swigCPtr, this, row, col, value);
  }
  
  public long cols() {
    return A9VSMobileJNI.TheseusVector3f_cols(swigCPtr, this);
  }
  
  public long rows() {
    return A9VSMobileJNI.TheseusVector3f_rows(swigCPtr, this);
  }
  
  public void setData(float[] value) {
    // The array crosses into native code as is; its length is not checked here.
    A9VSMobileJNI.TheseusVector3f_data_set(swigCPtr, this, value);
  }
  
  public float[] getData() {
    return A9VSMobileJNI.TheseusVector3f_data_get(swigCPtr, this);
  }
  
}
