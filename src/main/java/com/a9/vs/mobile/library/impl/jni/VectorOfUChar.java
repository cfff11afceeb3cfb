/*
 * Wraps a native vector whose elements travel as Java short values, addressed through swigCPtr and
 * managed by A9VSMobileJNI calls. Elements are passed and returned as plain values, so no element
 * wrappers or element ownership are involved. The vector itself is freed once, only when owned.
 */
package com.a9.vs.mobile.library.impl.jni;

public class VectorOfUChar {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public VectorOfUChar(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public VectorOfUChar() {
    this(A9VSMobileJNI.new_VectorOfUChar__SWIG_0(), true);
  }
  
  public VectorOfUChar(long n) {
    this(A9VSMobileJNI.new_VectorOfUChar__SWIG_1(n), true);
  }
  
  public static long getCPtr(VectorOfUChar vector) {
    return (vector == null) ? 0 : vector.swigCPtr;
  }
  
  /**
   * The value goes across as a plain short, with no element address.
   */
  public void add(short value) {
    A9VSMobileJNI.VectorOfUChar_add(swigCPtr, this, value);
  }
  
  public long capacity() {
    return A9VSMobileJNI.VectorOfUChar_capacity(swigCPtr, this);
  }
  
  public void clear() {
    A9VSMobileJNI.VectorOfUChar_clear(swigCPtr, this);
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Freed only when owned, and after ownership is cleared, so finalize cannot free it again.
        A9VSMobileJNI.delete_VectorOfUChar(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Returns the native value directly, so there is no wrapper and no ownership to track.
   */
  public short get(int i) {
    return A9VSMobileJNI.VectorOfUChar_get(swigCPtr, this, i);
  }
  
  public boolean isEmpty() {
    return A9VSMobileJNI.VectorOfUChar_isEmpty(swigCPtr, this);
  }
  
  public void reserve(long n) {
    A9VSMobileJNI.VectorOfUChar_reserve(swigCPtr, this, n);
  }
  
  public void set(int i, short value) {
    A9VSMobileJNI.VectorOfUChar_set(swigCPtr, this, i, value);
  }
  
  public long size() {
    return A9VSMobileJNI.VectorOfUChar_size(swigCPtr, this);
  }
}
