/*
 * Wraps a native record holding a model's bounding-box dimensions as a 3-vector and its
 * model-to-world transform as a 4-by-4 matrix, each read and written through A9VSMobileJNI. Both
 * getters return non-owning views, so they are only meaningful while this record has not been
 * deleted.
 */
package com.a9.vs.mobile.library.impl.jni;

public class ModelMetadata {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ModelMetadata(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public ModelMetadata() {
    this(A9VSMobileJNI.new_ModelMetadata(), true);
  }

  public static long getCPtr(ModelMetadata obj) {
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
        A9VSMobileJNI.delete_ModelMetadata(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public TheseusVector3f getBboxDimensions() {
    long cPtr = A9VSMobileJNI.ModelMetadata_bboxDimensions_get(swigCPtr, this);
    // A non-owning view: deleting it leaves the record's field in place. A zero handle becomes
    // null.
    return (cPtr == 0) ? null : new TheseusVector3f(cPtr, false);
  }

  public TheseusMatrix4f getModelToWorldTransform() {
    long cPtr = A9VSMobileJNI.ModelMetadata_modelToWorldTransform_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TheseusMatrix4f(cPtr, false);
  }

  public void setBboxDimensions(TheseusVector3f value) {
    // The vector's handle and wrapper go across together, and a null vector passes handle 0.
    A9VSMobileJNI.ModelMetadata_bboxDimensions_set(swigCPtr, this, TheseusVector3f.getCPtr(value), value);
  }

  public void setModelToWorldTransform(TheseusMatrix4f value) {
    A9VSMobileJNI.ModelMetadata_modelToWorldTransform_set(swigCPtr, this, TheseusMatrix4f.getCPtr(value), value);
  }

}
