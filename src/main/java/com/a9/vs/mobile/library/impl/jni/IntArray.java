/*
 * Holds a native int array that can be filled from a string, a Java array or an NIO buffer, read
 * back, and copied into other arrays. Each call passes the native pointer plus this object, which
 * keeps the wrapper reachable during the native call. The ownership flag decides whether delete
 * frees the native array.
 */
package com.a9.vs.mobile.library.impl.jni;

import java.nio.IntBuffer;

public class IntArray {
  /**
   * When true, delete frees the native array; wrappers built with false only drop their pointer.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;
  public IntArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public int copyIntoBuffer(String stuff) {
    return A9VSMobileJNI.IntArray_copyIntoBuffer__SWIG_0(swigCPtr, this, stuff);
  }
  
  public int copyIntoBuffer(int[] stuff, int length, int performCopy) {
    return A9VSMobileJNI.IntArray_copyIntoBuffer__SWIG_1(swigCPtr, this, stuff, length, performCopy);
  }
  
  public int copyIntoBuffer(int[] stuff, int length) {
    return A9VSMobileJNI.IntArray_copyIntoBuffer__SWIG_2(swigCPtr, this, stuff, length);
  }
  
  public IntArray() {
    this(A9VSMobileJNI.new_IntArray(), true);
  }
  
  public static long getCPtr(IntArray obj) {
    // Null maps to a zero pointer, which is what the bridge receives for a null argument.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public int allocateNewBuffer(int allocatedSize) {
    return A9VSMobileJNI.IntArray_allocateNewBuffer(swigCPtr, this, allocatedSize);
  }

  public int copyIntoBufferWithNioBuffer(IntBuffer stuff) {
    return A9VSMobileJNI.IntArray_copyIntoBufferWithNioBuffer(swigCPtr, this, stuff);
  }

  public IntArray deepCopy() {
    // The copy is owned by its new wrapper, so it must be deleted, or left to finalization,
    // separately from this one.
    return new IntArray(A9VSMobileJNI.IntArray_deepCopy(swigCPtr, this), true);
  }

  public void deepCopyTo(IntArray destinationBuffer) {
    // A null destination is passed as a zero pointer together with the null object.
    A9VSMobileJNI.IntArray_deepCopyTo(swigCPtr, this, IntArray.getCPtr(destinationBuffer), destinationBuffer);
  }

  /**
   * Synchronized and guarded by the zero check, so repeated or concurrent calls free the native
   * array at most once; ownership is cleared before the free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_IntArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    // Frees the native array at collection time if delete was never called.
    delete();
  }

  public int getByteSize() {
    return A9VSMobileJNI.IntArray_getByteSize(swigCPtr, this);
  }

  public int[] getData() {
    return A9VSMobileJNI.IntArray_getData(swigCPtr, this);
  }

  public int getLength() {
    return A9VSMobileJNI.IntArray_getLength(swigCPtr, this);
  }

  public boolean isUnallocated() {
    return A9VSMobileJNI.IntArray_isUnallocated(swigCPtr, this);
  }

  public boolean isUnique() {
    return A9VSMobileJNI.IntArray_isUnique(swigCPtr, this);
  }

  public void releaseBuffer() {
    A9VSMobileJNI.IntArray_releaseBuffer(swigCPtr, this);
  }

}
