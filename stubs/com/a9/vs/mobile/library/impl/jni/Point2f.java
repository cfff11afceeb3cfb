// Stand-in for the visual-search native library's wrapper class Point2f (native type held by handle in A9VSNativeStore).
package com.a9.vs.mobile.library.impl.jni;

/**
 * Coordinates come from A9VSNativeStore, not native memory, and read 0 until something stores them
 * there.
 */
public class Point2f {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public Point2f(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public Point2f() {
    this(A9VSNativeStore.alloc(), true);
  }

  public static long getCPtr(Point2f obj) {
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

  public float getX() {
    Object v = A9VSNativeStore.get(swigCPtr, "x");
    return v == null ? 0f : (Float) v;
  }

  public float getY() {
    Object v = A9VSNativeStore.get(swigCPtr, "y");
    return v == null ? 0f : (Float) v;
  }
}
