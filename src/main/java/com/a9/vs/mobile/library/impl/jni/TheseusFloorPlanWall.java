/*
 * Wraps a native wall record held at a stored address and reads or writes its feature list, two
 * end points, texture id and wall type through A9VSMobileJNI calls. The no-argument constructor
 * creates and owns a record; the address constructor may only view one, and delete frees only what
 * is owned. Object-valued getters return views that do not own their native data, and the wall
 * type crosses as an int that WallType maps back to a constant.
 */
package com.a9.vs.mobile.library.impl.jni;

public class TheseusFloorPlanWall {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public TheseusFloorPlanWall(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public TheseusFloorPlanWall() {
    this(A9VSMobileJNI.new_TheseusFloorPlanWall(), true);
  }
  
  public static long getCPtr(TheseusFloorPlanWall obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * Clears the ownership flag before the native free and zeroes the address after it, so a second
   * call, such as finalize following an explicit delete, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_TheseusFloorPlanWall(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void finalize() {
    delete();
  }
  
  public enum WallType {
    WALL_TYPE_STRUCTURE,
    WALL_TYPE_PHANTOM;
    
    public final int swigValue() {
      return swigValue;
    }
    
    /**
     * Tries the value as an array index first, then scans all constants; with the default
     * numbering 1 yields WALL_TYPE_PHANTOM at once, while 2 or -1 fail both steps and throw.
     */
    public static WallType swigToEnum(int swigValue) {
      WallType[] swigValues = WallType.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (WallType swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + WallType.class + " with value " + swigValue);
    }
    
    @SuppressWarnings("unused")
    private WallType() {
      this.swigValue = SwigNext.next++;
    }
    
    @SuppressWarnings("unused")
    private WallType(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }
    
    @SuppressWarnings("unused")
    private WallType(WallType swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }
    
    private final int swigValue;
    
    /**
     * Holds the counter in a nested class because an enum constructor may not read its own enum's
     * non-constant static fields.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }
  
  public void setFeatures(VectorOfFloorPlanWallFeature value) {
    A9VSMobileJNI.TheseusFloorPlanWall_features_set(swigCPtr, this, VectorOfFloorPlanWallFeature.getCPtr(value), value);
  }
  
  public VectorOfFloorPlanWallFeature getFeatures() {
    long cPtr = A9VSMobileJNI.TheseusFloorPlanWall_features_get(swigCPtr, this);
    return (cPtr == 0) ? null : new VectorOfFloorPlanWallFeature(cPtr, false);
  }
  
  public void setLeftEnd(Point2f value) {
    A9VSMobileJNI.TheseusFloorPlanWall_leftEnd_set(swigCPtr, this, Point2f.getCPtr(value), value);
  }
  
  public Point2f getLeftEnd() {
    long cPtr = A9VSMobileJNI.TheseusFloorPlanWall_leftEnd_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Point2f(cPtr, false);
  }
  
  public void setRightEnd(Point2f value) {
    A9VSMobileJNI.TheseusFloorPlanWall_rightEnd_set(swigCPtr, this, Point2f.getCPtr(value), value);
  }
  
  public Point2f getRightEnd() {
    long cPtr = A9VSMobileJNI.TheseusFloorPlanWall_rightEnd_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Point2f(cPtr, false);
  }
  
  public void setTextureId(String value) {
    A9VSMobileJNI.TheseusFloorPlanWall_textureId_set(swigCPtr, this, value);
  }
  
  public String getTextureId() {
    return A9VSMobileJNI.TheseusFloorPlanWall_textureId_get(swigCPtr, this);
  }
  
  public void setWallType(WallType value) {
    // A null value throws NullPointerException here before any native call.
    A9VSMobileJNI.TheseusFloorPlanWall_wallType_set(swigCPtr, this, value.swigValue());
  }
  
  public WallType getWallType() {
    return WallType.swigToEnum(A9VSMobileJNI.TheseusFloorPlanWall_wallType_get(swigCPtr, this));
  }
  
}
