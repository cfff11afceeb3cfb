/*
 * Wraps a native pair of integer values that are carried as Java longs. Getters and setters
 * forward to A9VSMobileJNI on the held pointer.
 */
package com.a9.vs.mobile.library.impl.jni;

public class UintPair {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public UintPair(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public UintPair() {
    this(A9VSMobileJNI.new_UintPair__SWIG_0(), true);
  }

  public UintPair(long x, long y) {
    this(A9VSMobileJNI.new_UintPair__SWIG_1(x, y), true);
  }

  public UintPair(UintPair copyFrom) {
    // Passes copyFrom's pointer to native code to build a new pair that this wrapper owns.
    // copyFrom's own pointer and ownership flag stay as they were.
    this(A9VSMobileJNI.new_UintPair__SWIG_2(UintPair.getCPtr(copyFrom), copyFrom), true);
  }

  public static long getCPtr(UintPair obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * A wrapper made with cMemoryOwn false only drops its pointer here. Only an owning wrapper frees
   * native memory.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_UintPair(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  public void setFirst(long value) {
    A9VSMobileJNI.UintPair_first_set(swigCPtr, this, value);
  }

  public long getFirst() {
    return A9VSMobileJNI.UintPair_first_get(swigCPtr, this);
  }

  public void setSecond(long value) {
    A9VSMobileJNI.UintPair_second_set(swigCPtr, this, value);
  }

  public long getSecond() {
    return A9VSMobileJNI.UintPair_second_get(swigCPtr, this);
  }

}
