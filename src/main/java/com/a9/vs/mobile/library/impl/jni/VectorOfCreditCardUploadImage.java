/*
 * Wraps a native list of UploadImage records and forwards each list operation over JNI with the
 * list's native pointer. Elements come back as UploadImage wrappers that do not own their records.
 * The list itself is freed by delete only when this wrapper owns it, with finalize as a fallback.
 */
package com.a9.vs.mobile.library.impl.jni;

public class VectorOfCreditCardUploadImage {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public VectorOfCreditCardUploadImage(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public VectorOfCreditCardUploadImage() {
    this(A9VSMobileJNI.new_VectorOfCreditCardUploadImage__SWIG_0(), true);
  }

  /**
   * The sized variant, which like the no-argument constructor leaves the new native list owned
   * here.
   */
  public VectorOfCreditCardUploadImage(long n) {
    this(A9VSMobileJNI.new_VectorOfCreditCardUploadImage__SWIG_1(n), true);
  }

  public static long getCPtr(VectorOfCreditCardUploadImage obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(UploadImage x) {
    // The element is passed as its native pointer plus its Java wrapper, and a null element
    // becomes pointer 0.
    A9VSMobileJNI.VectorOfCreditCardUploadImage_add(swigCPtr, this, UploadImage.getCPtr(x), x);
  }

  public long capacity() {
    return A9VSMobileJNI.VectorOfCreditCardUploadImage_capacity(swigCPtr, this);
  }

  public void clear() {
    // Empties the native contents only; the wrapper stays usable, unlike after delete.
    A9VSMobileJNI.VectorOfCreditCardUploadImage_clear(swigCPtr, this);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_VectorOfCreditCardUploadImage(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  public UploadImage get(int i) {
    // Non-owning: deleting the returned UploadImage leaves the element in place, and that
    // element's getData buffer is non-owning too.
    return new UploadImage(A9VSMobileJNI.VectorOfCreditCardUploadImage_get(swigCPtr, this, i), false);
  }

  public boolean isEmpty() {
    return A9VSMobileJNI.VectorOfCreditCardUploadImage_isEmpty(swigCPtr, this);
  }

  public void reserve(long n) {
    A9VSMobileJNI.VectorOfCreditCardUploadImage_reserve(swigCPtr, this, n);
  }

  public void set(int i, UploadImage val) {
    // The index is an int even though size returns a long.
    A9VSMobileJNI.VectorOfCreditCardUploadImage_set(swigCPtr, this, i, UploadImage.getCPtr(val), val);
  }

  public long size() {
    return A9VSMobileJNI.VectorOfCreditCardUploadImage_size(swigCPtr, this);
  }

}
