/*
 * Wraps a native sequence of ARPlane, forwarding size, capacity, reserve, indexed access, clear
 * and add to A9VSMobileJNI. Each element read through get comes back in a new wrapper that does
 * not own it. Elements given to set or add travel as their raw pointer plus the Java object.
 */
package com.a9.vs.mobile.library.impl.jni;

public class VectorOfARPlane {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public VectorOfARPlane(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public VectorOfARPlane() {
    this(A9VSMobileJNI.new_VectorOfARPlane__SWIG_0(), true);
  }

  public VectorOfARPlane(long n) {
    // n goes straight to native code, and the resulting sequence is owned and later freed by this
    // wrapper.
    this(A9VSMobileJNI.new_VectorOfARPlane__SWIG_1(n), true);
  }

  public static long getCPtr(VectorOfARPlane obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_VectorOfARPlane(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  public long size() {
    return A9VSMobileJNI.VectorOfARPlane_size(swigCPtr, this);
  }

  public boolean isEmpty() {
    return A9VSMobileJNI.VectorOfARPlane_isEmpty(swigCPtr, this);
  }

  public long capacity() {
    return A9VSMobileJNI.VectorOfARPlane_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    A9VSMobileJNI.VectorOfARPlane_reserve(swigCPtr, this, n);
  }

  public ARPlane get(int i) {
    // Always builds a wrapper, even from a zero pointer, so this never returns null. The wrapper's
    // ownership is false.
    return new ARPlane(A9VSMobileJNI.VectorOfARPlane_get(swigCPtr, this, i), false);
  }

  public void set(int i, ARPlane val) {
    A9VSMobileJNI.VectorOfARPlane_set(swigCPtr, this, i, ARPlane.getCPtr(val), val);
  }

  public void clear() {
    A9VSMobileJNI.VectorOfARPlane_clear(swigCPtr, this);
  }

  public void add(ARPlane x) {
    // x's pointer is taken through getCPtr, giving 0 for a null x, and is passed alongside x
    // itself.
    A9VSMobileJNI.VectorOfARPlane_add(swigCPtr, this, ARPlane.getCPtr(x), x);
  }

}
