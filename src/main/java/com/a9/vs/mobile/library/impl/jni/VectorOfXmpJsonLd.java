/*
 * Holds a native container of TheseusXmpJsonLd items by a long handle and forwards each call to
 * A9VSMobileJNI with that handle and the wrapper itself. Items go in through add or set by their
 * handles. They come back from get as wrappers that do not own their memory. delete or finalize
 * frees the container only when this wrapper owns it.
 */
package com.a9.vs.mobile.library.impl.jni;

public class VectorOfXmpJsonLd {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  /**
   * Adopts an existing handle; the flag decides whether delete frees it.
   */
  public VectorOfXmpJsonLd(long paramLong, boolean paramBoolean) {
    swigCMemOwn = paramBoolean;
    swigCPtr = paramLong;
  }

  public VectorOfXmpJsonLd() {
    this(A9VSMobileJNI.new_VectorOfXmpJsonLd__SWIG_0(), true);
  }

  public VectorOfXmpJsonLd(long n) {
    this(A9VSMobileJNI.new_VectorOfXmpJsonLd__SWIG_1(n), true);
  }

  public static long getCPtr(VectorOfXmpJsonLd paramVectorOfXmpJsonLd) {
    long l;
    if (paramVectorOfXmpJsonLd == null) {
      l = 0L;
    } else {
      l = paramVectorOfXmpJsonLd.swigCPtr;
    }
    return l;
  }

  public void add(TheseusXmpJsonLd paramTheseusXmpJsonLd) {
    A9VSMobileJNI.VectorOfXmpJsonLd_add(this.swigCPtr, this, TheseusXmpJsonLd.getCPtr(paramTheseusXmpJsonLd), paramTheseusXmpJsonLd);
  }

  public long capacity() {
    return A9VSMobileJNI.VectorOfXmpJsonLd_capacity(this.swigCPtr, this);
  }

  public void clear() {
    A9VSMobileJNI.VectorOfXmpJsonLd_clear(this.swigCPtr, this);
  }

  /**
   * Ownership is cleared before the native delete, so a second call or a later finalize never
   * frees the same handle twice; afterwards the handle is 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0L) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_VectorOfXmpJsonLd(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  protected void finalize() {
    delete();
  }

  /**
   * The wrapper is built with ownership false, so deleting it never frees the element's native
   * memory.
   */
  public TheseusXmpJsonLd get(int n) {
    return new TheseusXmpJsonLd(A9VSMobileJNI.VectorOfXmpJsonLd_get(this.swigCPtr, this, n), false);
  }

  public boolean isEmpty() {
    return A9VSMobileJNI.VectorOfXmpJsonLd_isEmpty(this.swigCPtr, this);
  }

  public void reserve(long n) {
    A9VSMobileJNI.VectorOfXmpJsonLd_reserve(this.swigCPtr, this, n);
  }

  public void set(int n, TheseusXmpJsonLd paramTheseusXmpJsonLd) {
    A9VSMobileJNI.VectorOfXmpJsonLd_set(this.swigCPtr, this, n, TheseusXmpJsonLd.getCPtr(paramTheseusXmpJsonLd), paramTheseusXmpJsonLd);
  }

  public long size() {
    return A9VSMobileJNI.VectorOfXmpJsonLd_size(this.swigCPtr, this);
  }
}
