/*
 * Represents a native vector of TheseusMatrix4f values by its address and passes every operation
 * to A9VSMobileJNI with that address and this wrapper. get hands back non-owning matrix wrappers.
 * swigCMemOwn governs whether delete frees the vector; the address is zeroed afterward in every
 * case.
 */
package com.a9.vs.mobile.library.impl.jni;

public class VectorOfTheseusMatrix4f {
  private transient long swigCPtr;
  /**
   * Set by the creating constructors; given by the caller in the raw-address constructor.
   */
  protected transient boolean swigCMemOwn;
  
  public VectorOfTheseusMatrix4f(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public VectorOfTheseusMatrix4f() {
    this(A9VSMobileJNI.new_VectorOfTheseusMatrix4f__SWIG_0(), true);
  }
  
  public VectorOfTheseusMatrix4f(long n) {
    this(A9VSMobileJNI.new_VectorOfTheseusMatrix4f__SWIG_1(n), true);
  }
  
  public static long getCPtr(VectorOfTheseusMatrix4f vector) {
    return (vector == null) ? 0 : vector.swigCPtr;
  }
  
  /**
   * The matrix's address, which is 0 when the matrix is null, is passed with the matrix object
   * itself.
   */
  public void add(TheseusMatrix4f matrix) {
    A9VSMobileJNI.VectorOfTheseusMatrix4f_add(swigCPtr, this, TheseusMatrix4f.getCPtr(matrix), matrix);
  }
  
  public long capacity() {
    return A9VSMobileJNI.VectorOfTheseusMatrix4f_capacity(swigCPtr, this);
  }
  
  public void clear() {
    A9VSMobileJNI.VectorOfTheseusMatrix4f_clear(swigCPtr, this);
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_VectorOfTheseusMatrix4f(swigCPtr);
      }
      // Zeroing here makes repeated delete calls and the later finalize harmless.
      swigCPtr = 0;
    }
  }
  
  protected void finalize() {
    delete();
  }
  
  public TheseusMatrix4f get(int i) {
    long cPtr = A9VSMobileJNI.VectorOfTheseusMatrix4f_get(swigCPtr, this, i);
    // The wrapper does not own the address it wraps.
    TheseusMatrix4f tmpResult = new TheseusMatrix4f(cPtr, false);
    return tmpResult;
  }
  
  public boolean isEmpty() {
    return A9VSMobileJNI.VectorOfTheseusMatrix4f_isEmpty(swigCPtr, this);
  }
  
  public void reserve(long n) {
    A9VSMobileJNI.VectorOfTheseusMatrix4f_reserve(swigCPtr, this, n);
  }
  
  public void set(int i, TheseusMatrix4f matrix) {
    A9VSMobileJNI.VectorOfTheseusMatrix4f_set(swigCPtr, this, i, TheseusMatrix4f.getCPtr(matrix), matrix);
  }
  
  public long size() {
    return A9VSMobileJNI.VectorOfTheseusMatrix4f_size(swigCPtr, this);
  }
}
