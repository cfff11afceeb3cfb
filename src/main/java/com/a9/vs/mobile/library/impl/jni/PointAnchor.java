/*
 * Wraps a native point anchor, a PlacementAnchorBase subtype built from a TheseusMatrix4f and a
 * TheseusVector3f. Its overrides compute the placement transform and read or set the anchor
 * translation in native code. The two computed results come back as owning return-value wrappers,
 * so each must be deleted or left to its finalizer.
 */
package com.a9.vs.mobile.library.impl.jni;

public class PointAnchor extends PlacementAnchorBase {
    private transient long    swigCPtr;

    public PointAnchor(final long cPtr, final boolean cMemoryOwn) {
        // The base class keeps the upcast pointer, and this class keeps the original one used by
        // the overriding calls.
        super(A9VSMobileJNI.PointAnchor_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    public static long getCPtr(final PointAnchor obj) {
        return (obj == null ? 0 : obj.swigCPtr);
    }

    @Override
    public TheseusMatrix4fReturnValue calculatePlacementTransform() {
    // Created with ownership true, so this wrapper frees the returned native matrix, apart from
    // the anchor itself.
    return new TheseusMatrix4fReturnValue(A9VSMobileJNI.PointAnchor_calculatePlacementTransform(swigCPtr, this), true);
  }

    @Override
    synchronized public void delete() {
        // Clears the inherited ownership flag and frees the derived object, so super.delete runs
        // with the flag already false.
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                A9VSMobileJNI.delete_PointAnchor(swigCPtr);
            }
            swigCPtr = 0;
        }
        super.delete();
    }

    @Override
    protected void finalize() {
    delete();
  }

    @Override
    public TheseusVector3fReturnValue getAnchorTranslation()
  {
    return new TheseusVector3fReturnValue(A9VSMobileJNI.PointAnchor_getAnchorTranslation(swigCPtr, this), true);
  }

    public PointAnchor(final TheseusMatrix4f rwdTranslationToWorld, final TheseusVector3f placementTransform) {
    this(A9VSMobileJNI.new_PointAnchor(TheseusMatrix4f.getCPtr(rwdTranslationToWorld), rwdTranslationToWorld, TheseusVector3f.getCPtr(placementTransform), placementTransform), true);
  }

    @Override
    public void setAnchorTranslation(final TheseusVector3f value) {
        // Null becomes pointer 0. The vector goes along too, so it stays reachable during the
        // call.
        A9VSMobileJNI.PointAnchor_setAnchorTranslation(swigCPtr, this, TheseusVector3f.getCPtr(value), value);
    }
}
