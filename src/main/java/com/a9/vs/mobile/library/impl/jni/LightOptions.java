/*
 * Exposes a native light description through getters and setters, each of which reads or writes
 * one field of the native struct directly, so nothing is cached on the Java side. The light type
 * crosses the bridge as an integer and is mapped through the nested LightType enum in both
 * directions. Ownership rules match the other wrappers: delete frees the struct only when this
 * wrapper owns it.
 */
package com.a9.vs.mobile.library.impl.jni;

public class LightOptions {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;
  public LightOptions(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public LightOptions() {
    this(A9VSMobileJNI.new_LightOptions(), true);
  }
  
  public static long getCPtr(LightOptions obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_LightOptions(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public boolean getCastLight() {
    return A9VSMobileJNI.LightOptions_castLight_get(swigCPtr, this);
  }

  public boolean getCastShadows() {
    return A9VSMobileJNI.LightOptions_castShadows_get(swigCPtr, this);
  }

  public float[] getColor() {
    return A9VSMobileJNI.LightOptions_color_get(swigCPtr, this);
  }

  public float[] getDirection() {
    return A9VSMobileJNI.LightOptions_direction_get(swigCPtr, this);
  }

  public float getFalloff() {
    return A9VSMobileJNI.LightOptions_falloff_get(swigCPtr, this);
  }

  public float getInnerAngle() {
    return A9VSMobileJNI.LightOptions_innerAngle_get(swigCPtr, this);
  }

  public float getIntensity() {
    return A9VSMobileJNI.LightOptions_intensity_get(swigCPtr, this);
  }

  public float getOuterAngle() {
    return A9VSMobileJNI.LightOptions_outerAngle_get(swigCPtr, this);
  }

  public float[] getPosition() {
    return A9VSMobileJNI.LightOptions_position_get(swigCPtr, this);
  }

  public LightOptions.LightType getType() {
    // If native code returns an integer with no matching constant, swigToEnum throws
    // IllegalArgumentException.
    return LightOptions.LightType.swigToEnum(A9VSMobileJNI.LightOptions_type_get(swigCPtr, this));
  }

  public void setCastLight(boolean castLight) {
    A9VSMobileJNI.LightOptions_castLight_set(swigCPtr, this, castLight);
  }

  public void setCastShadows(boolean castShadows) {
    A9VSMobileJNI.LightOptions_castShadows_set(swigCPtr, this, castShadows);
  }

  public void setColor(float[] lightColor) {
    A9VSMobileJNI.LightOptions_color_set(swigCPtr, this, lightColor);
  }

  public void setDirection(float[] direction) {
    A9VSMobileJNI.LightOptions_direction_set(swigCPtr, this, direction);
  }

  public void setFalloff(float falloff) {
    A9VSMobileJNI.LightOptions_falloff_set(swigCPtr, this, falloff);
  }

  public void setInnerAngle(float innerAngle) {
    A9VSMobileJNI.LightOptions_innerAngle_set(swigCPtr, this, innerAngle);
  }

  public void setIntensity(float intensity) {
    A9VSMobileJNI.LightOptions_intensity_set(swigCPtr, this, intensity);
  }

  public void setOuterAngle(float outerAngle) {
    A9VSMobileJNI.LightOptions_outerAngle_set(swigCPtr, this, outerAngle);
  }

  public void setPosition(float[] position) {
    A9VSMobileJNI.LightOptions_position_set(swigCPtr, this, position);
  }

  public void setType(LightOptions.LightType lightType) {
    // Sends the constant's integer value, for example 1 for SPOT.
    A9VSMobileJNI.LightOptions_type_set(swigCPtr, this, lightType.swigValue());
  }

  public static enum LightType {
    /**
     * Sets the counter to 0, so the constants after it number themselves SUN 0, SPOT 1,
     * DIRECTIONAL 2, POINT 3 and AMBIENT 4.
     */
    UNDEFINED(-1),
    SUN,
    SPOT,
    DIRECTIONAL,
    POINT,
    AMBIENT
    ;
  
    public final int swigValue() {
      return swigValue;
    }
  
    public static LightOptions.LightType swigToEnum(int swigValue) {
      // The fast path tries the index equal to the value first. UNDEFINED sits at index 0 with -1,
      // so every value is one less than its index and the check fails. The loop then finds the
      // constant: for 2, index 2 holds SPOT (1), and the loop returns DIRECTIONAL.
      LightOptions.LightType[] swigValues = LightOptions.LightType.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (LightOptions.LightType swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      // Reached for any value outside -1 to 4.
      throw new IllegalArgumentException("No enum " + LightOptions.LightType.class + " with value " + swigValue);
    }
  
    @SuppressWarnings("unused")
    private LightType() {
      // Takes the next number and advances the counter, so declaration order fixes each value.
      this.swigValue = SwigNext.next++;
    }
    @SuppressWarnings("unused")
    private LightType(int swigValue) {
      this.swigValue = swigValue;
      // Restarts the numbering just after an explicit value.
      SwigNext.next = swigValue+1;
    }
    @SuppressWarnings("unused")
    private LightType(LightOptions.LightType swigEnum) {
      // Copies another constant's value, and the constants that follow continue numbering from it.
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }
    private final int swigValue;
    /**
     * The counter lives in a holder class because an enum constructor may not read the enum's own
     * non-constant static fields.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

}
