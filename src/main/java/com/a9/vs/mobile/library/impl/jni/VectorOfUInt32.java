/*
 * Wraps a native vector whose elements travel as Java long values, addressed through swigCPtr and
 * managed by A9VSMobileJNI calls. Values cross the boundary directly, with no element wrappers.
 * delete, also run by finalize, frees the vector only when swigCMemOwn is set, then zeroes the
 * address.
 */
package com.a9.vs.mobile.library.impl.jni;

public class VectorOfUInt32 {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public VectorOfUInt32(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public VectorOfUInt32() {
    this(A9VSMobileJNI.new_VectorOfUInt32__SWIG_0(), true);
  }
  
  public VectorOfUInt32(long n) {
    this(A9VSMobileJNI.new_VectorOfUInt32__SWIG_1(n), true);
  }
  
  public static long getCPtr(VectorOfUInt32 vector) {
    return (vector == null) ? 0 : vector.swigCPtr;
  }
  
  /**
   * The value goes across as a Java long, with no element address.
   */
  public void add(long value) {
    A9VSMobileJNI.VectorOfUInt32_add(swigCPtr, this, value);
  }
  
  public long capacity() {
    return A9VSMobileJNI.VectorOfUInt32_capacity(swigCPtr, this);
  }
  
  public void clear() {
    A9VSMobileJNI.VectorOfUInt32_clear(swigCPtr, this);
  }
  
  public synchronized void delete() {
    // A zero address marks an already-released or never-set vector, so delete does nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_VectorOfUInt32(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Returns the element value itself, with no wrapper and no ownership involved.
   */
  public long get(int i) {
    return A9VSMobileJNI.VectorOfUInt32_get(swigCPtr, this, i);
  }
  
  public boolean isEmpty() {
    return A9VSMobileJNI.VectorOfUInt32_isEmpty(swigCPtr, this);
  }
  
  public void reserve(long n) {
    A9VSMobileJNI.VectorOfUInt32_reserve(swigCPtr, this, n);
  }
  
  public void set(int i, long value) {
    A9VSMobileJNI.VectorOfUInt32_set(swigCPtr, this, i, value);
  }
  
  public long size() {
    return A9VSMobileJNI.VectorOfUInt32_size(swigCPtr, this);
  }
}
