// Stand-in for the visual-search native library's wrapper class VectorOfPoint2f (native type held by handle in A9VSNativeStore).
package com.a9.vs.mobile.library.impl.jni;

public class VectorOfPoint2f {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public VectorOfPoint2f(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public VectorOfPoint2f() {
    this(A9VSNativeStore.alloc(), true);
  }

  public static long getCPtr(VectorOfPoint2f obj) {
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

  /**
   * Reads the Java list that A9VSNativeStore keeps under the handle, where the library class calls
   * native code.
   */
  public int size() {
    return A9VSNativeStore.list(swigCPtr).size();
  }

  public Point2f get(int i) {
    return new Point2f((Long) A9VSNativeStore.list(swigCPtr).get(i), false);
  }
}
