/*
 * Java handle to a native float buffer. Data goes in through the copyIntoBuffer overloads or an
 * NIO FloatBuffer, and comes out through getData(). The size queries, allocation and release all
 * act on the native buffer. deepCopy() and deepCopyTo() duplicate the contents into another
 * wrapper. Ownership and delete follow the same rule as the other wrappers: the native object is
 * freed only when owned.
 */
package com.a9.vs.mobile.library.impl.jni;

import java.nio.FloatBuffer;

public class FloatArray {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public FloatArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(FloatArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_FloatArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public FloatArray() {
    this(A9VSMobileJNI.new_FloatArray(), true);
  }

  public float[] getData() {
    return A9VSMobileJNI.FloatArray_getData(swigCPtr, this);
  }

  public int getByteSize() {
    return A9VSMobileJNI.FloatArray_getByteSize(swigCPtr, this);
  }

  public int getLength() {
    return A9VSMobileJNI.FloatArray_getLength(swigCPtr, this);
  }

  public boolean isUnique() {
    return A9VSMobileJNI.FloatArray_isUnique(swigCPtr, this);
  }

  public boolean isUnallocated() {
    return A9VSMobileJNI.FloatArray_isUnallocated(swigCPtr, this);
  }

  /**
   * The target must be an existing wrapper; it receives the copy, and this array is left
   * unchanged.
   */
  public void deepCopyTo(FloatArray target) {
    A9VSMobileJNI.FloatArray_deepCopyTo(swigCPtr, this, FloatArray.getCPtr(target), target);
  }

  /**
   * The new wrapper owns its native copy, so it is freed independently of this array.
   */
  public FloatArray deepCopy() {
    return new FloatArray(A9VSMobileJNI.FloatArray_deepCopy(swigCPtr, this), true);
  }

  public int allocateNewBuffer(int numBytes) {
    return A9VSMobileJNI.FloatArray_allocateNewBuffer(swigCPtr, this, numBytes);
  }

  /**
   * The buffer is passed to native code as-is, with no handle lookup, and the native int result is
   * returned unchanged.
   */
  public int copyIntoBufferWithNioBuffer(FloatBuffer floatBuffer) {
    return A9VSMobileJNI.FloatArray_copyIntoBufferWithNioBuffer(swigCPtr, this, floatBuffer);
  }

  /**
   * Each overload maps to its own numbered native entry point: the String form uses _0, the
   * three-argument form _1 and the two-argument form _2.
   */
  public int copyIntoBuffer(String source) {
    return A9VSMobileJNI.FloatArray_copyIntoBuffer__SWIG_0(swigCPtr, this, source);
  }

  public int copyIntoBuffer(float[] data, int byteSize) {
    return A9VSMobileJNI.FloatArray_copyIntoBuffer__SWIG_2(swigCPtr, this, data, byteSize);
  }

  public int copyIntoBuffer(float[] data, int byteSize, int startIndex) {
    return A9VSMobileJNI.FloatArray_copyIntoBuffer__SWIG_1(swigCPtr, this, data, byteSize, startIndex);
  }

  public void releaseBuffer() {
    A9VSMobileJNI.FloatArray_releaseBuffer(swigCPtr, this);
  }

}
