/*
 * Floor-detection modes, each carrying an integer code used across JNI. HEURISTIC is given code 1
 * explicitly, which sets the counter to 2, so ML gets 2.
 */
package com.a9.vs.mobile.library.impl.jni;

public enum FloorDetectionMode {
  HEURISTIC(1),
  ML,
  ;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Codes differ from positions, so the fast path never matches here. For 1, index 1 holds ML with
   * code 2, so the scan finds HEURISTIC. For 2, the index is out of range and the scan finds ML.
   * For 0, the method throws.
   */
  public static FloorDetectionMode swigToEnum(int swigValue) {
    FloorDetectionMode[] swigValues = FloorDetectionMode.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (FloorDetectionMode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + FloorDetectionMode.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private FloorDetectionMode() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private FloorDetectionMode(int swigValue) {
    this.swigValue = swigValue;
    // Moves the counter past an explicit code, so a following constant without one continues from
    // it.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private FloorDetectionMode(FloorDetectionMode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
