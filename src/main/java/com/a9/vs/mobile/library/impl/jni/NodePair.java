/*
 * Wraps a native pair of scene nodes that can be built empty, from two nodes, or as a copy of
 * another pair. Getters return non-owning A9VSNode views of the stored nodes, and setters pass a
 * node's handle together with its wrapper. delete frees the pair itself only when this wrapper
 * owns it.
 */
package com.a9.vs.mobile.library.impl.jni;

public class NodePair {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public NodePair(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NodePair() {
    this(A9VSMobileJNI.new_NodePair__SWIG_0(), true);
  }

  public NodePair(A9VSNode first, A9VSNode second) {
    // Each node is passed as a handle plus its wrapper, and a null node becomes handle 0.
    this(A9VSMobileJNI.new_NodePair__SWIG_1(A9VSNode.getCPtr(first), first, A9VSNode.getCPtr(second), second), true);
  }

  public NodePair(NodePair other) {
    // The handle returned for the copy is owned by this new wrapper, independent of other's
    // ownership flag.
    this(A9VSMobileJNI.new_NodePair__SWIG_2(NodePair.getCPtr(other), other), true);
  }

  public static long getCPtr(NodePair obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_NodePair(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public A9VSNode getFirst() {
    long cPtr = A9VSMobileJNI.NodePair_first_get(swigCPtr, this);
    // A zero handle becomes null. Otherwise the node is wrapped without ownership, so deleting the
    // view leaves the node alone.
    return (cPtr == 0) ? null : new A9VSNode(cPtr, false);
  }

  public A9VSNode getSecond() {
    long cPtr = A9VSMobileJNI.NodePair_second_get(swigCPtr, this);
    return (cPtr == 0) ? null : new A9VSNode(cPtr, false);
  }

  public void setFirst(A9VSNode value) {
    A9VSMobileJNI.NodePair_first_set(swigCPtr, this, A9VSNode.getCPtr(value), value);
  }

  public void setSecond(A9VSNode value) {
    A9VSMobileJNI.NodePair_second_set(swigCPtr, this, A9VSNode.getCPtr(value), value);
  }

}
