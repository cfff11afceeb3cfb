/*
 * Wraps a native segmentation result holding an ImageBuffer segmentation map and a vector of
 * unsigned-char target labels, each accessed through JNI bridge getters and setters. The default
 * constructor allocates an owned native result that delete or finalize releases.
 */
package com.a9.vs.mobile.library.impl.jni;

public class TheseusSegmentationResult {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public TheseusSegmentationResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public TheseusSegmentationResult() {
    this(A9VSMobileJNI.new_TheseusSegmentationResult(), true);
  }
  
  public static long getCPtr(TheseusSegmentationResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_TheseusSegmentationResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void setSegMap(ImageBuffer value) {
    // A null map is passed as pointer zero because getCPtr maps null to zero.
    A9VSMobileJNI.TheseusSegmentationResult_segMap_set(swigCPtr, this, ImageBuffer.getCPtr(value), value);
  }
  
  public ImageBuffer getSegMap() {
    long cPtr = A9VSMobileJNI.TheseusSegmentationResult_segMap_get(swigCPtr, this);
    return (cPtr == 0) ? null : new ImageBuffer(cPtr, false);
  }
  
  public void setTargetLabels(VectorOfUChar value) {
    A9VSMobileJNI.TheseusSegmentationResult_targetLabels_set(swigCPtr, this, VectorOfUChar.getCPtr(value), value);
  }
  
  public VectorOfUChar getTargetLabels() {
    long cPtr = A9VSMobileJNI.TheseusSegmentationResult_targetLabels_get(swigCPtr, this);
    // Returns a non-owning label vector, or null when the native side reports pointer zero.
    return (cPtr == 0) ? null : new VectorOfUChar(cPtr, false);
  }
  
}
