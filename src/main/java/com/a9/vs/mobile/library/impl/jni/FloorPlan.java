/*
 * Wraps a native floor plan holding floor and ceiling texture ids, a vector of walls, a ceiling
 * height and a floor offset. All fields live in native memory and are read and written through
 * accessor pairs. DYRRoomSerializer turns these objects into buffers and builds them back from
 * buffers.
 */
package com.a9.vs.mobile.library.impl.jni;

public class FloorPlan {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public FloorPlan(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(FloorPlan obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_FloorPlan(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public FloorPlan() {
    this(A9VSMobileJNI.new_FloorPlan(), true);
  }

  public void setFloorTextureId(String value) {
    A9VSMobileJNI.FloorPlan_floorTextureId_set(swigCPtr, this, value);
  }

  public String getFloorTextureId() {
    return A9VSMobileJNI.FloorPlan_floorTextureId_get(swigCPtr, this);
  }

  public void setCeilingTextureId(String value) {
    A9VSMobileJNI.FloorPlan_ceilingTextureId_set(swigCPtr, this, value);
  }

  public String getCeilingTextureId() {
    return A9VSMobileJNI.FloorPlan_ceilingTextureId_get(swigCPtr, this);
  }

  /**
   * Passes the vector's handle; a null vector becomes handle 0.
   */
  public void setWalls(VectorOfFloorPlanWall value) {
    A9VSMobileJNI.FloorPlan_walls_set(swigCPtr, this, VectorOfFloorPlanWall.getCPtr(value), value);
  }

  /**
   * The wrapper is built with ownership false, so deleting or finalizing it never frees the native
   * walls. A zero handle yields null.
   */
  public VectorOfFloorPlanWall getWalls() {
    long cPtr = A9VSMobileJNI.FloorPlan_walls_get(swigCPtr, this);
    return (cPtr == 0) ? null : new VectorOfFloorPlanWall(cPtr, false);
  }

  public void setCeilingHeight(float value) {
    A9VSMobileJNI.FloorPlan_ceilingHeight_set(swigCPtr, this, value);
  }

  public float getCeilingHeight() {
    return A9VSMobileJNI.FloorPlan_ceilingHeight_get(swigCPtr, this);
  }

  public void setFloorOffset(float value) {
    A9VSMobileJNI.FloorPlan_floorOffset_set(swigCPtr, this, value);
  }

  public float getFloorOffset() {
    return A9VSMobileJNI.FloorPlan_floorOffset_get(swigCPtr, this);
  }

}
