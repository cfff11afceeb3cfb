/*
 * Wraps a native filter rule that holds a vector of AR planes and extends FilterRule. The
 * constructor gives the base class an upcast pointer and keeps the derived pointer itself. process
 * runs the native rule on a FloatArray of confidences and returns its boolean verdict.
 */
package com.a9.vs.mobile.library.impl.jni;

public class PlaneFilterRule extends FilterRule {
    private transient long    swigCPtr;

    public PlaneFilterRule(final long cPtr, final boolean cMemoryOwn) {
        // The base class gets the pointer converted to its own type, while this class keeps the
        // original for its own native calls.
        super(A9VSMobileJNI.PlaneFilterRule_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    public static long getCPtr(final PlaneFilterRule obj) {
        return (obj == null ? 0 : obj.swigCPtr);
    }

    @Override
    synchronized public void delete() {
        if (swigCPtr != 0) {
            // Clears the inherited ownership flag and frees the derived object, so super.delete
            // runs with the flag already false.
            if (swigCMemOwn) {
                swigCMemOwn = false;
                A9VSMobileJNI.delete_PlaneFilterRule(swigCPtr);
            }
            swigCPtr = 0;
        }
        super.delete();
    }

    @Override
    protected void finalize() {
    delete();
  }

    public PlaneFilterRule(final boolean enableMinAcceptableConfidence, final float minAcceptableConfidence) {
    this(A9VSMobileJNI.new_PlaneFilterRule(enableMinAcceptableConfidence, minAcceptableConfidence), true);
  }

    /**
     * Returns a wrapper created with ownership false, or null when the native pointer is 0.
     */
    public VectorOfARPlane getPlanes() {
        final long cPtr = A9VSMobileJNI.PlaneFilterRule_planes_get(swigCPtr, this);
    return (cPtr != 0 ? new VectorOfARPlane(cPtr, false) : null);
  }

    @Override
    public boolean process(final FloatArray confidences) {
        return A9VSMobileJNI.PlaneFilterRule_process(swigCPtr, this, FloatArray.getCPtr(confidences), confidences);
    }

    public void setPlanes(final VectorOfARPlane value) {
        A9VSMobileJNI.PlaneFilterRule_planes_set(swigCPtr, this, VectorOfARPlane.getCPtr(value), value);
    }
}
