/*
 * Wraps a native image pixel buffer for Java callers, keeping its own native pointer while the
 * superclass keeps a pointer to the base-class part. Every accessor forwards the stored pointer
 * and this object to the JNI bridge. delete frees this level's native object if owned, then lets
 * the superclass clear its pointer.
 */
package com.a9.vs.mobile.library.impl.jni;

import java.nio.ByteBuffer;

public class ImagePixelBuffer extends PixelBuffer {
  /**
   * Address of the native derived object; zero once delete has run.
   */
  private transient long swigCPtr;
  public ImagePixelBuffer(long cPtr, boolean cMemoryOwn) {
    // The superclass receives the bridge's upcast of the pointer rather than the raw value, while
    // this class keeps the raw one for its own calls.
    super(A9VSMobileJNI.ImagePixelBuffer_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public ImagePixelBuffer(String debugStr, ImageDef baseAddressDef, ImageFormat format, long width, long height, long bytesPerRow, long byteOffset, ByteArray data) {
    // The new native buffer is owned by this wrapper (true), so delete or finalization frees it; a
    // null data argument is passed as a zero pointer.
    this(A9VSMobileJNI.new_ImagePixelBuffer__SWIG_0(debugStr, baseAddressDef.swigValue(), format.swigValue(), width, height, bytesPerRow, byteOffset, ByteArray.getCPtr(data), data), true);
  }
  
  public ImagePixelBuffer() {
    this(A9VSMobileJNI.new_ImagePixelBuffer__SWIG_1(), true);
  }
  
  public static long getCPtr(ImagePixelBuffer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_ImagePixelBuffer(swigCPtr);
      }
      swigCPtr = 0;
    }
    // swigCMemOwn is shared with the superclass and was cleared above, so super.delete only zeroes
    // its own pointer and does not free the native object again.
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  public ByteBuffer getBaseAddress() {
    return A9VSMobileJNI.ImagePixelBuffer_getBaseAddress(swigCPtr, this);
  }

  public long getBytesPerRow() {
    return A9VSMobileJNI.ImagePixelBuffer_getBytesPerRow(swigCPtr, this);
  }

  public ImageFormat getFormat() {
    return ImageFormat.swigToEnum(A9VSMobileJNI.ImagePixelBuffer_getFormat(swigCPtr, this));
  }

  public long getHeight() {
    return A9VSMobileJNI.ImagePixelBuffer_getHeight(swigCPtr, this);
  }

  public long getWidth() {
    return A9VSMobileJNI.ImagePixelBuffer_getWidth(swigCPtr, this);
  }

  public boolean lockBaseAddress(PixelBuffer.LockFlag accessMode) {
    // The lock mode crosses the bridge as its integer value, and the native boolean result is
    // returned unchanged.
    return A9VSMobileJNI.ImagePixelBuffer_lockBaseAddress(swigCPtr, this, accessMode.swigValue());
  }

  public boolean unlockBaseAddress(PixelBuffer.LockFlag accessMode) {
    return A9VSMobileJNI.ImagePixelBuffer_unlockBaseAddress(swigCPtr, this, accessMode.swigValue());
  }

}
