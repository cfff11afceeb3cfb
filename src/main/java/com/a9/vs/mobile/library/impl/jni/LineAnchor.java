/*
 * Wraps a native anchor built on the point anchor from a transform, a translation and four camera
 * and placement vectors, and computes a placement transform from them. Setters push a hit-test
 * ray, a movement normal, a local placement point and a translation into native state. Results
 * come back in newly created wrappers that own their native values.
 */
package com.a9.vs.mobile.library.impl.jni;

public class LineAnchor extends PointAnchor {
  private transient long swigCPtr;
  public LineAnchor(long cPtr, boolean cMemoryOwn) {
    // The superclass gets the bridge's upcast pointer, while this class keeps the raw one for its
    // own calls.
    super(A9VSMobileJNI.LineAnchor_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public LineAnchor(TheseusMatrix4f transform, TheseusVector3f translation, TheseusVector3f cameraIntrinsics, TheseusVector3f imageSize, TheseusVector3f centerPoint, TheseusVector3f scale) {
    // Each matrix or vector goes across as pointer and object; a null argument becomes a zero
    // pointer.
    this(A9VSMobileJNI.new_LineAnchor(TheseusMatrix4f.getCPtr(transform), transform, TheseusVector3f.getCPtr(translation), translation, TheseusVector3f.getCPtr(cameraIntrinsics), cameraIntrinsics, TheseusVector3f.getCPtr(imageSize), imageSize, TheseusVector3f.getCPtr(centerPoint), centerPoint, TheseusVector3f.getCPtr(scale), scale), true);
  }
  
  public static long getCPtr(LineAnchor obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public TheseusMatrix4fReturnValue calculatePlacementTransform() {
    // The result wrapper owns its native value (true), so the caller must delete it or leave it to
    // finalization.
    return new TheseusMatrix4fReturnValue(A9VSMobileJNI.LineAnchor_calculatePlacementTransform(swigCPtr, this), true);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_LineAnchor(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The shared ownership flag was cleared above, so super.delete only zeroes its own pointer and
    // does not free the native object a second time.
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  public TheseusVector3fReturnValue getAnchorTranslation() {
    // Ownership works as in calculatePlacementTransform: the returned wrapper frees its own native
    // value.
    return new TheseusVector3fReturnValue(A9VSMobileJNI.LineAnchor_getAnchorTranslation(swigCPtr, this), true);
  }

  public void setAnchorTranslation(TheseusVector3f translation) {
    A9VSMobileJNI.LineAnchor_setAnchorTranslation(swigCPtr, this, TheseusVector3f.getCPtr(translation), translation);
  }

  public void setHittestRay(TheseusVector3f rayOrigin, TheseusVector3f rayDirection) {
    // Origin and direction are sent in one call, so both are always updated together.
    A9VSMobileJNI.LineAnchor_setHittestRay(swigCPtr, this, TheseusVector3f.getCPtr(rayOrigin), rayOrigin, TheseusVector3f.getCPtr(rayDirection), rayDirection);
  }

  public void setMovementNormal(TheseusVector3f normal) {
    A9VSMobileJNI.LineAnchor_setMovementNormal(swigCPtr, this, TheseusVector3f.getCPtr(normal), normal);
  }

  public void setPlacementPointLocalSpace(TheseusVector3f point) {
    A9VSMobileJNI.LineAnchor_setPlacementPointLocalSpace(swigCPtr, this, TheseusVector3f.getCPtr(point), point);
  }

}
