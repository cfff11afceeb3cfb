/*
 * Maps the native sampler comparison integers to eight Java constants, numbered 0 to 7 in
 * declaration order, and back through swigToEnum.
 */
package com.a9.vs.mobile.library.impl.jni;

/**
 * Java wrapper for native enum {@code SamplerCompareFunc} */
public enum SamplerCompareFunc {
  LE,
  GE,
  L,
  G,
  E,
  NE,
  A,
  N;

  @SuppressWarnings("unused")
  private static abstract class SamplerCompareFuncSwigCounter {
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

  public static SamplerCompareFunc swigToEnum(int swigValue) {
    @SuppressWarnings("unchecked")
    final SamplerCompareFunc[] swigValues = (SamplerCompareFunc[])SamplerCompareFunc.class.getEnumConstants();
    // For values 0 to 7, each constant sits at the index equal to its value, so swigToEnum(3)
    // returns G directly. Values such as -1 or 8 fail the range test, find nothing in the loop and
    // throw.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (final SamplerCompareFunc swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + SamplerCompareFunc.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private SamplerCompareFunc() {
    // Each constant reads the shared counter, which starts at 0, and advances it by one, giving LE
    // 0 through N 7.
    this.swigValue = SamplerCompareFuncSwigCounter.getNextSwigValue();
    SamplerCompareFuncSwigCounter.setNextSwigValue(this.swigValue + 1);
  }

  @SuppressWarnings("unused")
  private SamplerCompareFunc(final int swigValue) {
    this.swigValue = swigValue;
    SamplerCompareFuncSwigCounter.setNextSwigValue(swigValue + 1);
  }

  @SuppressWarnings("unused")
  private SamplerCompareFunc(@SuppressWarnings("hiding") final SamplerCompareFunc swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SamplerCompareFuncSwigCounter.setNextSwigValue(this.swigValue + 1);
  }

  private final int swigValue;
}
