/*
 * Wraps a native parameter record made of three nested records: floor-plane parameters, valid
 * plane orientations and valid plane types. Each getter returns a fresh wrapper around the nested
 * record's address with ownership set to false, so that wrapper never frees anything. Each setter
 * sends the argument's address from its getCPtr, which is 0 for null, together with the argument
 * object itself.
 */
package com.a9.vs.mobile.library.impl.jni;

public class PlaneManagerParameters {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public PlaneManagerParameters(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public PlaneManagerParameters() {
    this(A9VSMobileJNI.new_PlaneManagerParameters(), true);
  }
  
  public static long getCPtr(PlaneManagerParameters obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Because delete() is synchronized and the flag is cleared before the native call, a
      // concurrent or repeated call finds nothing left to free.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_PlaneManagerParameters(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void finalize() {
    delete();
  }
  
  public FloorPlaneParameters getFloorPlaneParameters() {
    long cPtr = A9VSMobileJNI.PlaneManagerParameters_floorPlaneParameters_get(swigCPtr, this);
    // A null result comes only from a 0 address returned by the native side.
    return (cPtr == 0) ? null : new FloorPlaneParameters(cPtr, false);
  }
  
  public ValidPlaneOrientations getValidPlaneOrientations() {
    long cPtr = A9VSMobileJNI.PlaneManagerParameters_validPlaneOrientations_get(swigCPtr, this);
    return (cPtr == 0) ? null : new ValidPlaneOrientations(cPtr, false);
  }
  
  public ValidPlaneTypes getValidPlaneTypes() {
    long cPtr = A9VSMobileJNI.PlaneManagerParameters_validPlaneTypes_get(swigCPtr, this);
    return (cPtr == 0) ? null : new ValidPlaneTypes(cPtr, false);
  }
  
  public void setFloorPlaneParameters(FloorPlaneParameters value) {
    A9VSMobileJNI.PlaneManagerParameters_floorPlaneParameters_set(swigCPtr, this, FloorPlaneParameters.getCPtr(value), value);
  }
  
  public void setValidPlaneOrientations(ValidPlaneOrientations value) {
    A9VSMobileJNI.PlaneManagerParameters_validPlaneOrientations_set(swigCPtr, this, ValidPlaneOrientations.getCPtr(value), value);
  }
  
  public void setValidPlaneTypes(ValidPlaneTypes value) {
    A9VSMobileJNI.PlaneManagerParameters_validPlaneTypes_set(swigCPtr, this, ValidPlaneTypes.getCPtr(value), value);
  }
}
