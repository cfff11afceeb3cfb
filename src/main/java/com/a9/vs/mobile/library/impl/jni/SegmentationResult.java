/*
 * Holds a native segmentation result with two members, a segMap image buffer and a targetLabels
 * byte vector, which are read and replaced through JNI accessors.
 */
package com.a9.vs.mobile.library.impl.jni;

public class SegmentationResult {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public SegmentationResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public SegmentationResult() {
    this(A9VSMobileJNI.new_SegmentationResult(), true);
  }

  public static long getCPtr(SegmentationResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_SegmentationResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Returns a non-owning view (ownership false) of the member inside this result, or null for
   * address 0. Deleting the view never frees the member, and the view does not keep this result
   * alive.
   */
  public ImageBuffer getSegMap() {
    long cPtr = A9VSMobileJNI.SegmentationResult_segMap_get(swigCPtr, this);
    return (cPtr == 0) ? null : new ImageBuffer(cPtr, false);
  }

  public VectorOfUChar getTargetLabels() {
    long cPtr = A9VSMobileJNI.SegmentationResult_targetLabels_get(swigCPtr, this);
    return (cPtr == 0) ? null : new VectorOfUChar(cPtr, false);
  }

  /**
   * A null value is sent as address 0.
   */
  public void setSegMap(ImageBuffer value) {
    A9VSMobileJNI.SegmentationResult_segMap_set(swigCPtr, this, ImageBuffer.getCPtr(value), value);
  }

  public void setTargetLabels(VectorOfUChar value) {
    A9VSMobileJNI.SegmentationResult_targetLabels_set(swigCPtr, this, VectorOfUChar.getCPtr(value), value);
  }

}
