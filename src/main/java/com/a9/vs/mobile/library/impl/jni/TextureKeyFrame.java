/*
 * Wraps a native key frame that pairs a TheseusARViewData frame with a TextureKeyFrameType,
 * reached through swigCPtr. The enum type crosses to native code as an int from swigValue and
 * comes back through swigToEnum. The constants take their numbers from the counter in SwigNext, so
 * in declaration order they are 0, 1 and 2.
 */
package com.a9.vs.mobile.library.impl.jni;

public class TextureKeyFrame {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public TextureKeyFrame(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public TextureKeyFrame() {
    this(A9VSMobileJNI.new_TextureKeyFrame(), true);
  }

  public static long getCPtr(TextureKeyFrame obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_TextureKeyFrame(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  /**
   * Returns null when native code reports pointer 0. Otherwise it returns a non-owning view of the
   * frame stored inside this key frame.
   */
  public TheseusARViewData getFrame() {
    long cPtr = A9VSMobileJNI.TextureKeyFrame_frame_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TheseusARViewData(cPtr, false);
  }

  public TextureKeyFrame.TextureKeyFrameType getFrameType() {
    return TextureKeyFrame.TextureKeyFrameType.swigToEnum(A9VSMobileJNI.TextureKeyFrame_frameType_get(swigCPtr, this));
  }

  public void setFrame(TheseusARViewData value) {
    A9VSMobileJNI.TextureKeyFrame_frame_set(swigCPtr, this, TheseusARViewData.getCPtr(value), value);
  }

  public void setFrameType(TextureKeyFrame.TextureKeyFrameType value) {
    // A null value throws NullPointerException here, because swigValue is called before any native
    // call.
    A9VSMobileJNI.TextureKeyFrame_frameType_set(swigCPtr, this, value.swigValue());
  }

  public enum TextureKeyFrameType {
    FRAME_TYPE_WALL,
    FRAME_TYPE_FLOOR,
    FRAME_TYPE_BOTH;

    public final int swigValue() {
      return swigValue;
    }

    public static TextureKeyFrame.TextureKeyFrameType swigToEnum(int swigValue) {
      TextureKeyFrame.TextureKeyFrameType[] swigValues = TextureKeyFrame.TextureKeyFrameType.class.getEnumConstants();
      // When numbers match array positions, the input is used directly as an index, so 1 returns
      // FRAME_TYPE_FLOOR without a scan. Otherwise a linear search runs, and an unmatched value
      // such as 3 or -1 ends in IllegalArgumentException.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (TextureKeyFrame.TextureKeyFrameType swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + TextureKeyFrame.TextureKeyFrameType.class + " with value " + swigValue);
    }

    /**
     * Takes the next counter value. The counter lives in a holder class because enum constructors
     * may not read the enum's own mutable static fields.
     */
    private TextureKeyFrameType() {
      this.swigValue = SwigNext.next++;
    }

    /**
     * Moves the counter past an explicit number, so later implicit constants continue from value +
     * 1.
     */
    private TextureKeyFrameType(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private TextureKeyFrameType(TextureKeyFrame.TextureKeyFrameType swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

}
