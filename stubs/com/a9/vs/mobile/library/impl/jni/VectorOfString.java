// Stand-in for the visual-search native library's wrapper class VectorOfString (native type held by handle in A9VSNativeStore).
package com.a9.vs.mobile.library.impl.jni;

public class VectorOfString {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public VectorOfString(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public VectorOfString() {
    this(A9VSNativeStore.alloc(), true);
  }

  public static long getCPtr(VectorOfString obj) {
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

  public int size() {
    return A9VSNativeStore.list(swigCPtr).size();
  }

  /**
   * Casts an element of the Java list held by A9VSNativeStore, where the library class fetches the
   * string through native code.
   */
  public String get(int i) {
    return (String) A9VSNativeStore.list(swigCPtr).get(i);
  }
}
