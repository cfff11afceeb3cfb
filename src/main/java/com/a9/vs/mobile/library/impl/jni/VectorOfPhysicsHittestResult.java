/*
 * Wraps a native vector of PhysicsHitTestResult elements, held by its address in swigCPtr, and
 * forwards every operation to a matching A9VSMobileJNI native call along with the wrapper itself.
 * The swigCMemOwn flag decides whether delete frees the native vector. Explicit delete and
 * finalize share one path, which zeroes the address so the free happens at most once.
 */
package com.a9.vs.mobile.library.impl.jni;

public class VectorOfPhysicsHittestResult {
  private transient long swigCPtr;
  /**
   * When true, delete frees the native vector. Both creating constructors set it; the raw-address
   * constructor takes it from its caller.
   */
  protected transient boolean swigCMemOwn;
  
  public VectorOfPhysicsHittestResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public VectorOfPhysicsHittestResult() {
    this(A9VSMobileJNI.new_VectorOfPhysicsHittestResult__SWIG_0(), true);
  }
  
  public VectorOfPhysicsHittestResult(long n) {
    this(A9VSMobileJNI.new_VectorOfPhysicsHittestResult__SWIG_1(n), true);
  }
  
  public static long getCPtr(VectorOfPhysicsHittestResult vector) {
    // A null wrapper yields address 0 instead of throwing.
    return (vector == null) ? 0 : vector.swigCPtr;
  }
  
  public void add(PhysicsHitTestResult result) {
    A9VSMobileJNI.VectorOfPhysicsHittestResult_add(swigCPtr, this, PhysicsHitTestResult.getCPtr(result), result);
  }
  
  public long capacity() {
    return A9VSMobileJNI.VectorOfPhysicsHittestResult_capacity(swigCPtr, this);
  }
  
  public void clear() {
    A9VSMobileJNI.VectorOfPhysicsHittestResult_clear(swigCPtr, this);
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native free. A second delete, such as finalize after an
        // explicit call, then cannot free the same address twice.
        swigCMemOwn = false;
        A9VSMobileJNI.delete_VectorOfPhysicsHittestResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void finalize() {
    delete();
  }
  
  public PhysicsHitTestResult get(int i) {
    long cPtr = A9VSMobileJNI.VectorOfPhysicsHittestResult_get(swigCPtr, this, i);
    // The element wrapper is built as non-owning, so deleting or collecting it never frees that
    // element's address.
    PhysicsHitTestResult tmpResult = new PhysicsHitTestResult(cPtr, false);
    return tmpResult;
  }
  
  public boolean isEmpty() {
    return A9VSMobileJNI.VectorOfPhysicsHittestResult_isEmpty(swigCPtr, this);
  }
  
  public void reserve(long n) {
    A9VSMobileJNI.VectorOfPhysicsHittestResult_reserve(swigCPtr, this, n);
  }
  
  public void set(int i, PhysicsHitTestResult result) {
    A9VSMobileJNI.VectorOfPhysicsHittestResult_set(swigCPtr, this, i, PhysicsHitTestResult.getCPtr(result), result);
  }
  
  public long size() {
    return A9VSMobileJNI.VectorOfPhysicsHittestResult_size(swigCPtr, this);
  }
}
