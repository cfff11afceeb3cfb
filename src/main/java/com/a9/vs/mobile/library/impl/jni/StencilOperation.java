/*
 * Lists eight stencil operations numbered by declaration order, from KEEP as 0 to INVERT as 7, for
 * exchange with native code.
 */
package com.a9.vs.mobile.library.impl.jni;

public enum StencilOperation {
  KEEP,
  ZERO,
  REPLACE,
  INCR,
  INCR_WRAP,
  DECR,
  DECR_WRAP,
  INVERT;

  public final int swigValue() {
    return swigValue;
  }

  public static StencilOperation swigToEnum(int swigValue) {
    StencilOperation[] swigValues = StencilOperation.class.getEnumConstants();
    // With consecutive values from 0, the index shortcut always succeeds for 0 to 7; for example,
    // swigToEnum(4) returns INCR_WRAP directly. A value of 8 or -1 skips the shortcut, finds
    // nothing in the scan, and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (StencilOperation swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + StencilOperation.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private StencilOperation() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private StencilOperation(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private StencilOperation(StencilOperation swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
