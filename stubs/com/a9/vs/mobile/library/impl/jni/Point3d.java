// Stand-in for the visual-search native library's wrapper class Point3d (native type held by handle in A9VSNativeStore).
package com.a9.vs.mobile.library.impl.jni;

public class Point3d {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public Point3d(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public Point3d() {
    this(A9VSNativeStore.alloc(), true);
  }

  public static long getCPtr(Point3d obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSNativeStore.free(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
