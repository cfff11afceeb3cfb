/*
 * Wraps a native float matrix whose size comes from cols and rows, offering bulk access through
 * setData and getData arrays and single-element access through get and set. Every call forwards
 * the native address and the wrapper to A9VSMobileJNI.
 */
package com.a9.vs.mobile.library.impl.jni;

public class TheseusMatrix3f {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public TheseusMatrix3f(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public TheseusMatrix3f() {
    this(A9VSMobileJNI.new_TheseusMatrix3f(), true);
  }
  
  public static long getCPtr(TheseusMatrix3f obj) {
    // Returns 0 for null so a missing matrix is passed as a zero address.
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_TheseusMatrix3f(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void finalize() {
    delete();
  }
  
  public void setData(float[] value) {
    A9VSMobileJNI.TheseusMatrix3f_data_set(swigCPtr, this, value);
  }
  
  public float[] getData() {
    return A9VSMobileJNI.TheseusMatrix3f_data_get(swigCPtr, this);
  }
  
  public long cols() {
    return A9VSMobileJNI.TheseusMatrix3f_cols(swigCPtr, this);
  }
  
  public long rows() {
    return A9VSMobileJNI.TheseusMatrix3f_rows(swigCPtr, this);
  }
  
  /**
   * Column index comes first, then row; no bounds check happens on the Java side.
   */
  public float get(long c, long r) {
    return A9VSMobileJNI.TheseusMatrix3f_get(swigCPtr, this, c, r);
  }
  
  public void set(long c, long r, float v) {
    A9VSMobileJNI.TheseusMatrix3f_set(swigCPtr, this, c, r, v);
  }
  
}
