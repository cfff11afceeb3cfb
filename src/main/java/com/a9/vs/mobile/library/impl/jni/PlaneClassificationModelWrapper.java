/*
 * Wraps a native plane classification model as a raw pointer plus an ownership flag, and nests the
 * enum that picks its model kind. Both public constructors without a handle create the native
 * object and take ownership. delete, or finalize if delete was never called, frees it once; after
 * that the pointer is 0 and later calls do nothing.
 */
package com.a9.vs.mobile.library.impl.jni;

public class PlaneClassificationModelWrapper {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public PlaneClassificationModelWrapper(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null, which is how a missing wrapper reaches native calls.
   */
  public static long getCPtr(PlaneClassificationModelWrapper obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears the flag before freeing, so a repeat call, including the finalizer's, cannot free
   * again. A non-owning wrapper only drops its pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_PlaneClassificationModelWrapper(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public PlaneClassificationModelWrapper() {
    this(A9VSMobileJNI.new_PlaneClassificationModelWrapper__SWIG_0(), true);
  }

  /**
   * The enum goes to native code as its integer, RTrees 0 or DTrees 1. A null type throws
   * NullPointerException here, before any native call.
   */
  public PlaneClassificationModelWrapper(PlaneClassificationModelWrapper.OpenCVModelType openCVModelType, String s) {
    this(A9VSMobileJNI.new_PlaneClassificationModelWrapper__SWIG_1(openCVModelType.swigValue(), s), true);
  }

  public enum OpenCVModelType {
    RTrees,
    DTrees;

    @SuppressWarnings("unused")
    public final int swigValue() {
      return swigValue;
    }

    /**
     * Checks the matching array slot first, then scans all constants, and throws
     * IllegalArgumentException when no constant carries the value.
     */
    public static OpenCVModelType swigToEnum(int swigValue) {
      OpenCVModelType[] swigValues = OpenCVModelType.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (OpenCVModelType swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + OpenCVModelType.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private OpenCVModelType() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private OpenCVModelType(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private OpenCVModelType(OpenCVModelType swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

}
