/*
 * Converts floor plans and texture key frames to and from ByteArray buffers through static native
 * calls. Instances hold a handle with the usual ownership and delete rules, but the static methods
 * never use it. The serialize methods write into buffers that the caller supplies. The deserialize
 * methods read those same buffers back and return new wrappers.
 */
package com.a9.vs.mobile.library.impl.jni;

public class DYRRoomSerializer {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public DYRRoomSerializer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DYRRoomSerializer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_DYRRoomSerializer(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DYRRoomSerializer() {
    this(A9VSMobileJNI.new_DYRRoomSerializer(), true);
  }

  /**
   * The caller supplies and keeps the buffer; a null argument is passed as handle 0.
   */
  public static void serializeFloorPlan(FloorPlan floorPlan, ByteArray buffer) {
    A9VSMobileJNI.DYRRoomSerializer_serializeFloorPlan(FloorPlan.getCPtr(floorPlan), floorPlan, ByteArray.getCPtr(buffer), buffer);
  }

  /**
   * The result is wrapped with ownership set to true, so its native object is freed when that
   * FloorPlan is deleted or finalized.
   */
  public static FloorPlan deserializeFloorPlan(ByteArray buffer) {
    return new FloorPlan(A9VSMobileJNI.DYRRoomSerializer_deserializeFloorPlan(ByteArray.getCPtr(buffer), buffer), true);
  }

  /**
   * Output is split across two caller-supplied buffers, a header and the image data, and
   * deserializeTextureKeyFrame expects that same pair.
   */
  public static void serializeTextureKeyFrame(TextureKeyFrame textureKeyFrame, ByteArray header, ByteArray imageData) {
    A9VSMobileJNI.DYRRoomSerializer_serializeTextureKeyFrame(TextureKeyFrame.getCPtr(textureKeyFrame), textureKeyFrame, ByteArray.getCPtr(header), header, ByteArray.getCPtr(imageData), imageData);
  }

  public static TextureKeyFrame deserializeTextureKeyFrame(ByteArray header, ByteArray imageData) {
    return new TextureKeyFrame(A9VSMobileJNI.DYRRoomSerializer_deserializeTextureKeyFrame(ByteArray.getCPtr(header), header, ByteArray.getCPtr(imageData), imageData), true);
  }

}
