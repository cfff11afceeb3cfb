/*
 * Wraps a native vector of CameraAccelerometerMeasurement items, which it knows only by the
 * address in swigCPtr. Each operation forwards that address and this wrapper to A9VSMobileJNI. The
 * swigCMemOwn flag decides whether delete frees the native vector, whether delete is called
 * directly or from finalize. The two public creating constructors set the flag to true. The
 * (pointer, flag) constructor takes the flag from its caller. Elements cross the boundary as
 * wrappers around native pointers.
 */
package com.a9.vs.mobile.library.impl.jni;

public class VectorOfFlowCameraAccelerometerMeasurement {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    /**
     * Adopts an existing native address; with cMemoryOwn true, a later delete frees that vector.
     */
    public VectorOfFlowCameraAccelerometerMeasurement(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(VectorOfFlowCameraAccelerometerMeasurement obj) {
        // A null wrapper maps to address 0.
        return obj == null ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
        delete();
    }

    /**
     * Ownership is cleared before the native free and the address is then zeroed, so a second
     * call, or finalize after an explicit delete, does nothing more.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            // The native vector is freed only when this wrapper owns it.
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                A9VSMobileJNI.delete_VectorOfFlowCameraAccelerometerMeasurement(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public VectorOfFlowCameraAccelerometerMeasurement() {
        this(A9VSMobileJNI.new_VectorOfFlowCameraAccelerometerMeasurement__SWIG_0(), true);
    }

    public VectorOfFlowCameraAccelerometerMeasurement(long n) {
        this(A9VSMobileJNI.new_VectorOfFlowCameraAccelerometerMeasurement__SWIG_1(n), true);
    }

    public long size() {
        return A9VSMobileJNI.VectorOfFlowCameraAccelerometerMeasurement_size(this.swigCPtr, this);
    }

    public long capacity() {
        return A9VSMobileJNI.VectorOfFlowCameraAccelerometerMeasurement_capacity(this.swigCPtr, this);
    }

    public void reserve(long n) {
        A9VSMobileJNI.VectorOfFlowCameraAccelerometerMeasurement_reserve(this.swigCPtr, this, n);
    }

    public boolean isEmpty() {
        return A9VSMobileJNI.VectorOfFlowCameraAccelerometerMeasurement_isEmpty(this.swigCPtr, this);
    }

    public void clear() {
        A9VSMobileJNI.VectorOfFlowCameraAccelerometerMeasurement_clear(this.swigCPtr, this);
    }

    public void add(CameraAccelerometerMeasurement x) {
        A9VSMobileJNI.VectorOfFlowCameraAccelerometerMeasurement_add(this.swigCPtr, this, CameraAccelerometerMeasurement.getCPtr(x), x);
    }

    public CameraAccelerometerMeasurement get(int i) {
        // The element wrapper is built with ownership false, so deleting or finalizing it never
        // frees native memory.
        return new CameraAccelerometerMeasurement(A9VSMobileJNI.VectorOfFlowCameraAccelerometerMeasurement_get(this.swigCPtr, this, i), false);
    }

    public void set(int i, CameraAccelerometerMeasurement val) {
        A9VSMobileJNI.VectorOfFlowCameraAccelerometerMeasurement_set(this.swigCPtr, this, i, CameraAccelerometerMeasurement.getCPtr(val), val);
    }
}
