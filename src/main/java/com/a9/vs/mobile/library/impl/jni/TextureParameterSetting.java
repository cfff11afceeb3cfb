/*
 * Wraps native texture settings, namely a mipmap-generation flag and a TextureUsage, reached
 * through swigCPtr. Each getter and setter forwards the pointer and this object to A9VSMobileJNI.
 * Usage crosses to native code as an int from swigValue and comes back through swigToEnum. The
 * SwigNext counter numbers DEFAULT, RENDER_TARGET_COLOR and RENDER_TARGET_DEPTH as 0, 1 and 2.
 */
package com.a9.vs.mobile.library.impl.jni;

public class TextureParameterSetting {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public TextureParameterSetting(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public TextureParameterSetting() {
    this(A9VSMobileJNI.new_TextureParameterSetting(), true);
  }

  public static long getCPtr(TextureParameterSetting obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the native settings only if this wrapper owns them. In every case it zeroes the pointer
   * so later calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_TextureParameterSetting(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public boolean getGenerateMipMaps() {
    return A9VSMobileJNI.TextureParameterSetting_generateMipMaps_get(swigCPtr, this);
  }

  public TextureParameterSetting.TextureUsage getUsage() {
    return TextureParameterSetting.TextureUsage.swigToEnum(A9VSMobileJNI.TextureParameterSetting_usage_get(swigCPtr, this));
  }

  public void setGenerateMipMaps(boolean value) {
    A9VSMobileJNI.TextureParameterSetting_generateMipMaps_set(swigCPtr, this, value);
  }

  /**
   * Passing null throws NullPointerException before native code is reached.
   */
  public void setUsage(TextureParameterSetting.TextureUsage value) {
    A9VSMobileJNI.TextureParameterSetting_usage_set(swigCPtr, this, value.swigValue());
  }

  public enum TextureUsage {
    DEFAULT,
    RENDER_TARGET_COLOR,
    RENDER_TARGET_DEPTH;

    public final int swigValue() {
      return swigValue;
    }

    public static TextureParameterSetting.TextureUsage swigToEnum(int swigValue) {
      TextureParameterSetting.TextureUsage[] swigValues = TextureParameterSetting.TextureUsage.class.getEnumConstants();
      // For input 2 the index check succeeds, returning RENDER_TARGET_DEPTH at once. Any integer
      // without a matching constant falls through the scan to IllegalArgumentException.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (TextureParameterSetting.TextureUsage swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + TextureParameterSetting.TextureUsage.class + " with value " + swigValue);
    }

    /**
     * Each implicit constant takes the current counter and increments it, so numbering follows
     * declaration order.
     */
    private TextureUsage() {
      this.swigValue = SwigNext.next++;
    }

    private TextureUsage(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private TextureUsage(TextureParameterSetting.TextureUsage swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    /**
     * The integer stored by native code for this constant, fixed by whichever constructor built
     * it.
     */
    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

}
