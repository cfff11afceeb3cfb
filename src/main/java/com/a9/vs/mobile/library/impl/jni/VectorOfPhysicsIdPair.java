/*
 * Holds the address of a native vector of PhysicsIdPair elements and turns each Java call into an
 * A9VSMobileJNI native call keyed by that address. Element wrappers come back as non-owning. The
 * native vector is released at most once, through delete or finalize, and only when this wrapper
 * owns it.
 */
package com.a9.vs.mobile.library.impl.jni;

public class VectorOfPhysicsIdPair {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  /**
   * Adopts an existing native address. Pass cMemoryOwn true only when this wrapper should free
   * that memory in delete.
   */
  public VectorOfPhysicsIdPair(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public VectorOfPhysicsIdPair() {
    this(A9VSMobileJNI.new_VectorOfPhysicsIdPair__SWIG_0(), true);
  }
  
  public VectorOfPhysicsIdPair(long n) {
    this(A9VSMobileJNI.new_VectorOfPhysicsIdPair__SWIG_1(n), true);
  }
  
  public static long getCPtr(VectorOfPhysicsIdPair vector) {
    // Gives 0 for null, so callers can pass an absent vector without a check.
    return (vector == null) ? 0 : vector.swigCPtr;
  }
  
  public void add(PhysicsIdPair pair) {
    A9VSMobileJNI.VectorOfPhysicsIdPair_add(swigCPtr, this, PhysicsIdPair.getCPtr(pair), pair);
  }
  
  public long capacity() {
    return A9VSMobileJNI.VectorOfPhysicsIdPair_capacity(swigCPtr, this);
  }
  
  public void clear() {
    A9VSMobileJNI.VectorOfPhysicsIdPair_clear(swigCPtr, this);
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_VectorOfPhysicsIdPair(swigCPtr);
      }
      // The address is zeroed even when not owned, so a wrapper over borrowed memory just forgets
      // it and frees nothing.
      swigCPtr = 0;
    }
  }
  
  protected void finalize() {
    delete();
  }
  
  public PhysicsIdPair get(int i) {
    long cPtr = A9VSMobileJNI.VectorOfPhysicsIdPair_get(swigCPtr, this, i);
    // Non-owning: this element wrapper never frees the address it receives.
    PhysicsIdPair tmpResult = new PhysicsIdPair(cPtr, false);
    return tmpResult;
  }
  
  public boolean isEmpty() {
    return A9VSMobileJNI.VectorOfPhysicsIdPair_isEmpty(swigCPtr, this);
  }
  
  public void reserve(long n) {
    A9VSMobileJNI.VectorOfPhysicsIdPair_reserve(swigCPtr, this, n);
  }
  
  public void set(int i, PhysicsIdPair pair) {
    A9VSMobileJNI.VectorOfPhysicsIdPair_set(swigCPtr, this, i, PhysicsIdPair.getCPtr(pair), pair);
  }
  
  public long size() {
    return A9VSMobileJNI.VectorOfPhysicsIdPair_size(swigCPtr, this);
  }
}
