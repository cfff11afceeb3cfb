/*
 * Carries error messages between Java and the native library. Construction creates an owned native
 * object and then registers this Java object with it through director_connect. ErrorMessage
 * forwards a level, a tag and a text to native code. The release and take methods move
 * responsibility for freeing between the two sides.
 */
package com.a9.vs.mobile.library.impl.jni;

public class ErrorCallbacks {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public ErrorCallbacks(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ErrorCallbacks obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_ErrorCallbacks(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ErrorCallbacks() {
    this(A9VSMobileJNI.new_ErrorCallbacks(), true);
    // This must follow this(...), because it reads the swigCPtr and swigCMemOwn that the delegated
    // constructor has just set.
    A9VSMobileJNI.ErrorCallbacks_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  /**
   * The level is sent as its integer code, so a null errorLevel throws NullPointerException before
   * any native call.
   */
  public void ErrorMessage(ErrorLevel errorLevel, String tag, String message) {
    A9VSMobileJNI.ErrorCallbacks_ErrorMessage(swigCPtr, this, errorLevel.swigValue(), tag, message);
  }

  /**
   * Ownership is cleared first, so delete() only zeroes the handle and does not free the native
   * object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After this call, delete() and finalize() no longer free the native object, and the native side
   * is told of the change.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    A9VSMobileJNI.ErrorCallbacks_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    A9VSMobileJNI.ErrorCallbacks_change_ownership(this, swigCPtr, true);
  }

}
