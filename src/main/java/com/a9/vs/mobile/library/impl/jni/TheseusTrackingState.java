/*
 * Maps native tracking-state integers to Java constants: NOT_AVAILABLE is fixed at -2 and each
 * later constant takes the next number, giving LIMITED -1, NORMAL 0, PAUSED 1, STOPPED 2 and
 * TRACKING 3.
 */
package com.a9.vs.mobile.library.impl.jni;

public enum TheseusTrackingState {
  NOT_AVAILABLE(-2),
  LIMITED,
  NORMAL,
  PAUSED,
  STOPPED,
  TRACKING;
  
  public final int swigValue() {
    return swigValue;
  }
  
  public static TheseusTrackingState swigToEnum(int swigValue) {
    TheseusTrackingState[] swigValues = TheseusTrackingState.class.getEnumConstants();
    // The index shortcut only works when a constant's value equals its position; for 0 it finds
    // NOT_AVAILABLE at index 0 with -2, misses, and the scan below returns NORMAL.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (TheseusTrackingState swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + TheseusTrackingState.class + " with value " + swigValue);
  }
  
  @SuppressWarnings("unused")
  private TheseusTrackingState() {
    this.swigValue = SwigNext.next++;
  }
  
  @SuppressWarnings("unused")
  private TheseusTrackingState(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }
  
  @SuppressWarnings("unused")
  private TheseusTrackingState(TheseusTrackingState swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }
  
  private final int swigValue;
  
  private static class SwigNext {
    private static int next = 0;
  }
}
