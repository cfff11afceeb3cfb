/*
 * Exposes three floor-plane settings held in native memory: an area ratio, a margin and a
 * floor-only flag. Each getter and setter is a single A9VSMobileJNI call keyed by the stored
 * address. Values pass as float or boolean with no checking in Java.
 */
package com.a9.vs.mobile.library.impl.jni;

public class FloorPlaneParameters {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public FloorPlaneParameters(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public FloorPlaneParameters() {
    // Allocates a new native record that this wrapper owns and must free through delete.
    this(A9VSMobileJNI.new_FloorPlaneParameters(), true);
  }

  public static long getCPtr(FloorPlaneParameters obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the free and the address is zeroed, so finalize after an explicit
   * delete is a no-op.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_FloorPlaneParameters(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public float getAreaRatio() {
    return A9VSMobileJNI.FloorPlaneParameters_areaRatio_get(swigCPtr, this);
  }

  public boolean getFloorOnly() {
    return A9VSMobileJNI.FloorPlaneParameters_floorOnly_get(swigCPtr, this);
  }

  public float getMargin() {
    return A9VSMobileJNI.FloorPlaneParameters_margin_get(swigCPtr, this);
  }

  /**
   * Any float, including negative values or NaN, is forwarded unchanged.
   */
  public void setAreaRatio(float value) {
    A9VSMobileJNI.FloorPlaneParameters_areaRatio_set(swigCPtr, this, value);
  }

  public void setFloorOnly(boolean value) {
    A9VSMobileJNI.FloorPlaneParameters_floorOnly_set(swigCPtr, this, value);
  }

  public void setMargin(float value) {
    A9VSMobileJNI.FloorPlaneParameters_margin_set(swigCPtr, this, value);
  }

}
