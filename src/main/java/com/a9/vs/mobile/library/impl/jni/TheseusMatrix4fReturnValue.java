/*
 * Wraps a native result that pairs a validity flag with a matrix, each stored in its own native
 * field.
 */
package com.a9.vs.mobile.library.impl.jni;

public class TheseusMatrix4fReturnValue {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public TheseusMatrix4fReturnValue(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public TheseusMatrix4fReturnValue() {
    this(A9VSMobileJNI.new_TheseusMatrix4fReturnValue(), true);
  }
  
  public static long getCPtr(TheseusMatrix4fReturnValue obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_TheseusMatrix4fReturnValue(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void finalize() {
    delete();
  }
  
  public void setValid(boolean value) {
    A9VSMobileJNI.TheseusMatrix4fReturnValue_valid_set(swigCPtr, this, value);
  }
  
  public boolean getValid() {
    // The flag and the matrix are separate fields; nothing here stops getData from returning a
    // matrix when this is false.
    return A9VSMobileJNI.TheseusMatrix4fReturnValue_valid_get(swigCPtr, this);
  }
  
  public void setData(TheseusMatrix4f value) {
    // Sends the matrix's address from getCPtr, so null goes through as 0.
    A9VSMobileJNI.TheseusMatrix4fReturnValue_data_set(swigCPtr, this, TheseusMatrix4f.getCPtr(value), value);
  }
  
  public TheseusMatrix4f getData() {
    // The returned matrix has ownership false, so its delete never frees the result's native
    // field; a zero address gives null.
    long cPtr = A9VSMobileJNI.TheseusMatrix4fReturnValue_data_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TheseusMatrix4f(cPtr, false);
  }
  
}
