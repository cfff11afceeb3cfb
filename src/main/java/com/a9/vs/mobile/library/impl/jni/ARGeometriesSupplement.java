/*
 * Wraps a native record holding a list of wall planes and an algorithm identifier string, accessed
 * through A9VSMobileJNI. Its owned-pointer lifetime is released by delete or finalize.
 */
package com.a9.vs.mobile.library.impl.jni;

public class ARGeometriesSupplement {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ARGeometriesSupplement(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public ARGeometriesSupplement() {
    this(A9VSMobileJNI.new_ARGeometriesSupplement(), true);
  }

  public static long getCPtr(ARGeometriesSupplement obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_ARGeometriesSupplement(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public void setWalls(VectorOfARPlane value) {
    A9VSMobileJNI.ARGeometriesSupplement_walls_set(swigCPtr, this, VectorOfARPlane.getCPtr(value), value);
  }

  public VectorOfARPlane getWalls() {
    long cPtr = A9VSMobileJNI.ARGeometriesSupplement_walls_get(swigCPtr, this);
    // Non-owning view of the walls, or null for native address 0, so its lifetime stays tied to
    // this record.
    return (cPtr == 0) ? null : new VectorOfARPlane(cPtr, false);
  }

  public void setAlgorithmID(String value) {
    // The String is handed to the native call directly, with no conversion in Java.
    A9VSMobileJNI.ARGeometriesSupplement_algorithmID_set(swigCPtr, this, value);
  }

  public String getAlgorithmID() {
    return A9VSMobileJNI.ARGeometriesSupplement_algorithmID_get(swigCPtr, this);
  }

}
