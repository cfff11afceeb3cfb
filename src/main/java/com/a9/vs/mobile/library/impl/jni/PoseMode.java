/*
 * Maps the native pose mode integers to Java constants and back. UNDEFINED is pinned to -1, and
 * each later constant takes the counter value left by the one before it, so HORIZONTAL is 0,
 * VERTICAL is 1 and CEILING is 2.
 */
package com.a9.vs.mobile.library.impl.jni;

/**
  * Java wrapper for native enum {@code PoseMode} */
public enum PoseMode {
  UNDEFINED(-1),

  HORIZONTAL,

  VERTICAL,

  CEILING;

  @SuppressWarnings("unused")
  private static abstract class PoseModeSwigCounter {
    private static int nextSwigValue = 0;
    static int getNextSwigValue() {
      return nextSwigValue;
    }
    static void setNextSwigValue(int swigValue) {
      nextSwigValue = swigValue;
    }
  }

  public final int swigValue() {
    return swigValue;
  }

  public static PoseMode swigToEnum(int swigValue) {
    @SuppressWarnings("unchecked")
    final PoseMode[] swigValues = (PoseMode[])PoseMode.class.getEnumConstants();
    // The index shortcut fails for every valid value because the indices are shifted by one. For
    // swigToEnum(1), index 1 holds HORIZONTAL, whose value is 0, so the loop below finds and
    // returns VERTICAL.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (final PoseMode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PoseMode.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PoseMode() {
    this.swigValue = PoseModeSwigCounter.getNextSwigValue();
    PoseModeSwigCounter.setNextSwigValue(this.swigValue + 1);
  }

  @SuppressWarnings("unused")
  private PoseMode(final int swigValue) {
    this.swigValue = swigValue;
    PoseModeSwigCounter.setNextSwigValue(swigValue + 1);
  }

  @SuppressWarnings("unused")
  private PoseMode(@SuppressWarnings("hiding") final PoseMode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    PoseModeSwigCounter.setNextSwigValue(this.swigValue + 1);
  }

  private final int swigValue;
}
