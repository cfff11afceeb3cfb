/*
 * Wraps a native model-metadata object by its address and exposes its bounding-box dimensions and
 * model-to-world transform through get/set calls on A9VSMobileJNI. The wrapper frees native memory
 * only while swigCMemOwn is true. delete() or finalize() frees it at most once and then zeroes the
 * address.
 */
package com.a9.vs.mobile.library.impl.jni;

public class ARModelMetaData {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ARModelMetaData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public ARModelMetaData() {
    this(A9VSMobileJNI.new_ARModelMetaData(), true);
  }

  public static long getCPtr(ARModelMetaData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Clears the ownership flag before freeing, so a second call, such as the one from finalize(),
   * cannot free the memory again. Being synchronized stops two threads from racing through the
   * check.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_ARModelMetaData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public Point3f getBboxDimensions() {
    long cPtr = A9VSMobileJNI.ARModelMetaData_bboxDimensions_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Point3f(cPtr, false);
  }

  public Matrix4f getModelToWorldTransform() {
    long cPtr = A9VSMobileJNI.ARModelMetaData_modelToWorldTransform_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Matrix4f(cPtr, false);
  }

  public void setBboxDimensions(Point3f value) {
    A9VSMobileJNI.ARModelMetaData_bboxDimensions_set(swigCPtr, this, Point3f.getCPtr(value), value);
  }

  public void setModelToWorldTransform(Matrix4f value) {
    A9VSMobileJNI.ARModelMetaData_modelToWorldTransform_set(swigCPtr, this, Matrix4f.getCPtr(value), value);
  }

}
