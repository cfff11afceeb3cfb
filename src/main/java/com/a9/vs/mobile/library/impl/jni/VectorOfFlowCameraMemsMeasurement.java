/*
 * Wraps a native vector of CameraMemsMeasurement items at the address kept in swigCPtr. Size,
 * capacity, reserve, emptiness, clear and element access all forward that address plus this object
 * to A9VSMobileJNI. Whether delete, or finalize through it, releases the native vector depends on
 * the swigCMemOwn flag set at construction.
 */
package com.a9.vs.mobile.library.impl.jni;

public class VectorOfFlowCameraMemsMeasurement {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public VectorOfFlowCameraMemsMeasurement(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(VectorOfFlowCameraMemsMeasurement obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
        delete();
    }

    /**
     * Synchronized so that two callers cannot both free the vector; after it runs the wrapper
     * holds address 0, and later calls pass that 0 to native code.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            // The native vector is freed only when this wrapper owns it.
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                A9VSMobileJNI.delete_VectorOfFlowCameraMemsMeasurement(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    /**
     * Creates a fresh native vector and owns it, so delete will free it.
     */
    public VectorOfFlowCameraMemsMeasurement() {
        this(A9VSMobileJNI.new_VectorOfFlowCameraMemsMeasurement__SWIG_0(), true);
    }

    public VectorOfFlowCameraMemsMeasurement(long n) {
        this(A9VSMobileJNI.new_VectorOfFlowCameraMemsMeasurement__SWIG_1(n), true);
    }

    public long size() {
        return A9VSMobileJNI.VectorOfFlowCameraMemsMeasurement_size(this.swigCPtr, this);
    }

    public long capacity() {
        return A9VSMobileJNI.VectorOfFlowCameraMemsMeasurement_capacity(this.swigCPtr, this);
    }

    public void reserve(long n) {
        A9VSMobileJNI.VectorOfFlowCameraMemsMeasurement_reserve(this.swigCPtr, this, n);
    }

    public boolean isEmpty() {
        return A9VSMobileJNI.VectorOfFlowCameraMemsMeasurement_isEmpty(this.swigCPtr, this);
    }

    public void clear() {
        A9VSMobileJNI.VectorOfFlowCameraMemsMeasurement_clear(this.swigCPtr, this);
    }

    public void add(CameraMemsMeasurement x) {
        // For a null x, getCPtr sends address 0 together with the null object.
        A9VSMobileJNI.VectorOfFlowCameraMemsMeasurement_add(this.swigCPtr, this, CameraMemsMeasurement.getCPtr(x), x);
    }

    public CameraMemsMeasurement get(int i) {
        // The returned wrapper never owns the element, so its delete does not call the native
        // free.
        return new CameraMemsMeasurement(A9VSMobileJNI.VectorOfFlowCameraMemsMeasurement_get(this.swigCPtr, this, i), false);
    }

    public void set(int i, CameraMemsMeasurement val) {
        A9VSMobileJNI.VectorOfFlowCameraMemsMeasurement_set(this.swigCPtr, this, i, CameraMemsMeasurement.getCPtr(val), val);
    }
}
