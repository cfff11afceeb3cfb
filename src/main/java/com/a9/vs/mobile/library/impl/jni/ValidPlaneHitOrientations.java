/*
 * Exposes a native record of boolean flags through getter and setter pairs. Each pair forwards the
 * held pointer and this wrapper to A9VSMobileJNI. No flag is cached in Java, so every read
 * reflects the native record, and two wrappers around one pointer see each other's writes.
 */
package com.a9.vs.mobile.library.impl.jni;

public class ValidPlaneHitOrientations {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * With cMemoryOwn true, delete frees the native record. With false, this object only refers to a
   * record whose release happens elsewhere.
   */
  public ValidPlaneHitOrientations(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public ValidPlaneHitOrientations() {
    this(A9VSMobileJNI.new_ValidPlaneHitOrientations(), true);
  }

  public static long getCPtr(ValidPlaneHitOrientations obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * After delete the pointer is 0, and each accessor below would pass that 0 to native code, so
   * accessors should not be called on a deleted wrapper.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_ValidPlaneHitOrientations(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  public void setUnknown(boolean value) {
    A9VSMobileJNI.ValidPlaneHitOrientations_unknown_set(swigCPtr, this, value);
  }

  public boolean getUnknown() {
    return A9VSMobileJNI.ValidPlaneHitOrientations_unknown_get(swigCPtr, this);
  }

  public void setVertical(boolean value) {
    A9VSMobileJNI.ValidPlaneHitOrientations_vertical_set(swigCPtr, this, value);
  }

  public boolean getVertical() {
    return A9VSMobileJNI.ValidPlaneHitOrientations_vertical_get(swigCPtr, this);
  }

  public void setHorizontal_up(boolean value) {
    A9VSMobileJNI.ValidPlaneHitOrientations_horizontal_up_set(swigCPtr, this, value);
  }

  public boolean getHorizontal_up() {
    return A9VSMobileJNI.ValidPlaneHitOrientations_horizontal_up_get(swigCPtr, this);
  }

  public void setHorizontal_down(boolean value) {
    A9VSMobileJNI.ValidPlaneHitOrientations_horizontal_down_set(swigCPtr, this, value);
  }

  public boolean getHorizontal_down() {
    return A9VSMobileJNI.ValidPlaneHitOrientations_horizontal_down_get(swigCPtr, this);
  }

  public void setAllowHitOnBackOfPlanes(boolean value) {
    A9VSMobileJNI.ValidPlaneHitOrientations_allowHitOnBackOfPlanes_set(swigCPtr, this, value);
  }

  public boolean getAllowHitOnBackOfPlanes() {
    return A9VSMobileJNI.ValidPlaneHitOrientations_allowHitOnBackOfPlanes_get(swigCPtr, this);
  }

}
