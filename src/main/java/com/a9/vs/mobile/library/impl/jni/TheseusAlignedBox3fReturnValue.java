/*
 * Wraps a native result that pairs an AlignedBox3f with a valid flag stored beside it, reached
 * through swigCPtr. Getters and setters forward the pointer and this object to A9VSMobileJNI.
 * Instances from the no-arg constructor own their native memory, and delete frees it.
 */
package com.a9.vs.mobile.library.impl.jni;

public class TheseusAlignedBox3fReturnValue {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public TheseusAlignedBox3fReturnValue(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public TheseusAlignedBox3fReturnValue() {
    this(A9VSMobileJNI.new_TheseusAlignedBox3fReturnValue(), true);
  }

  public static long getCPtr(TheseusAlignedBox3fReturnValue obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Repeated calls do nothing because the pointer is zeroed and ownership is cleared before the
   * free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_TheseusAlignedBox3fReturnValue(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  /**
   * Returns a non-owning box view, or null when the native pointer is 0.
   */
  public AlignedBox3f getData() {
    long cPtr = A9VSMobileJNI.TheseusAlignedBox3fReturnValue_data_get(swigCPtr, this);
    return (cPtr == 0) ? null : new AlignedBox3f(cPtr, false);
  }

  public boolean getValid() {
    return A9VSMobileJNI.TheseusAlignedBox3fReturnValue_valid_get(swigCPtr, this);
  }

  public void setData(AlignedBox3f value) {
    A9VSMobileJNI.TheseusAlignedBox3fReturnValue_data_set(swigCPtr, this, AlignedBox3f.getCPtr(value), value);
  }

  public void setValid(boolean value) {
    A9VSMobileJNI.TheseusAlignedBox3fReturnValue_valid_set(swigCPtr, this, value);
  }

}
