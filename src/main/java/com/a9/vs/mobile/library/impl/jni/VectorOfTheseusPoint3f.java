/*
 * Wraps a native vector whose elements are TheseusVector3f objects, stored by address and driven
 * through A9VSMobileJNI native calls. Each read returns a non-owning element wrapper. Releasing
 * the vector depends on swigCMemOwn, and delete is reachable both directly and from finalize.
 */
package com.a9.vs.mobile.library.impl.jni;

public class VectorOfTheseusPoint3f {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public VectorOfTheseusPoint3f(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public VectorOfTheseusPoint3f() {
    this(A9VSMobileJNI.new_VectorOfTheseusPoint3f__SWIG_0(), true);
  }
  
  /**
   * n is forwarded to the native constructor, and the vector it returns is owned here.
   */
  public VectorOfTheseusPoint3f(long n) {
    this(A9VSMobileJNI.new_VectorOfTheseusPoint3f__SWIG_1(n), true);
  }
  
  public static long getCPtr(VectorOfTheseusPoint3f vector) {
    return (vector == null) ? 0 : vector.swigCPtr;
  }
  
  /**
   * Sends the element's address, or 0 for null, alongside the TheseusVector3f object.
   */
  public void add(TheseusVector3f point) {
    A9VSMobileJNI.VectorOfTheseusPoint3f_add(swigCPtr, this, TheseusVector3f.getCPtr(point), point);
  }
  
  public long capacity() {
    return A9VSMobileJNI.VectorOfTheseusPoint3f_capacity(swigCPtr, this);
  }
  
  public void clear() {
    A9VSMobileJNI.VectorOfTheseusPoint3f_clear(swigCPtr, this);
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is dropped before the free, so no later path frees this address again.
        swigCMemOwn = false;
        A9VSMobileJNI.delete_VectorOfTheseusPoint3f(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void finalize() {
    delete();
  }
  
  public TheseusVector3f get(int i) {
    long cPtr = A9VSMobileJNI.VectorOfTheseusPoint3f_get(swigCPtr, this, i);
    // Non-owning: collecting this wrapper leaves the element's memory untouched.
    TheseusVector3f tmpResult = new TheseusVector3f(cPtr, false);
    return tmpResult;
  }
  
  public boolean isEmpty() {
    return A9VSMobileJNI.VectorOfTheseusPoint3f_isEmpty(swigCPtr, this);
  }
  
  public void reserve(long n) {
    A9VSMobileJNI.VectorOfTheseusPoint3f_reserve(swigCPtr, this, n);
  }
  
  public void set(int i, TheseusVector3f point) {
    A9VSMobileJNI.VectorOfTheseusPoint3f_set(swigCPtr, this, i, TheseusVector3f.getCPtr(point), point);
  }
  
  public long size() {
    return A9VSMobileJNI.VectorOfTheseusPoint3f_size(swigCPtr, this);
  }
}
