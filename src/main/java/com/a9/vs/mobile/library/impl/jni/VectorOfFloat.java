/*
 * Wraps a native sequence of floats. Elements cross the JNI boundary as plain values, so get
 * returns a float and set and add pass the argument by value, with no element wrappers or
 * ownership to track.
 */
package com.a9.vs.mobile.library.impl.jni;

public class VectorOfFloat {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public VectorOfFloat(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public VectorOfFloat() {
    this(A9VSMobileJNI.new_VectorOfFloat__SWIG_0(), true);
  }

  public VectorOfFloat(long n) {
    this(A9VSMobileJNI.new_VectorOfFloat__SWIG_1(n), true);
  }

  public static long getCPtr(VectorOfFloat obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * For an owning wrapper, delete frees the native sequence once and zeroes the pointer. For a
   * wrapper built with cMemoryOwn false, it only zeroes the pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_VectorOfFloat(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  public long size() {
    return A9VSMobileJNI.VectorOfFloat_size(swigCPtr, this);
  }

  public boolean isEmpty() {
    return A9VSMobileJNI.VectorOfFloat_isEmpty(swigCPtr, this);
  }

  public long capacity() {
    return A9VSMobileJNI.VectorOfFloat_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    // n is a long, while get and set take int indexes, so positions beyond the int range cannot be
    // reached through them.
    A9VSMobileJNI.VectorOfFloat_reserve(swigCPtr, this, n);
  }

  public float get(int i) {
    return A9VSMobileJNI.VectorOfFloat_get(swigCPtr, this, i);
  }

  public void set(int i, float val) {
    A9VSMobileJNI.VectorOfFloat_set(swigCPtr, this, i, val);
  }

  public void clear() {
    A9VSMobileJNI.VectorOfFloat_clear(swigCPtr, this);
  }

  public void add(float x) {
    A9VSMobileJNI.VectorOfFloat_add(swigCPtr, this, x);
  }

}
