/*
 * Wraps a native 3-by-3 float matrix. Elements can be read and written one at a time by row and
 * column, or all at once through a float array, with every call forwarded to A9VSMobileJNI with
 * the handle.
 */
package com.a9.vs.mobile.library.impl.jni;

public class Matrix3f {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public Matrix3f(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public Matrix3f() {
    this(A9VSMobileJNI.new_Matrix3f(), true);
  }

  public static long getCPtr(Matrix3f obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public long cols() {
    // rows and cols are queried from the native matrix, so loops over get and set can use them as
    // bounds.
    return A9VSMobileJNI.Matrix3f_cols(swigCPtr, this);
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_Matrix3f(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public float get(long row, long col) {
    return A9VSMobileJNI.Matrix3f_get(swigCPtr, this, row, col);
  }

  public float[] getData() {
    // The result is a Java heap array filled from the matrix. Changing its elements affects the
    // matrix only after passing it back through setData.
    return A9VSMobileJNI.Matrix3f_data_get(swigCPtr, this);
  }

  public long rows() {
    return A9VSMobileJNI.Matrix3f_rows(swigCPtr, this);
  }

  public void set(long row, long col, float value) {
    // row and col are not checked on this side, so keep them below rows() and cols().
    A9VSMobileJNI.Matrix3f_set(swigCPtr, this, row, col, value);
  }

  public void setData(float[] value) {
    A9VSMobileJNI.Matrix3f_data_set(swigCPtr, this, value);
  }

}
