/*
 * Gives Java access to a native vector of TheseusMatrix3f values by storing its address and
 * delegating each operation to A9VSMobileJNI. Matrices returned by get are wrapped without
 * ownership. The vector is freed once, by delete or finalize, only if this wrapper owns it.
 */
package com.a9.vs.mobile.library.impl.jni;

public class VectorOfTheseusMatrix3f {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public VectorOfTheseusMatrix3f(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public VectorOfTheseusMatrix3f() {
    this(A9VSMobileJNI.new_VectorOfTheseusMatrix3f__SWIG_0(), true);
  }
  
  /**
   * Creates the native vector from n through the second native constructor. This wrapper owns the
   * result.
   */
  public VectorOfTheseusMatrix3f(long n) {
    this(A9VSMobileJNI.new_VectorOfTheseusMatrix3f__SWIG_1(n), true);
  }
  
  public static long getCPtr(VectorOfTheseusMatrix3f vector) {
    return (vector == null) ? 0 : vector.swigCPtr;
  }
  
  public void add(TheseusMatrix3f matrix) {
    A9VSMobileJNI.VectorOfTheseusMatrix3f_add(swigCPtr, this, TheseusMatrix3f.getCPtr(matrix), matrix);
  }
  
  public long capacity() {
    return A9VSMobileJNI.VectorOfTheseusMatrix3f_capacity(swigCPtr, this);
  }
  
  public void clear() {
    A9VSMobileJNI.VectorOfTheseusMatrix3f_clear(swigCPtr, this);
  }
  
  public synchronized void delete() {
    // A zero address means the vector is already deleted or was never set, so nothing happens.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_VectorOfTheseusMatrix3f(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Runs delete when the wrapper is collected. After an explicit delete, the zero address makes
   * this call do nothing.
   */
  protected void finalize() {
    delete();
  }
  
  public TheseusMatrix3f get(int i) {
    long cPtr = A9VSMobileJNI.VectorOfTheseusMatrix3f_get(swigCPtr, this, i);
    // Non-owning, so this matrix wrapper never frees the address from the vector.
    TheseusMatrix3f tmpResult = new TheseusMatrix3f(cPtr, false);
    return tmpResult;
  }
  
  public boolean isEmpty() {
    return A9VSMobileJNI.VectorOfTheseusMatrix3f_isEmpty(swigCPtr, this);
  }
  
  public void reserve(long n) {
    A9VSMobileJNI.VectorOfTheseusMatrix3f_reserve(swigCPtr, this, n);
  }
  
  public void set(int i, TheseusMatrix3f matrix) {
    A9VSMobileJNI.VectorOfTheseusMatrix3f_set(swigCPtr, this, i, TheseusMatrix3f.getCPtr(matrix), matrix);
  }
  
  public long size() {
    return A9VSMobileJNI.VectorOfTheseusMatrix3f_size(swigCPtr, this);
  }
}
