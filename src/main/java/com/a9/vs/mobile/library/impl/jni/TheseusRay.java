/*
 * Wraps a native ray made of an origin and a direction, both TheseusVector3f values read and
 * written through the JNI bridge. The default constructor allocates and owns the native ray.
 */
package com.a9.vs.mobile.library.impl.jni;

public class TheseusRay {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public TheseusRay(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public TheseusRay() {
    this(A9VSMobileJNI.new_TheseusRay(), true);
  }
  
  public static long getCPtr(TheseusRay obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_TheseusRay(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void setOrigin(TheseusVector3f value) {
    // Passing null sends pointer zero for the vector, since getCPtr maps null to zero.
    A9VSMobileJNI.TheseusRay_origin_set(swigCPtr, this, TheseusVector3f.getCPtr(value), value);
  }
  
  public TheseusVector3f getOrigin() {
    long cPtr = A9VSMobileJNI.TheseusRay_origin_get(swigCPtr, this);
    // The returned vector is built with ownership false, so its delete and finalize never free the
    // native vector.
    return (cPtr == 0) ? null : new TheseusVector3f(cPtr, false);
  }
  
  public void setDirection(TheseusVector3f value) {
    A9VSMobileJNI.TheseusRay_direction_set(swigCPtr, this, TheseusVector3f.getCPtr(value), value);
  }
  
  public TheseusVector3f getDirection() {
    long cPtr = A9VSMobileJNI.TheseusRay_direction_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TheseusVector3f(cPtr, false);
  }
  
}
