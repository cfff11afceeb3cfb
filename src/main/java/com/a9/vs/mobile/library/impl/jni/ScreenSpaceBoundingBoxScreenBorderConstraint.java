/*
 * Exposes one static native check, isCompatible, which takes a screen-space center point, an up
 * vector, an aligned 3D box and three 4x4 matrices and returns the native boolean verdict.
 * Instances hold a native object with the usual ownership and delete() rules.
 */
package com.a9.vs.mobile.library.impl.jni;

public class ScreenSpaceBoundingBoxScreenBorderConstraint {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ScreenSpaceBoundingBoxScreenBorderConstraint(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public ScreenSpaceBoundingBoxScreenBorderConstraint() {
    this(A9VSMobileJNI.new_ScreenSpaceBoundingBoxScreenBorderConstraint(), true);
  }

  public static long getCPtr(ScreenSpaceBoundingBoxScreenBorderConstraint obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_ScreenSpaceBoundingBoxScreenBorderConstraint(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Each argument goes over as its native address plus the wrapper itself; a null argument becomes
   * address 0 through getCPtr rather than failing in Java.
   */
  public static boolean isCompatible(Point2f center, TheseusVector3f upVec, AlignedBox3f bbox, TheseusMatrix4f objWorldXform, TheseusMatrix4f viewMatrix, TheseusMatrix4f projMatrix) {
    return A9VSMobileJNI.ScreenSpaceBoundingBoxScreenBorderConstraint_isCompatible(Point2f.getCPtr(center), center, TheseusVector3f.getCPtr(upVec), upVec, AlignedBox3f.getCPtr(bbox), bbox, TheseusMatrix4f.getCPtr(objWorldXform), objWorldXform, TheseusMatrix4f.getCPtr(viewMatrix), viewMatrix, TheseusMatrix4f.getCPtr(projMatrix), projMatrix);
  }

}
