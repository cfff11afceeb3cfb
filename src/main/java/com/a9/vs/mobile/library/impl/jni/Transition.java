/*
 * Java constants for a two-valued native transition enumeration, with the integer each one carries
 * across JNI and a reverse lookup from that integer.
 */
package com.a9.vs.mobile.library.impl.jni;

public enum Transition {
  /**
   * Neither constant gives a value, so the counter numbers them 0 and 1.
   */
  TRANS_IN,
  TRANS_OUT;

  public final int swigValue() {
    return swigValue;
  }

  public static Transition swigToEnum(int swigValue) {
    Transition[] swigValues = Transition.class.getEnumConstants();
    // Values match indices here, so swigToEnum(1) returns TRANS_OUT directly, and anything other
    // than 0 or 1 falls through the loop to the exception.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (Transition swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + Transition.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private Transition() {
    // Takes the counter's current value, then increments it for the next constant.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private Transition(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private Transition(Transition swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
