/*
 * Wraps a native result pair of a Point3f value and a validity flag; getValid tells whether the
 * data is meaningful. The default constructor creates a native pair that this wrapper owns and
 * later frees.
 */
package com.a9.vs.mobile.library.impl.jni;

public class TheseusPoint3fReturnValue {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public TheseusPoint3fReturnValue(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public TheseusPoint3fReturnValue() {
    this(A9VSMobileJNI.new_TheseusPoint3fReturnValue(), true);
  }
  
  public static long getCPtr(TheseusPoint3fReturnValue obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Ownership is dropped before the free, so repeated delete calls, including the one from
      // finalize, release the object once.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_TheseusPoint3fReturnValue(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void setData(Point3f value) {
    A9VSMobileJNI.TheseusPoint3fReturnValue_data_set(swigCPtr, this, Point3f.getCPtr(value), value);
  }
  
  public Point3f getData() {
    long cPtr = A9VSMobileJNI.TheseusPoint3fReturnValue_data_get(swigCPtr, this);
    // A zero native pointer yields null instead of a wrapper.
    return (cPtr == 0) ? null : new Point3f(cPtr, false);
  }
  
  public void setValid(boolean value) {
    A9VSMobileJNI.TheseusPoint3fReturnValue_valid_set(swigCPtr, this, value);
  }
  
  public boolean getValid() {
    return A9VSMobileJNI.TheseusPoint3fReturnValue_valid_get(swigCPtr, this);
  }
  
}
