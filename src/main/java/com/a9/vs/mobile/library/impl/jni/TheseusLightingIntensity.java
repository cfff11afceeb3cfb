/*
 * Wraps a native intensity record holding a float value and a Type tag, reading and writing both
 * through A9VSMobileJNI. The tag travels as an int: setType sends swigValue and getType converts
 * back with swigToEnum. A wrapper made by the no-argument constructor owns its record and frees it
 * once on delete or finalize; one built from an address with ownership false never frees it.
 */
package com.a9.vs.mobile.library.impl.jni;

public class TheseusLightingIntensity {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public TheseusLightingIntensity(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public TheseusLightingIntensity() {
    this(A9VSMobileJNI.new_TheseusLightingIntensity(), true);
  }
  
  public static long getCPtr(TheseusLightingIntensity obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    // A zero address means nothing to free, so repeated calls stop here.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_TheseusLightingIntensity(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void finalize() {
    delete();
  }
  
  public enum Type {
    INVALID,
    LUMENS,
    NORMALIZED;
    
    public final int swigValue() {
      return swigValue;
    }
    
    /**
     * With the default numbering INVALID is 0, LUMENS 1 and NORMALIZED 2, so 2 is found by index
     * and 7 falls through the scan to the exception.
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
      private static int next = 0;
    }
  }
  
  public void setType(Type value) {
    A9VSMobileJNI.TheseusLightingIntensity_type_set(swigCPtr, this, value.swigValue());
  }
  
  /**
   * Throws when the native tag holds a number outside the constants.
   */
  public Type getType() {
    return Type.swigToEnum(A9VSMobileJNI.TheseusLightingIntensity_type_get(swigCPtr, this));
  }
  
  public void setValue(float value) {
    A9VSMobileJNI.TheseusLightingIntensity_value_set(swigCPtr, this, value);
  }
  
  public float getValue() {
    return A9VSMobileJNI.TheseusLightingIntensity_value_get(swigCPtr, this);
  }
  
}
