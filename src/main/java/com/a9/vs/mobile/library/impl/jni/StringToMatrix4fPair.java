/*
 * Wraps a native pair of a string and a Matrix4f, reached through the raw pointer kept in
 * swigCPtr. Every accessor passes that pointer and this object to A9VSMobileJNI. The no-arg, value
 * and copy constructors allocate a native pair and own it, while the pointer constructor lets the
 * caller decide ownership.
 */
package com.a9.vs.mobile.library.impl.jni;

public class StringToMatrix4fPair {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public StringToMatrix4fPair(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public StringToMatrix4fPair() {
    this(A9VSMobileJNI.new_StringToMatrix4fPair__SWIG_0(), true);
  }

  public StringToMatrix4fPair(String first, Matrix4f second) {
    this(A9VSMobileJNI.new_StringToMatrix4fPair__SWIG_1(first, Matrix4f.getCPtr(second), second), true);
  }

  public StringToMatrix4fPair(StringToMatrix4fPair p) {
    this(A9VSMobileJNI.new_StringToMatrix4fPair__SWIG_2(getCPtr(p), p), true);
  }

  /**
   * Null maps to pointer 0, so callers can pass a missing pair to native code without a null check
   * here.
   */
  public static long getCPtr(StringToMatrix4fPair obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Ownership is cleared before the free and the pointer is zeroed after it, so a second call does
   * nothing, including the finalizer's call after an explicit delete. A non-owning wrapper only
   * drops its pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_StringToMatrix4fPair(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public String getFirst() {
    return A9VSMobileJNI.StringToMatrix4fPair_first_get(swigCPtr, this);
  }

  /**
   * The matrix wrapper is created without ownership, so deleting it never frees the matrix stored
   * in this pair.
   */
  public Matrix4f getSecond() {
    long cPtr = A9VSMobileJNI.StringToMatrix4fPair_second_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Matrix4f(cPtr, false);
  }

  public void setFirst(String value) {
    A9VSMobileJNI.StringToMatrix4fPair_first_set(swigCPtr, this, value);
  }

  public void setSecond(Matrix4f value) {
    A9VSMobileJNI.StringToMatrix4fPair_second_set(swigCPtr, this, Matrix4f.getCPtr(value), value);
  }

}
