/*
 * Wraps a native lighting record that pairs an intensity with a temperature, each reached through
 * A9VSMobileJNI. Setters pass both the child's native address and the child wrapper; getters
 * return new wrappers with ownership false, so deleting them never frees the parent's fields, and
 * a zero address from native yields null.
 */
package com.a9.vs.mobile.library.impl.jni;

public class TheseusLightingParameters {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public TheseusLightingParameters(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public TheseusLightingParameters() {
    this(A9VSMobileJNI.new_TheseusLightingParameters(), true);
  }
  
  public static long getCPtr(TheseusLightingParameters obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * Synchronized so delete and finalize cannot both pass the address check and free the record
   * twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_TheseusLightingParameters(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void finalize() {
    delete();
  }
  
  public void setIntensity(TheseusLightingIntensity value) {
    // A null intensity reaches native code as address 0 through getCPtr.
    A9VSMobileJNI.TheseusLightingParameters_intensity_set(swigCPtr, this, TheseusLightingIntensity.getCPtr(value), value);
  }
  
  public TheseusLightingIntensity getIntensity() {
    long cPtr = A9VSMobileJNI.TheseusLightingParameters_intensity_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TheseusLightingIntensity(cPtr, false);
  }
  
  public void setTemperature(TheseusLightingTemperature value) {
    A9VSMobileJNI.TheseusLightingParameters_temperature_set(swigCPtr, this, TheseusLightingTemperature.getCPtr(value), value);
  }
  
  public TheseusLightingTemperature getTemperature() {
    long cPtr = A9VSMobileJNI.TheseusLightingParameters_temperature_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TheseusLightingTemperature(cPtr, false);
  }
  
}
