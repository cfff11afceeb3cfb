/*
 * Maps a native tracking-engine enumeration to Java constants, each carrying the integer used
 * across JNI; swigToEnum turns a native integer back into a constant.
 */
package com.a9.vs.mobile.library.impl.jni;

public enum TrackingEngineType {
  /**
   * The explicit -1 sets the counter to 0, so ARSCENE, which takes the next value, gets 0.
   */
  UNKNOWN(-1),
  ARSCENE;

  public final int swigValue() {
    return swigValue;
  }

  public static TrackingEngineType swigToEnum(int swigValue) {
    TrackingEngineType[] swigValues = TrackingEngineType.class.getEnumConstants();
    // The fast path works when index equals value. Here swigToEnum(0) finds UNKNOWN (-1) at index
    // 0, misses, and the loop below returns ARSCENE. A value of -1 skips straight to the loop and
    // finds UNKNOWN.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (TrackingEngineType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Any other value, for example 1, ends here.
    throw new IllegalArgumentException("No enum " + TrackingEngineType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private TrackingEngineType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private TrackingEngineType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private TrackingEngineType(TrackingEngineType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Holds the running counter, because enum constructors cannot touch the enum's own static
   * fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
