/*
 * Holds a native width and height pair, the clipping extent type that PlanesDetectorParameters
 * exposes. Each getter and setter reads or writes the native field directly, so nothing is cached
 * in Java. The wrapper frees the native struct only when it owns it.
 */
package com.a9.vs.mobile.library.impl.jni;

public class PlaneClippingExtent {
    private transient long    swigCPtr;
    protected transient boolean   swigCMemOwn;

    public PlaneClippingExtent(final long cPtr, final boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(final PlaneClippingExtent obj) {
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
                A9VSMobileJNI.delete_PlaneClippingExtent(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    /**
     * Creates and owns a new native extent. getClippingExtent instead hands out wrappers created
     * with ownership false.
     */
    public PlaneClippingExtent() {
        this(A9VSMobileJNI.new_PlaneClippingExtent(), true);
    }

    /**
     * Passing this along with the pointer keeps the wrapper reachable during the native call, so
     * its finalizer cannot run in the middle of the read.
     */
    public float getHeight() {
        return A9VSMobileJNI.PlaneClippingExtent_height_get(swigCPtr, this);
    }

    public float getWidth() {
        return A9VSMobileJNI.PlaneClippingExtent_width_get(swigCPtr, this);
    }

    public void setHeight(final float value) {
        A9VSMobileJNI.PlaneClippingExtent_height_set(swigCPtr, this, value);
    }

    public void setWidth(final float value) {
        A9VSMobileJNI.PlaneClippingExtent_width_set(swigCPtr, this, value);
    }
}
