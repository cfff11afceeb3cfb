/*
 * Wraps a native record of a point cloud and a list of planes, which are read and replaced through
 * A9VSMobileJNI. It has the same owned-pointer lifetime as the other wrappers.
 */
package com.a9.vs.mobile.library.impl.jni;

public class ARGeometries {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ARGeometries(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public ARGeometries() {
    this(A9VSMobileJNI.new_ARGeometries(), true);
  }

  public static long getCPtr(ARGeometries obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_ARGeometries(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public void setPointCloud(VectorOfVector3f value) {
    // Passes the vector's address, and getCPtr gives 0 for a null value.
    A9VSMobileJNI.ARGeometries_pointCloud_set(swigCPtr, this, VectorOfVector3f.getCPtr(value), value);
  }

  public VectorOfVector3f getPointCloud() {
    long cPtr = A9VSMobileJNI.ARGeometries_pointCloud_get(swigCPtr, this);
    // Returns a non-owning view, or null when the native address is 0; deleting the view leaves
    // the point cloud in place.
    return (cPtr == 0) ? null : new VectorOfVector3f(cPtr, false);
  }

  public void setPlanes(VectorOfARPlane value) {
    A9VSMobileJNI.ARGeometries_planes_set(swigCPtr, this, VectorOfARPlane.getCPtr(value), value);
  }

  public VectorOfARPlane getPlanes() {
    long cPtr = A9VSMobileJNI.ARGeometries_planes_get(swigCPtr, this);
    return (cPtr == 0) ? null : new VectorOfARPlane(cPtr, false);
  }

}
