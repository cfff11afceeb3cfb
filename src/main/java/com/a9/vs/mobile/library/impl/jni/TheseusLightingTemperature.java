/*
 * Wraps a native temperature record holding a float value and a Type tag, read and written through
 * A9VSMobileJNI. The tag moves as an int via swigValue and swigToEnum; an unknown int from native
 * code makes getType throw. The no-argument constructor owns the record and delete frees it at
 * most once.
 */
package com.a9.vs.mobile.library.impl.jni;

public class TheseusLightingTemperature {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public TheseusLightingTemperature(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public TheseusLightingTemperature() {
    this(A9VSMobileJNI.new_TheseusLightingTemperature(), true);
  }
  
  public static long getCPtr(TheseusLightingTemperature obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_TheseusLightingTemperature(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void finalize() {
    delete();
  }
  
  public enum Type {
    INVALID,
    KELVIN;
    
    public final int swigValue() {
      return swigValue;
    }
    
    /**
     * Numbering runs INVALID 0 and KELVIN 1; swigToEnum(1) hits the index path and returns KELVIN,
     * while any value other than 0 or 1 ends in IllegalArgumentException.
     */
    public static Type swigToEnum(int swigValue) {
      Type[] swigValues = Type.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (Type swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Type.class + " with value " + swigValue);
    }
    
    @SuppressWarnings("unused")
    private Type() {
      this.swigValue = SwigNext.next++;
    }
    
    @SuppressWarnings("unused")
    private Type(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }
    
    @SuppressWarnings("unused")
    private Type(Type swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }
    
    private final int swigValue;
    
    private static class SwigNext {
      /**
       * Shared counter for argument-less constants; an enum constructor cannot read the enum's own
       * static field, hence this holder.
       */
      private static int next = 0;
    }
  }
  
  public void setType(Type value) {
    A9VSMobileJNI.TheseusLightingTemperature_type_set(swigCPtr, this, value.swigValue());
  }
  
  public Type getType() {
    return Type.swigToEnum(A9VSMobileJNI.TheseusLightingTemperature_type_get(swigCPtr, this));
  }
  
  /**
   * The value is stored as given; no range is checked on this side.
   */
  public void setValue(float value) {
    A9VSMobileJNI.TheseusLightingTemperature_value_set(swigCPtr, this, value);
  }
  
  public float getValue() {
    return A9VSMobileJNI.TheseusLightingTemperature_value_get(swigCPtr, this);
  }
  
}
