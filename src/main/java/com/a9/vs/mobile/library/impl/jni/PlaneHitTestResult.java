/*
 * Carries one native hit-test result: a placement area type and a plane location. The area type
 * crosses as an integer converted through PlacementAreaType.swigToEnum. The location comes back as
 * a wrapper that does not own its memory.
 */
package com.a9.vs.mobile.library.impl.jni;

public class PlaneHitTestResult {
    private transient long    swigCPtr;
    protected transient boolean   swigCMemOwn;

    public PlaneHitTestResult(final long cPtr, final boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(final PlaneHitTestResult obj) {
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
                A9VSMobileJNI.delete_PlaneHitTestResult(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public PlaneHitTestResult() {
        this(A9VSMobileJNI.new_PlaneHitTestResult(), true);
    }

    public PlacementAreaType getAreaType() {
        // Throws IllegalArgumentException if the native field holds a value outside 0 to 3, the
        // codes of PlacementAreaType.
        return PlacementAreaType.swigToEnum(A9VSMobileJNI.PlaneHitTestResult_areaType_get(swigCPtr, this));
  }

    public PlaneLocation getLocation() {
        final long cPtr = A9VSMobileJNI.PlaneHitTestResult_location_get(swigCPtr, this);
    // The wrapper is created with ownership false, so deleting it never frees native memory. A
    // zero pointer yields null.
    return (cPtr != 0 ? new PlaneLocation(cPtr, false) : null);
  }

    public void setAreaType(final PlacementAreaType value) {
        // A null value throws NullPointerException before anything reaches native code.
        A9VSMobileJNI.PlaneHitTestResult_areaType_set(swigCPtr, this, value.swigValue());
    }

    public void setLocation(final PlaneLocation value) {
        A9VSMobileJNI.PlaneHitTestResult_location_set(swigCPtr, this, PlaneLocation.getCPtr(value), value);
    }
}
