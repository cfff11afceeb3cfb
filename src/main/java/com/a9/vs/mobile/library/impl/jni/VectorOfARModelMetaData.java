/*
 * Wraps a native sequence of ARModelMetaData with list-like operations, all forwarded to
 * A9VSMobileJNI on the held pointer. Size and capacity come back as long, while get and set take
 * int indexes. get returns wrappers that own nothing. set and add pass the element's pointer
 * together with the Java object.
 */
package com.a9.vs.mobile.library.impl.jni;

public class VectorOfARModelMetaData {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public VectorOfARModelMetaData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public VectorOfARModelMetaData() {
    this(A9VSMobileJNI.new_VectorOfARModelMetaData__SWIG_0(), true);
  }

  public VectorOfARModelMetaData(long n) {
    // Passes n to native code to build the sequence. The result is owned by this wrapper, just
    // like the one from the no-argument constructor.
    this(A9VSMobileJNI.new_VectorOfARModelMetaData__SWIG_1(n), true);
  }

  public static long getCPtr(VectorOfARModelMetaData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_VectorOfARModelMetaData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  public long size() {
    return A9VSMobileJNI.VectorOfARModelMetaData_size(swigCPtr, this);
  }

  public boolean isEmpty() {
    return A9VSMobileJNI.VectorOfARModelMetaData_isEmpty(swigCPtr, this);
  }

  public long capacity() {
    return A9VSMobileJNI.VectorOfARModelMetaData_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    A9VSMobileJNI.VectorOfARModelMetaData_reserve(swigCPtr, this, n);
  }

  public ARModelMetaData get(int i) {
    // The element is wrapped with ownership false, so calling delete on it only clears that
    // wrapper's pointer and never frees the element.
    return new ARModelMetaData(A9VSMobileJNI.VectorOfARModelMetaData_get(swigCPtr, this, i), false);
  }

  public void set(int i, ARModelMetaData val) {
    // A null val is sent as pointer 0 through getCPtr, together with the null object itself.
    A9VSMobileJNI.VectorOfARModelMetaData_set(swigCPtr, this, i, ARModelMetaData.getCPtr(val), val);
  }

  public void clear() {
    A9VSMobileJNI.VectorOfARModelMetaData_clear(swigCPtr, this);
  }

  public void add(ARModelMetaData x) {
    A9VSMobileJNI.VectorOfARModelMetaData_add(swigCPtr, this, ARModelMetaData.getCPtr(x), x);
  }

}
