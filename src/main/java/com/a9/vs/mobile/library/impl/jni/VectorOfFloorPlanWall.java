/*
 * Wraps a native sequence of TheseusFloorPlanWall, forwarding size, capacity, reserve, indexed
 * access, clear and add to A9VSMobileJNI on the held pointer. get wraps each element without
 * ownership. set and add pass the element's raw pointer, or 0 when it is null, with the Java
 * object. This wrapper frees only the sequence itself, and only when it owns it.
 */
package com.a9.vs.mobile.library.impl.jni;

public class VectorOfFloorPlanWall {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public VectorOfFloorPlanWall(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public VectorOfFloorPlanWall() {
    this(A9VSMobileJNI.new_VectorOfFloorPlanWall__SWIG_0(), true);
  }

  /**
   * Passes n to native code to create the sequence, which this wrapper then owns.
   */
  public VectorOfFloorPlanWall(long n) {
    this(A9VSMobileJNI.new_VectorOfFloorPlanWall__SWIG_1(n), true);
  }

  public static long getCPtr(VectorOfFloorPlanWall obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Synchronized and repeat-safe. Once the pointer is zeroed, later calls from user code or
   * finalize skip the native free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_VectorOfFloorPlanWall(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  public long size() {
    return A9VSMobileJNI.VectorOfFloorPlanWall_size(swigCPtr, this);
  }

  public boolean isEmpty() {
    return A9VSMobileJNI.VectorOfFloorPlanWall_isEmpty(swigCPtr, this);
  }

  public long capacity() {
    return A9VSMobileJNI.VectorOfFloorPlanWall_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    A9VSMobileJNI.VectorOfFloorPlanWall_reserve(swigCPtr, this, n);
  }

  public TheseusFloorPlanWall get(int i) {
    // The returned wall is not owned, so calling delete on it frees nothing.
    return new TheseusFloorPlanWall(A9VSMobileJNI.VectorOfFloorPlanWall_get(swigCPtr, this, i), false);
  }

  public void set(int i, TheseusFloorPlanWall val) {
    A9VSMobileJNI.VectorOfFloorPlanWall_set(swigCPtr, this, i, TheseusFloorPlanWall.getCPtr(val), val);
  }

  public void clear() {
    A9VSMobileJNI.VectorOfFloorPlanWall_clear(swigCPtr, this);
  }

  public void add(TheseusFloorPlanWall x) {
    // getCPtr turns a null x into pointer 0, and both that pointer and x are handed to native
    // code.
    A9VSMobileJNI.VectorOfFloorPlanWall_add(swigCPtr, this, TheseusFloorPlanWall.getCPtr(x), x);
  }

}
