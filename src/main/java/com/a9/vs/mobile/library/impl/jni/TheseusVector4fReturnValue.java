/*
 * Wraps a native record that pairs a TheseusVector4f with a valid flag. Each accessor hands the
 * held pointer to A9VSMobileJNI, and delete frees the native record only when this wrapper owns
 * it.
 */
package com.a9.vs.mobile.library.impl.jni;

public class TheseusVector4fReturnValue {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public TheseusVector4fReturnValue(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public TheseusVector4fReturnValue() {
    this(A9VSMobileJNI.new_TheseusVector4fReturnValue(), true);
  }

  public static long getCPtr(TheseusVector4fReturnValue obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Can be called more than once. The ownership flag is cleared before the native free and the
   * pointer is zeroed after it, so a second call, including the one from finalize, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_TheseusVector4fReturnValue(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  public void setData(TheseusVector4f value) {
    A9VSMobileJNI.TheseusVector4fReturnValue_data_set(swigCPtr, this, TheseusVector4f.getCPtr(value), value);
  }

  public TheseusVector4f getData() {
    long cPtr = A9VSMobileJNI.TheseusVector4fReturnValue_data_get(swigCPtr, this);
    // A nonzero pointer is wrapped with ownership false, so deleting the returned vector frees
    // nothing.
    return (cPtr == 0) ? null : new TheseusVector4f(cPtr, false);
  }

  public void setValid(boolean value) {
    A9VSMobileJNI.TheseusVector4fReturnValue_valid_set(swigCPtr, this, value);
  }

  public boolean getValid() {
    return A9VSMobileJNI.TheseusVector4fReturnValue_valid_get(swigCPtr, this);
  }

}
