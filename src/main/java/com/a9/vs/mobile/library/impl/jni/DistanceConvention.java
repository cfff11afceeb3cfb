/*
 * Names two distance conventions, each carrying an integer code that is passed across JNI.
 * swigValue() gives the code and swigToEnum() maps a code back. Because no constant sets its own
 * code, EUCLIDEAN_3D gets 0 and EUCLIDEAN_2D_ON_PLANE gets 1.
 */
package com.a9.vs.mobile.library.impl.jni;

public enum DistanceConvention {
  EUCLIDEAN_3D,
  EUCLIDEAN_2D_ON_PLANE;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * The fast path indexes the array by the code and checks for a match. Here code 1 finds
   * EUCLIDEAN_2D_ON_PLANE directly. Other codes fall back to a linear scan, and a code such as 2
   * or -1 ends in IllegalArgumentException.
   */
  public static DistanceConvention swigToEnum(int swigValue) {
    DistanceConvention[] swigValues = DistanceConvention.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (DistanceConvention swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + DistanceConvention.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private DistanceConvention() {
    // A constant without an explicit code takes the current counter value, then advances the
    // counter.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private DistanceConvention(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private DistanceConvention(DistanceConvention swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter sits in a nested class because an enum constructor cannot read the enum's own
   * non-constant static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
