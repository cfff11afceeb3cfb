/*
 * Wraps a native array of shorts. Data enters through copyIntoBuffer from a Java short array or a
 * String, through an NIO ShortBuffer, or through allocateNewBuffer, and leaves through getData.
 * deepCopy and deepCopyTo duplicate it natively. Ownership and delete() follow the same pattern as
 * the other wrappers, with releaseBuffer as a separate native call.
 */
package com.a9.vs.mobile.library.impl.jni;

import java.nio.ShortBuffer;

public class ShortArray {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ShortArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public int copyIntoBuffer(String description) {
    // The three overloads map to separate native entry points by suffix, and each returns the
    // native int result unchanged.
    return A9VSMobileJNI.ShortArray_copyIntoBuffer__SWIG_0(swigCPtr, this, description);
  }

  public int copyIntoBuffer(short[] bytes, int buffer_length, int additional_bytes) {
    return A9VSMobileJNI.ShortArray_copyIntoBuffer__SWIG_1(swigCPtr, this, bytes, buffer_length, additional_bytes);
  }

  public int copyIntoBuffer(short[] shorts, int buffer_length) {
    return A9VSMobileJNI.ShortArray_copyIntoBuffer__SWIG_2(swigCPtr, this, shorts, buffer_length);
  }

  public ShortArray() {
    this(A9VSMobileJNI.new_ShortArray(), true);
  }

  public static long getCPtr(ShortArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public int allocateNewBuffer(int buffer_length) {
    return A9VSMobileJNI.ShortArray_allocateNewBuffer(swigCPtr, this, buffer_length);
  }

  public int copyIntoBufferWithNioBuffer(ShortBuffer bytes) {
    return A9VSMobileJNI.ShortArray_copyIntoBufferWithNioBuffer(swigCPtr, this, bytes);
  }

  /**
   * The copy comes back as an owning wrapper, so the caller must delete() it, or leave it to
   * finalize(), to free the native copy.
   */
  public ShortArray deepCopy() {
    return new ShortArray(A9VSMobileJNI.ShortArray_deepCopy(swigCPtr, this), true);
  }

  /**
   * A null destination is sent as address 0.
   */
  public void deepCopyTo(ShortArray pDestImage) {
    A9VSMobileJNI.ShortArray_deepCopyTo(swigCPtr, this, ShortArray.getCPtr(pDestImage), pDestImage);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_ShortArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public int getByteSize() {
    return A9VSMobileJNI.ShortArray_getByteSize(swigCPtr, this);
  }

  /**
   * Returns whatever Java array the native side builds; nothing in this class caches it.
   */
  public short[] getData() {
    return A9VSMobileJNI.ShortArray_getData(swigCPtr, this);
  }

  public int getLength() {
    return A9VSMobileJNI.ShortArray_getLength(swigCPtr, this);
  }

  public boolean isUnallocated() {
    return A9VSMobileJNI.ShortArray_isUnallocated(swigCPtr, this);
  }

  public boolean isUnique() {
    return A9VSMobileJNI.ShortArray_isUnique(swigCPtr, this);
  }

  public void releaseBuffer() {
    A9VSMobileJNI.ShortArray_releaseBuffer(swigCPtr, this);
  }

}
