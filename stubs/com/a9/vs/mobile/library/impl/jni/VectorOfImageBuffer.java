// Stand-in for the visual-search native library's wrapper class VectorOfImageBuffer (native type held by handle in A9VSNativeStore).
package com.a9.vs.mobile.library.impl.jni;

public class VectorOfImageBuffer {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public VectorOfImageBuffer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public VectorOfImageBuffer() {
    this(A9VSNativeStore.alloc(), true);
  }

  public static long getCPtr(VectorOfImageBuffer obj) {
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
