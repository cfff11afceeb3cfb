/*
 * Lists eight length units and maps each to an integer code for native calls. All of them use the
 * no-argument constructor, so codes run from 0 for MM through 7 for MI.
 */
package com.a9.vs.mobile.library.impl.jni;

public enum LengthUnit {
  MM,
  CM,
  M,
  KM,
  IN,
  FT,
  YD,
  MI;

  public final int swigValue() {
    return swigValue;
  }

  public static LengthUnit swigToEnum(int swigValue) {
    LengthUnit[] swigValues = LengthUnit.class.getEnumConstants();
    // swigToEnum(7) returns MI through the index check. For -1 the bounds test fails, the scan
    // finds no match, and an IllegalArgumentException follows.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (LengthUnit swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + LengthUnit.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private LengthUnit() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private LengthUnit(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private LengthUnit(LengthUnit swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
