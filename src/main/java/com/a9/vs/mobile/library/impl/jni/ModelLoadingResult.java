/*
 * Wraps a native record describing a model load: a success flag, a model ID and an axis-aligned
 * bounding box. Each getter reads the current field through A9VSMobileJNI, so it reflects any
 * earlier setter call. The box getter returns a non-owning view into the record, so that view
 * depends on the record staying alive.
 */
package com.a9.vs.mobile.library.impl.jni;

public class ModelLoadingResult {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ModelLoadingResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public ModelLoadingResult() {
    this(A9VSMobileJNI.new_ModelLoadingResult(), true);
  }

  public static long getCPtr(ModelLoadingResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Runs only for owning wrappers. Views created elsewhere with cMemoryOwn false skip the
        // free and only zero their handle.
        A9VSMobileJNI.delete_ModelLoadingResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public AlignedBox3f getAxisAlignedBoundingBox() {
    long cPtr = A9VSMobileJNI.ModelLoadingResult_axisAlignedBoundingBox_get(swigCPtr, this);
    // A zero handle becomes null. Otherwise the box view does not own its memory.
    return (cPtr == 0) ? null : new AlignedBox3f(cPtr, false);
  }

  public int getModelID() {
    return A9VSMobileJNI.ModelLoadingResult_modelID_get(swigCPtr, this);
  }

  public boolean getSucceed() {
    return A9VSMobileJNI.ModelLoadingResult_succeed_get(swigCPtr, this);
  }

  public void setAxisAlignedBoundingBox(AlignedBox3f value) {
    // The box goes across as a handle plus its wrapper, and a null box passes handle 0.
    A9VSMobileJNI.ModelLoadingResult_axisAlignedBoundingBox_set(swigCPtr, this, AlignedBox3f.getCPtr(value), value);
  }

  public void setModelID(int value) {
    A9VSMobileJNI.ModelLoadingResult_modelID_set(swigCPtr, this, value);
  }

  public void setSucceed(boolean value) {
    A9VSMobileJNI.ModelLoadingResult_succeed_set(swigCPtr, this, value);
  }

}
