/*
 * Wraps a native texture binding that pairs a material parameter name with a texture name and a
 * UVW wrap mode. Each field is read and written through A9VSMobileJNI. The nested WrapMode enum
 * converts to and from the integer code used in those calls, and delete frees the record only when
 * this wrapper owns it.
 */
package com.a9.vs.mobile.library.impl.jni;

public class MaterialTextureSetting {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * When cMemoryOwn is false, delete only zeroes the handle and leaves the record to its other
   * owner.
   */
  public MaterialTextureSetting(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public MaterialTextureSetting() {
    this(A9VSMobileJNI.new_MaterialTextureSetting(), true);
  }

  public static long getCPtr(MaterialTextureSetting obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_MaterialTextureSetting(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getParameterName() {
    return A9VSMobileJNI.MaterialTextureSetting_parameterName_get(swigCPtr, this);
  }

  public String getTextureName() {
    return A9VSMobileJNI.MaterialTextureSetting_textureName_get(swigCPtr, this);
  }

  public WrapMode getUvwWrapMode() {
    // Throws IllegalArgumentException if the returned code matches no WrapMode constant.
    return WrapMode.swigToEnum(A9VSMobileJNI.MaterialTextureSetting_uvwWrapMode_get(swigCPtr, this));
  }

  public void setParameterName(String value) {
    A9VSMobileJNI.MaterialTextureSetting_parameterName_set(swigCPtr, this, value);
  }

  public void setTextureName(String value) {
    A9VSMobileJNI.MaterialTextureSetting_textureName_set(swigCPtr, this, value);
  }

  public void setUvwWrapMode(WrapMode value) {
    // A null mode throws NullPointerException before the native setter is reached.
    A9VSMobileJNI.MaterialTextureSetting_uvwWrapMode_set(swigCPtr, this, value.swigValue());
  }

  public enum WrapMode {
    CLAMP_TO_EDGE,
    REPEAT;

    public final int swigValue() {
      return swigValue;
    }

    public static WrapMode swigToEnum(int swigValue) {
      WrapMode[] swigValues = WrapMode.class.getEnumConstants();
      // Fast path for dense numbering: CLAMP_TO_EDGE is at index 0 with code 0 and REPEAT is at
      // index 1 with code 1. Any other code falls through to the linear scan.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (WrapMode swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException(new StringBuilder().append("No enum ").append(WrapMode.class).append(" with value ").append(swigValue).toString());
    }

    @SuppressWarnings("unused")
    private WrapMode() {
      // Neither constant gives an explicit code, so they take 0 and 1 in declaration order from
      // the shared counter.
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private WrapMode(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private WrapMode(WrapMode swigEnum) {
      this.swigValue = swigEnum.swigValue;
      // Copies another constant's code and continues the numbering right after it.
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    // Holds the value the next implicitly numbered constant receives.
    private static class SwigNext {
      private static int next = 0;
    }
  }

}
