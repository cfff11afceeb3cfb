/*
 * Converts plane classification labels between Java constants and native integers. The five
 * constants take 0 to 4 in declaration order, so All is 4. swigToEnum returns the constant whose
 * value matches or throws IllegalArgumentException.
 */
package com.a9.vs.mobile.library.impl.jni;

public enum PlaneClassificationType {
  TheseusFloor,
  TheseusMLFloor,
  TheseusNonfloor,
  TheseusMLNonfloor,
  All;

  @SuppressWarnings("unused")
  public final int swigValue() {
    return swigValue;
  }

  public static PlaneClassificationType swigToEnum(int swigValue) {
    PlaneClassificationType[] swigValues = PlaneClassificationType.class.getEnumConstants();
    // Fast path: when values follow declaration order, the value equals the array index, so 3
    // finds TheseusMLNonfloor directly. The loop below only matters when a constant's value
    // differs from its position.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PlaneClassificationType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PlaneClassificationType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PlaneClassificationType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PlaneClassificationType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PlaneClassificationType(PlaneClassificationType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
