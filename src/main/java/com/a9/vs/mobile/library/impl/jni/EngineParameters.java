/*
 * Holds engine configuration as a native record with two nested groups, model movement restriction
 * parameters and plane manager parameters, reached through A9VSMobileJNI by the stored address.
 * The getters hand back wrappers that do not own their memory, and the setters pass the given
 * wrapper's native address.
 */
package com.a9.vs.mobile.library.impl.jni;

public class EngineParameters {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public EngineParameters(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public EngineParameters() {
    this(A9VSMobileJNI.new_EngineParameters(), true);
  }

  public static long getCPtr(EngineParameters obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Can be called more than once: the flag is reset before the native free and the address is
   * zeroed, so finalize after an explicit call does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_EngineParameters(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ModelMovementRestrictionParameters getModelMovementRestrictionParameters() {
    long cPtr = A9VSMobileJNI.EngineParameters_modelMovementRestrictionParameters_get(swigCPtr, this);
    // Wrapped without ownership, so deleting the returned object leaves the native group alone; an
    // address of 0 yields null.
    return (cPtr == 0) ? null : new ModelMovementRestrictionParameters(cPtr, false);
  }

  public PlaneManagerParameters getPlaneManagerParameters() {
    long cPtr = A9VSMobileJNI.EngineParameters_planeManagerParameters_get(swigCPtr, this);
    return (cPtr == 0) ? null : new PlaneManagerParameters(cPtr, false);
  }

  public void setModelMovementRestrictionParameters(ModelMovementRestrictionParameters value) {
    // Passes both the address (0 for null, via getCPtr) and the wrapper object itself, and the
    // object argument keeps that wrapper reachable while the native call runs.
    A9VSMobileJNI.EngineParameters_modelMovementRestrictionParameters_set(swigCPtr, this, ModelMovementRestrictionParameters.getCPtr(value), value);
  }

  public void setPlaneManagerParameters(PlaneManagerParameters value) {
    A9VSMobileJNI.EngineParameters_planeManagerParameters_set(swigCPtr, this, PlaneManagerParameters.getCPtr(value), value);
  }

}
