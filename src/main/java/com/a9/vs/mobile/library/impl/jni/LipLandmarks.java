/*
 * Wraps a native struct holding two point vectors. The getters hand out wrappers that do not own
 * the vectors, and the setters replace the vectors through their native pointers.
 */
package com.a9.vs.mobile.library.impl.jni;

/**
 * A struct that can hold inner and outer lip landmarks.
 */
public class LipLandmarks {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;
  public LipLandmarks(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public LipLandmarks() {
    this(A9VSMobileJNI.new_LipLandmarks(), true);
  }
  
  public static long getCPtr(LipLandmarks obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_LipLandmarks(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public VectorOfPoint2f getInnerLips() {
    long cPtr = A9VSMobileJNI.LipLandmarks_innerLips_get(swigCPtr, this);
    // A zero pointer comes back as null; otherwise the wrapper is built with ownership false, so
    // deleting it never frees the vector, which belongs to the native struct.
    return (cPtr == 0) ? null : new VectorOfPoint2f(cPtr, false);
  }

  public VectorOfPoint2f getOuterLips() {
    long cPtr = A9VSMobileJNI.LipLandmarks_outerLips_get(swigCPtr, this);
    return (cPtr == 0) ? null : new VectorOfPoint2f(cPtr, false);
  }

  public void setInnerLips(VectorOfPoint2f innerLips) {
    // The vector is passed by pointer, and a null argument becomes a zero pointer.
    A9VSMobileJNI.LipLandmarks_innerLips_set(swigCPtr, this, VectorOfPoint2f.getCPtr(innerLips), innerLips);
  }

  public void setOuterLips(VectorOfPoint2f outerLips) {
    A9VSMobileJNI.LipLandmarks_outerLips_set(swigCPtr, this, VectorOfPoint2f.getCPtr(outerLips), outerLips);
  }

}
