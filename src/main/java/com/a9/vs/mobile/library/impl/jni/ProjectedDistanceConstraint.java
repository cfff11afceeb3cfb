/*
 * Wraps a native distance-constraint object and exposes two static native checks on a pair of
 * points and camera matrices. Each call hands the native side both the raw handle from getCPtr and
 * the Java wrapper itself. Results come back as new wrappers that own their native memory. An
 * instance frees its native object once through delete, which finalize also calls.
 */
package com.a9.vs.mobile.library.impl.jni;

public class ProjectedDistanceConstraint {
  /**
   * Address of the native object; 0 means there is none or it has already been released.
   */
  private transient long swigCPtr;
  /**
   * When true, delete frees the native object; a wrapper built over memory owned elsewhere only
   * drops the address.
   */
  protected transient boolean swigCMemOwn;

  public ProjectedDistanceConstraint(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public ProjectedDistanceConstraint() {
    this(A9VSMobileJNI.new_ProjectedDistanceConstraint(), true);
  }

  /**
   * Unlike isCompatible, this also passes intr_matrix. The returned vector wrapper owns its native
   * result.
   */
  public static TheseusVector3fReturnValue executeConstraint(ProjectedDistanceConstraintType type, float limit, TheseusVector3f prevPt, TheseusVector3f currPt, TheseusMatrix4f camera_proj_matrix, TheseusMatrix4f intr_matrix) {
    return new TheseusVector3fReturnValue(A9VSMobileJNI.ProjectedDistanceConstraint_executeConstraint(type.swigValue(), limit, TheseusVector3f.getCPtr(prevPt), prevPt, TheseusVector3f.getCPtr(currPt), currPt, TheseusMatrix4f.getCPtr(camera_proj_matrix), camera_proj_matrix, TheseusMatrix4f.getCPtr(intr_matrix), intr_matrix), true);
  }

  public static boolean isCompatible(ProjectedDistanceConstraintType type, float limit, TheseusVector3f prevPt, TheseusVector3f currPt, TheseusMatrix4f camera_proj_matrix) {
    return A9VSMobileJNI.ProjectedDistanceConstraint_isCompatible(type.swigValue(), limit, TheseusVector3f.getCPtr(prevPt), prevPt, TheseusVector3f.getCPtr(currPt), currPt, TheseusMatrix4f.getCPtr(camera_proj_matrix), camera_proj_matrix);
  }

  /**
   * A null wrapper maps to address 0, so it can be passed straight into native calls.
   */
  public static long getCPtr(ProjectedDistanceConstraint obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that an explicit call and the finalizer cannot both free the object. Ownership
   * is cleared before the native delete, so repeated calls only reset the address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_ProjectedDistanceConstraint(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public enum ProjectedDistanceConstraintType {
    /**
     * The counter starts at 0, so TOOFAR is 0 and TOOCLOSE is 1, and swigToEnum finds each by
     * index without the fallback loop.
     */
    TOOFAR,
    TOOCLOSE;

    public final int swigValue() {
      return swigValue;
    }

    public static ProjectedDistanceConstraintType swigToEnum(int swigValue) {
      @SuppressWarnings("unchecked")
      final ProjectedDistanceConstraintType[] swigValues = (ProjectedDistanceConstraintType[])ProjectedDistanceConstraintType.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (final ProjectedDistanceConstraintType swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + ProjectedDistanceConstraintType.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private ProjectedDistanceConstraintType() {
      this.swigValue = ProjectedDistanceConstraintTypeSwigCounter.getNextSwigValue();
      ProjectedDistanceConstraintTypeSwigCounter.setNextSwigValue(this.swigValue + 1);
    }

    @SuppressWarnings("unused")
    private ProjectedDistanceConstraintType(final int swigValue) {
      this.swigValue = swigValue;
      ProjectedDistanceConstraintTypeSwigCounter.setNextSwigValue(swigValue + 1);
    }

    @SuppressWarnings("unused")
    private ProjectedDistanceConstraintType(@SuppressWarnings("hiding") final ProjectedDistanceConstraintType swigEnum) {
      this.swigValue = swigEnum.swigValue;
      ProjectedDistanceConstraintTypeSwigCounter.setNextSwigValue(this.swigValue + 1);
    }

    private final int swigValue;

    private static abstract class ProjectedDistanceConstraintTypeSwigCounter {
      private static int nextSwigValue = 0;
      static int getNextSwigValue() {
        return nextSwigValue;
      }
      static void setNextSwigValue(int swigValue) {
        nextSwigValue = swigValue;
      }
    }
  }

}
