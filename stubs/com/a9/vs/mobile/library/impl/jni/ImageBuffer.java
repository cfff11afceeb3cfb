// Stand-in for the visual-search native library's wrapper class ImageBuffer (native type held by handle in A9VSNativeStore).
package com.a9.vs.mobile.library.impl.jni;

/**
 * Setters only record values in A9VSNativeStore, and getByteData wraps a lazily made, non-owned
 * child handle, where the JNI-backed class works on native image memory.
 */
public class ImageBuffer {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ImageBuffer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public ImageBuffer() {
    this(A9VSNativeStore.alloc(), true);
  }

  public static long getCPtr(ImageBuffer obj) {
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

  public void setDefinition(ImageDef value) {
    A9VSNativeStore.put(swigCPtr, "definition", value);
  }

  public void setWidth(int value) {
    A9VSNativeStore.put(swigCPtr, "width", value);
  }

  public void setHeight(int value) {
    A9VSNativeStore.put(swigCPtr, "height", value);
  }

  public void setWidthStep(int value) {
    A9VSNativeStore.put(swigCPtr, "widthStep", value);
  }

  public void setNumChannels(int value) {
    A9VSNativeStore.put(swigCPtr, "numChannels", value);
  }

  public void setFormat(ImageFormat value) {
    A9VSNativeStore.put(swigCPtr, "format", value);
  }

  public ByteArray getByteData() {
    return new ByteArray(A9VSNativeStore.child(swigCPtr, "byteData"), false);
  }
}
