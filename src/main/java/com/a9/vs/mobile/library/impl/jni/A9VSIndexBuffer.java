/*
 * Wraps a native index buffer through a raw address and an ownership flag, and forwards every
 * accessor to A9VSMobileJNI with that address. The native object is freed by delete, or by
 * finalize when the wrapper is collected.
 */
package com.a9.vs.mobile.library.impl.jni;

public class A9VSIndexBuffer {
  /**
   * Native address of the buffer; it becomes 0 once released, and later calls then pass 0 to the
   * native side.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public A9VSIndexBuffer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public A9VSIndexBuffer() {
    this(A9VSMobileJNI.new_A9VSIndexBuffer(), true);
  }

  public static long getCPtr(A9VSIndexBuffer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Clears the ownership flag before the native free, so a repeated call cannot free twice; a
   * non-owning wrapper just forgets its address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_A9VSIndexBuffer(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public void setIndexBuffer(IntArray value) {
    A9VSMobileJNI.A9VSIndexBuffer_indexBuffer_set(swigCPtr, this, IntArray.getCPtr(value), value);
  }

  public IntArray getIndexBuffer() {
    long cPtr = A9VSMobileJNI.A9VSIndexBuffer_indexBuffer_get(swigCPtr, this);
    // The view is marked non-owning, so deleting it never frees the array, which stays with this
    // buffer.
    return (cPtr == 0) ? null : new IntArray(cPtr, false);
  }

  public long indexCount() {
    return A9VSMobileJNI.A9VSIndexBuffer_indexCount(swigCPtr, this);
  }

  public long indexTriangleCount() {
    return A9VSMobileJNI.A9VSIndexBuffer_indexTriangleCount(swigCPtr, this);
  }

  public boolean isValid() {
    return A9VSMobileJNI.A9VSIndexBuffer_isValid(swigCPtr, this);
  }

}
