/*
 * Java handle to a native byte buffer: each method passes the stored native pointer and this
 * object to A9VSMobileJNI, which does the work. Wrappers from the no-argument constructor or from
 * deepCopy own their native object, and delete (also called by finalize) frees it. After delete
 * the pointer is 0, and any later call passes 0 to native code.
 */
package com.a9.vs.mobile.library.impl.jni;

public class ByteArray {
  private transient long swigCPtr;
  /**
   * Cleared before the native free, so a second delete cannot free the same object again.
   */
  protected transient boolean swigCMemOwn;

  public ByteArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public int copyIntoBuffer(byte[] outputBuffer, int offset, int bufferSize) {
    return A9VSMobileJNI.ByteArray_copyIntoBuffer__SWIG_0(swigCPtr, this, outputBuffer, offset, bufferSize);
  }

  public int copyIntoBuffer(byte[] outputBuffer, int bufferSize) {
    return A9VSMobileJNI.ByteArray_copyIntoBuffer__SWIG_1(swigCPtr, this, outputBuffer, bufferSize);
  }

  public ByteArray() {
    this(A9VSMobileJNI.new_ByteArray(), true);
  }

  /**
   * Gives 0 for null, so deepCopyTo can pass a missing target as a zero pointer.
   */
  public static long getCPtr(ByteArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public int allocateNewBuffer(int requestedSize) {
    return A9VSMobileJNI.ByteArray_allocateNewBuffer(swigCPtr, this, requestedSize);
  }

  public ByteArray deepCopy() {
    // The copy is a separate native object owned by the returned wrapper, so it is freed
    // independently of this one.
    return new ByteArray(A9VSMobileJNI.ByteArray_deepCopy(swigCPtr, this), true);
  }

  public void deepCopyTo(ByteArray other) {
    A9VSMobileJNI.ByteArray_deepCopyTo(swigCPtr, this, ByteArray.getCPtr(other), other);
  }

  /**
   * Synchronized so two threads, or a thread and the finalizer, cannot both free the pointer; a
   * non-owning wrapper only forgets the pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_ByteArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public byte[] getData() {
    return A9VSMobileJNI.ByteArray_getData(swigCPtr, this);
  }

  public int getLength() {
    return A9VSMobileJNI.ByteArray_getLength(swigCPtr, this);
  }

  public boolean isUnallocated() {
    return A9VSMobileJNI.ByteArray_isUnallocated(swigCPtr, this);
  }

  public boolean isUnique() {
    return A9VSMobileJNI.ByteArray_isUnique(swigCPtr, this);
  }

  public void releaseBuffer() {
    A9VSMobileJNI.ByteArray_releaseBuffer(swigCPtr, this);
  }

}
