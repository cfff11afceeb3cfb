/*
 * Wraps a native result pair of a Point2i value and a validity flag, so a caller checks getValid
 * before trusting getData. The default constructor allocates and owns the native pair.
 */
package com.a9.vs.mobile.library.impl.jni;

public class TheseusPoint2iReturnValue {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public TheseusPoint2iReturnValue(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public TheseusPoint2iReturnValue() {
    this(A9VSMobileJNI.new_TheseusPoint2iReturnValue(), true);
  }
  
  public static long getCPtr(TheseusPoint2iReturnValue obj) {
    // A null wrapper maps to pointer zero, which is what setData passes to the bridge when given
    // null.
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_TheseusPoint2iReturnValue(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void setData(Point2i value) {
    A9VSMobileJNI.TheseusPoint2iReturnValue_data_set(swigCPtr, this, Point2i.getCPtr(value), value);
  }
  
  public Point2i getData() {
    long cPtr = A9VSMobileJNI.TheseusPoint2iReturnValue_data_get(swigCPtr, this);
    // The returned point does not own its memory, so deleting it frees nothing.
    return (cPtr == 0) ? null : new Point2i(cPtr, false);
  }
  
  public void setValid(boolean value) {
    A9VSMobileJNI.TheseusPoint2iReturnValue_valid_set(swigCPtr, this, value);
  }
  
  public boolean getValid() {
    return A9VSMobileJNI.TheseusPoint2iReturnValue_valid_get(swigCPtr, this);
  }
  
}
