/*
 * Wraps a native group of nodes and exposes its root, name lookup, metadata, animation time and
 * bounds through A9VSMobileJNI. It uses the same owned-pointer lifetime as the node wrapper, freed
 * by delete or finalize.
 */
package com.a9.vs.mobile.library.impl.jni;

public class A9VSNodeGroup {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public A9VSNodeGroup(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public A9VSNodeGroup() {
    this(A9VSMobileJNI.new_A9VSNodeGroup__SWIG_0(), true);
  }

  public A9VSNodeGroup(A9VSNodeGroup other) {
    this(A9VSMobileJNI.new_A9VSNodeGroup__SWIG_1(A9VSNodeGroup.getCPtr(other), other), true);
  }

  public static long getCPtr(A9VSNodeGroup obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_A9VSNodeGroup(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public boolean isEmpty() {
    return A9VSMobileJNI.A9VSNodeGroup_isEmpty(swigCPtr, this);
  }

  public A9VSNode getRootNode() {
    // Always wraps the result as an owning A9VSNode without a null check, so isValid can be used
    // to check what came back.
    return new A9VSNode(A9VSMobileJNI.A9VSNodeGroup_getRootNode(swigCPtr, this), true);
  }

  public VectorOfXmpJsonLd getXmpJsonLd(TheseusXmpJsonLd.SourceType type, String id) {
    // The returned vector is owned by its wrapper; a null type throws in Java when swigValue is
    // read.
    return new VectorOfXmpJsonLd(A9VSMobileJNI.A9VSNodeGroup_getXmpJsonLd(swigCPtr, this, type.swigValue(), id), true);
  }

  public A9VSNode findNodeWithName(String nodeName) {
    // As with getRootNode, the result is an owning wrapper with no null check.
    return new A9VSNode(A9VSMobileJNI.A9VSNodeGroup_findNodeWithName(swigCPtr, this, nodeName), true);
  }

  public boolean setAnimationTime(float frame) {
    return A9VSMobileJNI.A9VSNodeGroup_setAnimationTime(swigCPtr, this, frame);
  }

  public boolean getLocalAxisAlignedBoundingBox(Point3f min, Point3f max) {
    return A9VSMobileJNI.A9VSNodeGroup_getLocalAxisAlignedBoundingBox(swigCPtr, this, Point3f.getCPtr(min), min, Point3f.getCPtr(max), max);
  }

}
