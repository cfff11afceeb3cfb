/*
 * Pairs a plane ID string with a TheseusMatrix4f transform to world in a native struct. The ID
 * crosses as a Java String through native accessors. The matrix getter returns a wrapper that
 * never frees the matrix.
 */
package com.a9.vs.mobile.library.impl.jni;

public class PlaneHitTestResultInfo {
    private transient long    swigCPtr;
    protected transient boolean   swigCMemOwn;

    public PlaneHitTestResultInfo(final long cPtr, final boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(final PlaneHitTestResultInfo obj) {
        return (obj == null ? 0 : obj.swigCPtr);
    }

    @Override
    protected void finalize() {
    delete();
  }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                A9VSMobileJNI.delete_PlaneHitTestResultInfo(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public PlaneHitTestResultInfo() {
        this(A9VSMobileJNI.new_PlaneHitTestResultInfo(), true);
    }

    /**
     * Returns a Java string built by the native call. Changing the field takes a call to
     * setPlaneID.
     */
    public String getPlaneID() {
        return A9VSMobileJNI.PlaneHitTestResultInfo_planeID_get(swigCPtr, this);
    }

    public TheseusMatrix4f getTransformToWorld() {
        final long cPtr = A9VSMobileJNI.PlaneHitTestResultInfo_transformToWorld_get(swigCPtr, this);
    // Null when the native pointer is 0. Otherwise the wrapper is created with ownership false, so
    // dropping or deleting it frees nothing.
    return (cPtr != 0 ? new TheseusMatrix4f(cPtr, false) : null);
  }

    public void setPlaneID(final String value) {
        A9VSMobileJNI.PlaneHitTestResultInfo_planeID_set(swigCPtr, this, value);
    }

    public void setTransformToWorld(final TheseusMatrix4f value) {
        // getCPtr turns a null value into pointer 0 for the native setter.
        A9VSMobileJNI.PlaneHitTestResultInfo_transformToWorld_set(swigCPtr, this, TheseusMatrix4f.getCPtr(value), value);
    }
}
