/*
 * Holds only a handle to a native object and exposes no accessors. The no-argument constructor
 * creates and owns a new native object. The other constructor wraps an existing handle, and
 * delete() frees the object only when the wrapper owns it.
 */
package com.a9.vs.mobile.library.impl.jni;

public class GeometryInfo {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public GeometryInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GeometryInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_GeometryInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public GeometryInfo() {
    this(A9VSMobileJNI.new_GeometryInfo(), true);
  }

}
