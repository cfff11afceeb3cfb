/*
 * Wraps a native record of four boolean flags, one for each plane orientation, and each flag is
 * read and written through its own JNI call. Owned instances, including any made with the
 * no-argument constructor, free the record in delete, which finalize also runs.
 */
package com.a9.vs.mobile.library.impl.jni;

public class ValidPlaneOrientations {
  /**
   * Zero once delete has run; the accessors still pass it to native code, so none of them may be
   * called after delete.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * Wraps an existing native record; with cMemoryOwn false this object never frees it, so the
   * record's owner must keep it alive while this wrapper is used.
   */
  public ValidPlaneOrientations(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public ValidPlaneOrientations() {
    this(A9VSMobileJNI.new_ValidPlaneOrientations(), true);
  }

  /**
   * Returns 0 for null, so callers can pass a null wrapper as a null native pointer.
   */
  public static long getCPtr(ValidPlaneOrientations obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Synchronized so an explicit delete and finalize cannot both free the record; the flag is
   * cleared before the native free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_ValidPlaneOrientations(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  public boolean getHorizontal_down() {
    return A9VSMobileJNI.ValidPlaneOrientations_horizontal_down_get(swigCPtr, this);
  }

  public boolean getHorizontal_up() {
    return A9VSMobileJNI.ValidPlaneOrientations_horizontal_up_get(swigCPtr, this);
  }

  public boolean getUnknown() {
    return A9VSMobileJNI.ValidPlaneOrientations_unknown_get(swigCPtr, this);
  }

  public boolean getVertical() {
    return A9VSMobileJNI.ValidPlaneOrientations_vertical_get(swigCPtr, this);
  }

  /**
   * Each setter writes only its own flag, and the other flags keep their values.
   */
  public void setHorizontal_down(boolean value) {
    A9VSMobileJNI.ValidPlaneOrientations_horizontal_down_set(swigCPtr, this, value);
  }

  public void setHorizontal_up(boolean value) {
    A9VSMobileJNI.ValidPlaneOrientations_horizontal_up_set(swigCPtr, this, value);
  }

  public void setUnknown(boolean value) {
    A9VSMobileJNI.ValidPlaneOrientations_unknown_set(swigCPtr, this, value);
  }

  public void setVertical(boolean value) {
    A9VSMobileJNI.ValidPlaneOrientations_vertical_set(swigCPtr, this, value);
  }

}
