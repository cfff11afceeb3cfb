/*
 * Maps native tracking-state reason codes to Java constants, each given an explicit negative value
 * from INITIALIZING at -1 down to BAD_STATE at -8.
 */
package com.a9.vs.mobile.library.impl.jni;

public enum TheseusTrackingStateReason {
  INITIALIZING(-1),
  RELOCALIZING(-2),
  EXCESSIVE_MOTION(-3),
  INSUFFICIENT_FEATURES(-4),
  CAMERA_UNAVAILABLE(-5),
  INSUFFICIENT_LIGHT(-6),
  NONE(-7),
  BAD_STATE(-8);
  
  public final int swigValue() {
    return swigValue;
  }
  
  public static TheseusTrackingStateReason swigToEnum(int swigValue) {
    TheseusTrackingStateReason[] swigValues = TheseusTrackingStateReason.class.getEnumConstants();
    // Every value here is negative, so this index shortcut never matches and lookups fall through
    // to the linear scan; -3 returns EXCESSIVE_MOTION, while 0 or any positive input throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (TheseusTrackingStateReason swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + TheseusTrackingStateReason.class + " with value " + swigValue);
  }
  
  @SuppressWarnings("unused")
  private TheseusTrackingStateReason() {
    this.swigValue = SwigNext.next++;
  }
  
  @SuppressWarnings("unused")
  private TheseusTrackingStateReason(int swigValue) {
    this.swigValue = swigValue;
    // Each explicit value resets the counter to value plus one, which would number any later
    // constant declared without a value.
    SwigNext.next = swigValue+1;
  }
  
  @SuppressWarnings("unused")
  private TheseusTrackingStateReason(TheseusTrackingStateReason swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }
  
  private final int swigValue;
  
  private static class SwigNext {
    private static int next = 0;
  }
}
