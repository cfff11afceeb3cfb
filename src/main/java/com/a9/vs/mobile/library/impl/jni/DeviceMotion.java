/*
 * Wraps a native motion sample so Java code can read and write its gravity, magnetic field,
 * orientation, rotation rate, user acceleration and timestamp. Each accessor forwards the stored
 * native address to A9VSMobileJNI. Vector and quaternion fields come back as wrappers that do not
 * own their memory, while the timestamp travels as a plain double. The native memory is released
 * by delete, which is called explicitly or from finalize.
 */
package com.a9.vs.mobile.library.impl.jni;

public class DeviceMotion {
  /**
   * Native address of the wrapped record, and 0 once delete has run.
   */
  private transient long swigCPtr;
  /**
   * True only when this wrapper must free the native record itself. The no-argument constructor
   * sets it, while wrappers built from getters receive false.
   */
  protected transient boolean swigCMemOwn;

  public DeviceMotion(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public DeviceMotion() {
    this(A9VSMobileJNI.new_DeviceMotion(), true);
  }

  /**
   * Lets other wrappers pass this object into native calls, and a null reference maps to address
   * 0.
   */
  public static long getCPtr(DeviceMotion obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears the ownership flag before the native free and then zeroes the address, so a second
   * call, or finalize after an explicit delete, never frees twice. It is synchronized so those two
   * paths cannot interleave.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_DeviceMotion(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Point3d getGravity() {
    long cPtr = A9VSMobileJNI.DeviceMotion_gravity_get(swigCPtr, this);
    // The result is built with ownership false, so deleting it never frees the native memory it
    // points to. An address of 0 yields null.
    return (cPtr == 0) ? null : new Point3d(cPtr, false);
  }

  public Point3d getMagneticField() {
    long cPtr = A9VSMobileJNI.DeviceMotion_magneticField_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Point3d(cPtr, false);
  }

  public Quaterniond getOrientation() {
    long cPtr = A9VSMobileJNI.DeviceMotion_orientation_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Quaterniond(cPtr, false);
  }

  public Point3d getRotationRate() {
    long cPtr = A9VSMobileJNI.DeviceMotion_rotationRate_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Point3d(cPtr, false);
  }

  public double getTimeStamp() {
    return A9VSMobileJNI.DeviceMotion_timeStamp_get(swigCPtr, this);
  }

  public Point3d getUserAcceleration() {
    long cPtr = A9VSMobileJNI.DeviceMotion_userAcceleration_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Point3d(cPtr, false);
  }

  public void setGravity(Point3d value) {
    // Point3d.getCPtr turns a null value into address 0, and the wrapper object is passed as well
    // as its address.
    A9VSMobileJNI.DeviceMotion_gravity_set(swigCPtr, this, Point3d.getCPtr(value), value);
  }

  public void setMagneticField(Point3d value) {
    A9VSMobileJNI.DeviceMotion_magneticField_set(swigCPtr, this, Point3d.getCPtr(value), value);
  }

  public void setOrientation(Quaterniond value) {
    A9VSMobileJNI.DeviceMotion_orientation_set(swigCPtr, this, Quaterniond.getCPtr(value), value);
  }

  public void setRotationRate(Point3d value) {
    A9VSMobileJNI.DeviceMotion_rotationRate_set(swigCPtr, this, Point3d.getCPtr(value), value);
  }

  public void setTimeStamp(double value) {
    A9VSMobileJNI.DeviceMotion_timeStamp_set(swigCPtr, this, value);
  }

  public void setUserAcceleration(Point3d value) {
    A9VSMobileJNI.DeviceMotion_userAcceleration_set(swigCPtr, this, Point3d.getCPtr(value), value);
  }

}
