/*
 * Java view of a native vector of BusinessCardEntity values. Sizing, capacity, clearing and
 * element access all run natively through the bridge class using the held pointer. The public
 * constructors create an owned vector, which delete or finalize frees once.
 */
package com.a9.vs.mobile.library.impl.jni;

public class VectorOfBusinessCardEntities {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public VectorOfBusinessCardEntities(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VectorOfBusinessCardEntities obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The owner flag is cleared before the native free, and the pointer is then zeroed, so a later
   * call does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_VectorOfBusinessCardEntities(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VectorOfBusinessCardEntities() {
    this(A9VSMobileJNI.new_VectorOfBusinessCardEntities__SWIG_0(), true);
  }

  public VectorOfBusinessCardEntities(long n) {
    this(A9VSMobileJNI.new_VectorOfBusinessCardEntities__SWIG_1(n), true);
  }

  public long size() {
    // The size is returned as a long, but get and set take int indices.
    return A9VSMobileJNI.VectorOfBusinessCardEntities_size(swigCPtr, this);
  }

  public long capacity() {
    return A9VSMobileJNI.VectorOfBusinessCardEntities_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    A9VSMobileJNI.VectorOfBusinessCardEntities_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return A9VSMobileJNI.VectorOfBusinessCardEntities_isEmpty(swigCPtr, this);
  }

  public void clear() {
    A9VSMobileJNI.VectorOfBusinessCardEntities_clear(swigCPtr, this);
  }

  public void add(BusinessCardEntity x) {
    // A null entity passes pointer 0 to the native add.
    A9VSMobileJNI.VectorOfBusinessCardEntities_add(swigCPtr, this, BusinessCardEntity.getCPtr(x), x);
  }

  public BusinessCardEntity get(int i) {
    // The returned wrapper does not own its pointer, so deleting it leaves the vector's element
    // intact.
    return new BusinessCardEntity(A9VSMobileJNI.VectorOfBusinessCardEntities_get(swigCPtr, this, i), false);
  }

  public void set(int i, BusinessCardEntity val) {
    // Writes val into slot i natively, and a null val passes pointer 0.
    A9VSMobileJNI.VectorOfBusinessCardEntities_set(swigCPtr, this, i, BusinessCardEntity.getCPtr(val), val);
  }

}
