/*
 * Keeps a native vector of StringToMatrix4fPair entries behind the address in swigCPtr, with each
 * method a thin call into A9VSMobileJNI. Entries returned by get are non-owning wrappers. delete
 * frees the vector only when swigCMemOwn is set, and always zeroes the address; finalize calls
 * delete.
 */
package com.a9.vs.mobile.library.impl.jni;

public class VectorOfStringToMatrix4f {
  /**
   * Native address of the vector. It is 0 once delete has run, or when the wrapper was built
   * around 0.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public VectorOfStringToMatrix4f(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public VectorOfStringToMatrix4f() {
    this(A9VSMobileJNI.new_VectorOfStringToMatrix4f__SWIG_0(), true);
  }
  
  public VectorOfStringToMatrix4f(long n) {
    this(A9VSMobileJNI.new_VectorOfStringToMatrix4f__SWIG_1(n), true);
  }
  
  public static long getCPtr(VectorOfStringToMatrix4f vector) {
    return (vector == null) ? 0 : vector.swigCPtr;
  }
  
  public void add(StringToMatrix4fPair pair) {
    A9VSMobileJNI.VectorOfStringToMatrix4f_add(swigCPtr, this, StringToMatrix4fPair.getCPtr(pair), pair);
  }
  
  public long capacity() {
    return A9VSMobileJNI.VectorOfStringToMatrix4f_capacity(swigCPtr, this);
  }
  
  public void clear() {
    A9VSMobileJNI.VectorOfStringToMatrix4f_clear(swigCPtr, this);
  }
  
  /**
   * Synchronized, so two threads, or a thread and the finalizer, cannot both pass the checks and
   * free the vector twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_VectorOfStringToMatrix4f(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void finalize() {
    delete();
  }
  
  public StringToMatrix4fPair get(int i) {
    long cPtr = A9VSMobileJNI.VectorOfStringToMatrix4f_get(swigCPtr, this, i);
    // Non-owning wrapper: freeing it leaves the entry's memory alone.
    StringToMatrix4fPair tmpResult = new StringToMatrix4fPair(cPtr, false);
    return tmpResult;
  }
  
  public boolean isEmpty() {
    return A9VSMobileJNI.VectorOfStringToMatrix4f_isEmpty(swigCPtr, this);
  }
  
  public void reserve(long n) {
    A9VSMobileJNI.VectorOfStringToMatrix4f_reserve(swigCPtr, this, n);
  }
  
  public void set(int i, StringToMatrix4fPair pair) {
    // The index is an int here and in get, while size and capacity report longs.
    A9VSMobileJNI.VectorOfStringToMatrix4f_set(swigCPtr, this, i, StringToMatrix4fPair.getCPtr(pair), pair);
  }
  
  public long size() {
    return A9VSMobileJNI.VectorOfStringToMatrix4f_size(swigCPtr, this);
  }
}
