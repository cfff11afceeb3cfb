/*
 * Wraps a native hit-test result made of the node that was hit and the hit point in that node's
 * space. Both getters return wrappers that do not own their native objects.
 */
package com.a9.vs.mobile.library.impl.jni;

public class HitTestResult {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public HitTestResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(HitTestResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_HitTestResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public HitTestResult() {
    this(A9VSMobileJNI.new_HitTestResult(), true);
  }

  /**
   * A null node is passed as handle 0.
   */
  public void setNodeHit(A9VSNode value) {
    A9VSMobileJNI.HitTestResult_nodeHit_set(swigCPtr, this, A9VSNode.getCPtr(value), value);
  }

  /**
   * Each call builds a new non-owning wrapper, so deleting it frees nothing. A zero handle returns
   * null.
   */
  public A9VSNode getNodeHit() {
    long cPtr = A9VSMobileJNI.HitTestResult_nodeHit_get(swigCPtr, this);
    return (cPtr == 0) ? null : new A9VSNode(cPtr, false);
  }

  public void setHitPointNodeSpace(Point3f value) {
    A9VSMobileJNI.HitTestResult_hitPointNodeSpace_set(swigCPtr, this, Point3f.getCPtr(value), value);
  }

  /**
   * Same rule as getNodeHit: the result is non-owning, and null when the handle is 0.
   */
  public Point3f getHitPointNodeSpace() {
    long cPtr = A9VSMobileJNI.HitTestResult_hitPointNodeSpace_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Point3f(cPtr, false);
  }

}
