/*
 * Holds an ImageBuffer on the native side and exposes complete(), which Java subclasses may
 * override. The constructor creates an owned native object and registers this Java object with it
 * through director_connect. The ownership methods move responsibility for freeing between Java and
 * native code.
 */
package com.a9.vs.mobile.library.impl.jni;

public class ImageBufferCallback {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public ImageBufferCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ImageBufferCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_ImageBufferCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ImageBufferCallback() {
    this(A9VSMobileJNI.new_ImageBufferCallback(), true);
    // Must run after this(...), because it needs the handle and ownership flag that the delegated
    // constructor has just set.
    A9VSMobileJNI.ImageBufferCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void setBuffer(ImageBuffer value) {
    A9VSMobileJNI.ImageBufferCallback_buffer_set(swigCPtr, this, ImageBuffer.getCPtr(value), value);
  }

  /**
   * The result is non-owning, so deleting it leaves the callback's buffer alone. A zero handle
   * yields null.
   */
  public ImageBuffer getBuffer() {
    long cPtr = A9VSMobileJNI.ImageBufferCallback_buffer_get(swigCPtr, this);
    return (cPtr == 0) ? null : new ImageBuffer(cPtr, false);
  }

  public void complete() {
    // The plain class calls the normal native entry. A subclass instance calls the explicit
    // variant instead, so super.complete() from an override reaches the native behaviour rather
    // than dispatching back into Java.
    if (getClass() == ImageBufferCallback.class) A9VSMobileJNI.ImageBufferCallback_complete(swigCPtr, this); else A9VSMobileJNI.ImageBufferCallback_completeSwigExplicitImageBufferCallback(swigCPtr, this);
  }

  protected void swigDirectorDisconnect() {
    // Clearing ownership first means delete() only zeroes the handle and leaves the native object
    // alive.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    A9VSMobileJNI.ImageBufferCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    A9VSMobileJNI.ImageBufferCallback_change_ownership(this, swigCPtr, true);
  }

}
