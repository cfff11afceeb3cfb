/*
 * Maintains a native vector of TheseusSceneLayoutElement values through its address, sending add,
 * get, set, size, capacity, reserve and clear to A9VSMobileJNI. Items read back are wrapped
 * without ownership. Ownership of the vector itself follows swigCMemOwn, and delete zeroes the
 * address so repeat calls do nothing.
 */
package com.a9.vs.mobile.library.impl.jni;

public class VectorOfSceneLayoutElement {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public VectorOfSceneLayoutElement(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public VectorOfSceneLayoutElement() {
    this(A9VSMobileJNI.new_VectorOfSceneLayoutElement__SWIG_0(), true);
  }
  
  /**
   * The count n goes straight to the native create call, and the new vector is owned by this
   * wrapper.
   */
  public VectorOfSceneLayoutElement(long n) {
    this(A9VSMobileJNI.new_VectorOfSceneLayoutElement__SWIG_1(n), true);
  }
  
  public static long getCPtr(VectorOfSceneLayoutElement vector) {
    return (vector == null) ? 0 : vector.swigCPtr;
  }
  
  public void add(TheseusSceneLayoutElement element) {
    // Both the element's address and the element object go to the native call. A null element
    // contributes address 0 through getCPtr.
    A9VSMobileJNI.VectorOfSceneLayoutElement_add(swigCPtr, this, TheseusSceneLayoutElement.getCPtr(element), element);
  }
  
  public long capacity() {
    return A9VSMobileJNI.VectorOfSceneLayoutElement_capacity(swigCPtr, this);
  }
  
  public void clear() {
    A9VSMobileJNI.VectorOfSceneLayoutElement_clear(swigCPtr, this);
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Clearing ownership first means a later delete or finalize skips the native free.
        swigCMemOwn = false;
        A9VSMobileJNI.delete_VectorOfSceneLayoutElement(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void finalize() {
    delete();
  }
  
  public TheseusSceneLayoutElement get(int i) {
    long cPtr = A9VSMobileJNI.VectorOfSceneLayoutElement_get(swigCPtr, this, i);
    // Wrapped as non-owning, so the result never frees the element's memory.
    TheseusSceneLayoutElement tmpResult = new TheseusSceneLayoutElement(cPtr, false);
    return tmpResult;
  }
  
  public boolean isEmpty() {
    return A9VSMobileJNI.VectorOfSceneLayoutElement_isEmpty(swigCPtr, this);
  }
  
  public void reserve(long n) {
    A9VSMobileJNI.VectorOfSceneLayoutElement_reserve(swigCPtr, this, n);
  }
  
  public void set(int i, TheseusSceneLayoutElement element) {
    A9VSMobileJNI.VectorOfSceneLayoutElement_set(swigCPtr, this, i, TheseusSceneLayoutElement.getCPtr(element), element);
  }
  
  public long size() {
    return A9VSMobileJNI.VectorOfSceneLayoutElement_size(swigCPtr, this);
  }
}
