/*
 * Wraps a native scene layout node holding an int id, a TheseusMatrix4f pose relative to its
 * parent and a vector of child elements, so nodes can form a tree through set_children and
 * get_children. Both public creating constructors allocate a native node that this wrapper owns,
 * one empty and one seeded with an id and pose.
 */
package com.a9.vs.mobile.library.impl.jni;

public class TheseusSceneLayoutElement {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public TheseusSceneLayoutElement(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public TheseusSceneLayoutElement(int id, TheseusMatrix4f poseModel2Parent) {
    // A null pose is passed to the native constructor as pointer zero.
    this(A9VSMobileJNI.new_TheseusSceneLayoutElement__SWIG_1(id, TheseusMatrix4f.getCPtr(poseModel2Parent), poseModel2Parent), true);
  }
  
  
  public TheseusSceneLayoutElement() {
    this(A9VSMobileJNI.new_TheseusSceneLayoutElement__SWIG_0(), true);
  }
  
  public static long getCPtr(TheseusSceneLayoutElement obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Only a wrapper made by one of the allocating constructors, or by the raw constructor with
      // true, reaches the native free.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_TheseusSceneLayoutElement(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void set_id(int value) {
    A9VSMobileJNI.TheseusSceneLayoutElement__id_set(swigCPtr, this, value);
  }
  
  public int get_id() {
    return A9VSMobileJNI.TheseusSceneLayoutElement__id_get(swigCPtr, this);
  }
  
  public void set_poseModel2Parent(TheseusMatrix4f value) {
    A9VSMobileJNI.TheseusSceneLayoutElement__poseModel2Parent_set(swigCPtr, this, TheseusMatrix4f.getCPtr(value), value);
  }
  
  public TheseusMatrix4f get_poseModel2Parent() {
    long cPtr = A9VSMobileJNI.TheseusSceneLayoutElement__poseModel2Parent_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TheseusMatrix4f(cPtr, false);
  }
  
  public void set_children(VectorOfSceneLayoutElement value) {
    A9VSMobileJNI.TheseusSceneLayoutElement__children_set(swigCPtr, this, VectorOfSceneLayoutElement.getCPtr(value), value);
  }
  
  public VectorOfSceneLayoutElement get_children() {
    long cPtr = A9VSMobileJNI.TheseusSceneLayoutElement__children_get(swigCPtr, this);
    // The children vector is returned as a non-owning wrapper, or null when the native pointer is
    // zero.
    return (cPtr == 0) ? null : new VectorOfSceneLayoutElement(cPtr, false);
  }
  
}
