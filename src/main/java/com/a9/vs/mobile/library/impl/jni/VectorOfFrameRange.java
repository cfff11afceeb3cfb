/*
 * Wraps a native list of FrameRange values and forwards each list operation over JNI with this
 * object's native pointer. get hands back FrameRange wrappers that leave ownership of each element
 * with the list. delete frees the list itself only while this wrapper owns it, and finalize calls
 * delete as a fallback.
 */
package com.a9.vs.mobile.library.impl.jni;

public class VectorOfFrameRange {
  /**
   * Zeroed by delete, after which getCPtr reports 0 for this list.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public VectorOfFrameRange(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public VectorOfFrameRange() {
    this(A9VSMobileJNI.new_VectorOfFrameRange__SWIG_0(), true);
  }

  public VectorOfFrameRange(long n) {
    this(A9VSMobileJNI.new_VectorOfFrameRange__SWIG_1(n), true);
  }

  public static long getCPtr(VectorOfFrameRange obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(FrameRange x) {
    A9VSMobileJNI.VectorOfFrameRange_add(swigCPtr, this, FrameRange.getCPtr(x), x);
  }

  public long capacity() {
    return A9VSMobileJNI.VectorOfFrameRange_capacity(swigCPtr, this);
  }

  public void clear() {
    A9VSMobileJNI.VectorOfFrameRange_clear(swigCPtr, this);
  }

  /**
   * A second call finds a zero pointer and does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_VectorOfFrameRange(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  public FrameRange get(int i) {
    // The false flag means freeing the returned wrapper never frees the element.
    return new FrameRange(A9VSMobileJNI.VectorOfFrameRange_get(swigCPtr, this, i), false);
  }

  public boolean isEmpty() {
    return A9VSMobileJNI.VectorOfFrameRange_isEmpty(swigCPtr, this);
  }

  public void reserve(long n) {
    A9VSMobileJNI.VectorOfFrameRange_reserve(swigCPtr, this, n);
  }

  public void set(int i, FrameRange val) {
    // Passes the replacement as its native pointer, or 0 for null, along with its Java wrapper.
    A9VSMobileJNI.VectorOfFrameRange_set(swigCPtr, this, i, FrameRange.getCPtr(val), val);
  }

  public long size() {
    return A9VSMobileJNI.VectorOfFrameRange_size(swigCPtr, this);
  }

}
