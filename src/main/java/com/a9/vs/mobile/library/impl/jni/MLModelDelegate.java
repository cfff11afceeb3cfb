/*
 * Wraps a native model delegate that can call back into Java: the no-argument constructor links
 * the new native object to this instance. predict passes an input image and an output float vector
 * to native code. Ownership can be moved between the Java and native sides.
 */
package com.a9.vs.mobile.library.impl.jni;

public class MLModelDelegate {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;
  public MLModelDelegate(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public MLModelDelegate() {
    this(A9VSMobileJNI.new_MLModelDelegate(), true);
    // This call must come after this(...) has stored the pointer and the ownership flag, because
    // it passes both to the link call.
    A9VSMobileJNI.MLModelDelegate_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
  
  public static long getCPtr(MLModelDelegate obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_MLModelDelegate(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public void predict(ImageBuffer input, VectorOfFloat output) {
    A9VSMobileJNI.MLModelDelegate_predict(swigCPtr, this, ImageBuffer.getCPtr(input), input, VectorOfFloat.getCPtr(output), output);
  }

  protected void swigDirectorDisconnect() {
    // Ownership is cleared first, so delete only zeroes the pointer and does not free the native
    // object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // After this call, delete and finalize no longer free the native object, and the native side
    // is told of the change.
    A9VSMobileJNI.MLModelDelegate_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    A9VSMobileJNI.MLModelDelegate_change_ownership(this, swigCPtr, true);
  }

}
