/*
 * Maps native placement-area codes to Java constants and back. swigValue gives each constant's
 * integer, and swigToEnum turns an integer from native code into a constant or throws. All four
 * constants use the no-argument constructor, so they take 0 to 3 in declaration order from the
 * counter in SwigNext.
 */
package com.a9.vs.mobile.library.impl.jni;

public enum PlacementAreaType {
  TOO_CLOSE,
  TOO_FAR,
  VALID,
  INVALID;

  @SuppressWarnings("unused")
  public final int swigValue() {
    return swigValue;
  }

  /**
   * Checks the array slot equal to the value first, then scans all constants. For example, 2 hits
   * slot 2 (VALID) directly, while 9 fails both and throws.
   */
  public static PlacementAreaType swigToEnum(int swigValue) {
    PlacementAreaType[] swigValues = PlacementAreaType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PlacementAreaType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PlacementAreaType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PlacementAreaType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PlacementAreaType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PlacementAreaType(PlacementAreaType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter lives in a nested class because an enum constructor may not read the enum's own
   * non-constant static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
