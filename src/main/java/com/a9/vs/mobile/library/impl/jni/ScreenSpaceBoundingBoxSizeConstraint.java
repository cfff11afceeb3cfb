/*
 * Pairs a static native compatibility check with a nested enum that selects which size condition
 * it tests. isCompatible converts the enum to its integer with swigValue() and forwards it to
 * A9VSMobileJNI together with each wrapper's native address. swigToEnum turns an integer from
 * native code back into a constant.
 */
package com.a9.vs.mobile.library.impl.jni;

public class ScreenSpaceBoundingBoxSizeConstraint {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ScreenSpaceBoundingBoxSizeConstraint(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public ScreenSpaceBoundingBoxSizeConstraint() {
    this(A9VSMobileJNI.new_ScreenSpaceBoundingBoxSizeConstraint(), true);
  }

  public static long getCPtr(ScreenSpaceBoundingBoxSizeConstraint obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_ScreenSpaceBoundingBoxSizeConstraint(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * type is dereferenced in Java before the native call, so a null type throws
   * NullPointerException. The other arguments differ: a null one is passed as address 0.
   */
  public static boolean isCompatible(ScreenSpaceBoundingBoxSizeConstraintType type, Point2f center, TheseusVector3f upVec, AlignedBox3f bbox, TheseusMatrix4f objWorldXform, TheseusMatrix4f viewMatrix, TheseusMatrix4f projMatrix) {
    return A9VSMobileJNI.ScreenSpaceBoundingBoxSizeConstraint_isCompatible(type.swigValue(), Point2f.getCPtr(center), center, TheseusVector3f.getCPtr(upVec), upVec, AlignedBox3f.getCPtr(bbox), bbox, TheseusMatrix4f.getCPtr(objWorldXform), objWorldXform, TheseusMatrix4f.getCPtr(viewMatrix), viewMatrix, TheseusMatrix4f.getCPtr(projMatrix), projMatrix);
  }

  /**
   * The constants have no explicit values, so the no-argument constructor numbers them in
   * declaration order: TOOLARGE is 0 and TOOSMALL is 1.
   */
  public enum ScreenSpaceBoundingBoxSizeConstraintType {
    TOOLARGE,
    TOOSMALL;

    public final int swigValue() {
      return swigValue;
    }

    public static ScreenSpaceBoundingBoxSizeConstraintType swigToEnum(int swigValue) {
      ScreenSpaceBoundingBoxSizeConstraintType[] swigValues = ScreenSpaceBoundingBoxSizeConstraintType.class.getEnumConstants();
      // Fast path: swigToEnum(1) finds swigValues[1], TOOSMALL, whose value is 1, and returns it
      // without scanning.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (ScreenSpaceBoundingBoxSizeConstraintType swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      // Reached when no constant matches, for example swigToEnum(2) here.
      throw new IllegalArgumentException("No enum " + ScreenSpaceBoundingBoxSizeConstraintType.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private ScreenSpaceBoundingBoxSizeConstraintType() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private ScreenSpaceBoundingBoxSizeConstraintType(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private ScreenSpaceBoundingBoxSizeConstraintType(ScreenSpaceBoundingBoxSizeConstraintType swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    /**
     * The counter lives in a nested class because enum constructors may not read the enum's own
     * non-constant static fields.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

}
