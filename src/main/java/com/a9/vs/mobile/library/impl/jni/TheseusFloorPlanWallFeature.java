/*
 * Wraps a native record for one wall feature, giving access to its type, variant, centroid, width
 * and height through A9VSMobileJNI. The no-argument constructor owns a new record and delete frees
 * it once, while address-built wrappers and the centroid getter's result only view native memory.
 * Type and variant cross the native boundary as ints, converted by each enum's swigValue and
 * swigToEnum.
 */
package com.a9.vs.mobile.library.impl.jni;

public class TheseusFloorPlanWallFeature {
  private transient long swigCPtr;
  /**
   * True only when delete must free the native record; the public address constructor lets callers
   * pick either.
   */
  protected transient boolean swigCMemOwn;
  
  public TheseusFloorPlanWallFeature(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public TheseusFloorPlanWallFeature() {
    this(A9VSMobileJNI.new_TheseusFloorPlanWallFeature(), true);
  }
  
  public static long getCPtr(TheseusFloorPlanWallFeature obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_TheseusFloorPlanWallFeature(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Runs delete when the collector reclaims the wrapper, so an owned record left undeleted is
   * freed if finalization runs.
   */
  protected void finalize() {
    delete();
  }
  
  public enum FeatureType {
    FEATURE_TYPE_WINDOW,
    FEATURE_TYPE_DOOR,
    FEATURE_TYPE_VOID,
    FEATURE_TYPE_FIREPLACE;
    
    public final int swigValue() {
      return swigValue;
    }
    
    /**
     * Index lookup first, then a linear scan: with constants numbered 0 to 3, 3 returns
     * FEATURE_TYPE_FIREPLACE directly and 4 throws IllegalArgumentException.
     */
    public static FeatureType swigToEnum(int swigValue) {
      FeatureType[] swigValues = FeatureType.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (FeatureType swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + FeatureType.class + " with value " + swigValue);
    }
    
    @SuppressWarnings("unused")
    private FeatureType() {
      this.swigValue = SwigNext.next++;
    }
    
    @SuppressWarnings("unused")
    private FeatureType(int swigValue) {
      // Moves the shared counter past an explicit value so any later argument-less constant
      // continues from there, e.g. 5 makes the next one 6.
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }
    
    @SuppressWarnings("unused")
    private FeatureType(FeatureType swigEnum) {
      // Gives this constant the same number as another and resumes counting after it, so two
      // constants can share a number and swigToEnum returns only one of them.
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }
    
    private final int swigValue;
    
    private static class SwigNext {
      private static int next = 0;
    }
  }
  
  public enum FeatureVariant {
    FEATURE_VARIANT_UNDEFINED,
    FEATURE_VARIANT_FIREPLACE_TRADITIONAL,
    FEATURE_VARIANT_FIREPLACE_WALLMOUNTED;
    
    public final int swigValue() {
      return swigValue;
    }
    
    public static FeatureVariant swigToEnum(int swigValue) {
      FeatureVariant[] swigValues = FeatureVariant.class.getEnumConstants();
      // Same lookup for variants: 0 gives FEATURE_VARIANT_UNDEFINED, 2 gives
      // FEATURE_VARIANT_FIREPLACE_WALLMOUNTED, and 3 throws.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (FeatureVariant swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + FeatureVariant.class + " with value " + swigValue);
    }
    
    @SuppressWarnings("unused")
    private FeatureVariant() {
      this.swigValue = SwigNext.next++;
    }
    
    @SuppressWarnings("unused")
    private FeatureVariant(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }
    
    @SuppressWarnings("unused")
    private FeatureVariant(FeatureVariant swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }
    
    private final int swigValue;
    
    private static class SwigNext {
      private static int next = 0;
    }
  }
  
  public void setFeatureType(FeatureType value) {
    // A null value throws NullPointerException before the native setter runs.
    A9VSMobileJNI.TheseusFloorPlanWallFeature_featureType_set(swigCPtr, this, value.swigValue());
  }
  
  public FeatureType getFeatureType() {
    // Throws IllegalArgumentException if the native field holds a number no FeatureType constant
    // carries.
    return FeatureType.swigToEnum(A9VSMobileJNI.TheseusFloorPlanWallFeature_featureType_get(swigCPtr, this));
  }
  
  public void setFeatureVariant(FeatureVariant value) {
    A9VSMobileJNI.TheseusFloorPlanWallFeature_featureVariant_set(swigCPtr, this, value.swigValue());
  }
  
  public FeatureVariant getFeatureVariant() {
    return FeatureVariant.swigToEnum(A9VSMobileJNI.TheseusFloorPlanWallFeature_featureVariant_get(swigCPtr, this));
  }
  
  public void setCentroid(Point2f value) {
    A9VSMobileJNI.TheseusFloorPlanWallFeature_centroid_set(swigCPtr, this, Point2f.getCPtr(value), value);
  }
  
  public Point2f getCentroid() {
    long cPtr = A9VSMobileJNI.TheseusFloorPlanWallFeature_centroid_get(swigCPtr, this);
    // Ownership false, so deleting the returned point does not free the native centroid.
    return (cPtr == 0) ? null : new Point2f(cPtr, false);
  }
  
  public void setWidth(float value) {
    A9VSMobileJNI.TheseusFloorPlanWallFeature_width_set(swigCPtr, this, value);
  }
  
  public float getWidth() {
    return A9VSMobileJNI.TheseusFloorPlanWallFeature_width_get(swigCPtr, this);
  }
  
  public void setHeight(float value) {
    A9VSMobileJNI.TheseusFloorPlanWallFeature_height_set(swigCPtr, this, value);
  }
  
  public float getHeight() {
    return A9VSMobileJNI.TheseusFloorPlanWallFeature_height_get(swigCPtr, this);
  }
  
}
