/*
 * Wraps a native pair of a TheseusVector3f value and a validity flag, so callers read getValid to
 * know whether getData holds a usable vector. The default constructor allocates an owned native
 * pair.
 */
package com.a9.vs.mobile.library.impl.jni;

public class TheseusVector3fReturnValue {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public TheseusVector3fReturnValue(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public TheseusVector3fReturnValue() {
    this(A9VSMobileJNI.new_TheseusVector3fReturnValue(), true);
  }
  
  public static long getCPtr(TheseusVector3fReturnValue obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_TheseusVector3fReturnValue(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void setData(TheseusVector3f value) {
    // setData sends pointer zero for a null vector, since getCPtr maps null to zero.
    A9VSMobileJNI.TheseusVector3fReturnValue_data_set(swigCPtr, this, TheseusVector3f.getCPtr(value), value);
  }
  
  public TheseusVector3f getData() {
    long cPtr = A9VSMobileJNI.TheseusVector3fReturnValue_data_get(swigCPtr, this);
    // The vector is wrapped without ownership, so deleting it leaves the native data alone.
    return (cPtr == 0) ? null : new TheseusVector3f(cPtr, false);
  }
  
  public void setValid(boolean value) {
    A9VSMobileJNI.TheseusVector3fReturnValue_valid_set(swigCPtr, this, value);
  }
  
  public boolean getValid() {
    return A9VSMobileJNI.TheseusVector3fReturnValue_valid_get(swigCPtr, this);
  }
  
}
