/*
 * Wraps a native plane location made of a plane ID string and two Matrix4f transforms, one to the
 * plane and one to the world. The getters return the matrices as non-owning Matrix4f wrappers. The
 * setters pass a matrix's native address from Matrix4f.getCPtr, which is 0 for null.
 */
package com.a9.vs.mobile.library.impl.jni;

public class PlaneLocation {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public PlaneLocation(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public PlaneLocation() {
    this(A9VSMobileJNI.new_PlaneLocation(), true);
  }
  
  public static long getCPtr(PlaneLocation obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_PlaneLocation(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Lets garbage collection free an owned record that the caller never deleted; after an explicit
   * delete() it does nothing.
   */
  protected void finalize() {
    delete();
  }
  
  public String getPlaneID() {
    return A9VSMobileJNI.PlaneLocation_planeID_get(swigCPtr, this);
  }
  
  public Matrix4f getTransformToPlane() {
    long cPtr = A9VSMobileJNI.PlaneLocation_transformToPlane_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Matrix4f(cPtr, false);
  }
  
  public Matrix4f getTransformToWorld() {
    long cPtr = A9VSMobileJNI.PlaneLocation_transformToWorld_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Matrix4f(cPtr, false);
  }
  
  public void setPlaneID(String value) {
    A9VSMobileJNI.PlaneLocation_planeID_set(swigCPtr, this, value);
  }
  
  public void setTransformToPlane(Matrix4f value) {
    A9VSMobileJNI.PlaneLocation_transformToPlane_set(swigCPtr, this, Matrix4f.getCPtr(value), value);
  }
  
  public void setTransformToWorld(Matrix4f value) {
    A9VSMobileJNI.PlaneLocation_transformToWorld_set(swigCPtr, this, Matrix4f.getCPtr(value), value);
  }
}
