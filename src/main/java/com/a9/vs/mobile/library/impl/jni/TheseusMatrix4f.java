/*
 * Exposes a native float matrix: whole contents move as a float[] through setData and getData,
 * single entries through get and set, and cols and rows report its size from native code. The
 * no-argument constructor owns the matrix and delete frees it once.
 */
package com.a9.vs.mobile.library.impl.jni;

public class TheseusMatrix4f {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public TheseusMatrix4f(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public TheseusMatrix4f() {
    this(A9VSMobileJNI.new_TheseusMatrix4f(), true);
  }
  
  public static long getCPtr(TheseusMatrix4f obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_TheseusMatrix4f(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void finalize() {
    // Finalize only calls delete, which is a no-op once the address is zero.
    delete();
  }
  
  public void setData(float[] value) {
    A9VSMobileJNI.TheseusMatrix4f_data_set(swigCPtr, this, value);
  }
  
  public float[] getData() {
    return A9VSMobileJNI.TheseusMatrix4f_data_get(swigCPtr, this);
  }
  
  public long cols() {
    return A9VSMobileJNI.TheseusMatrix4f_cols(swigCPtr, this);
  }
  
  public long rows() {
    return A9VSMobileJNI.TheseusMatrix4f_rows(swigCPtr, this);
  }
  
  /**
   * Arguments go column then row, matching set below.
   */
  public float get(long c, long r) {
    return A9VSMobileJNI.TheseusMatrix4f_get(swigCPtr, this, c, r);
  }
  
  public void set(long c, long r, float v) {
    A9VSMobileJNI.TheseusMatrix4f_set(swigCPtr, this, c, r, v);
  }
  
}
