/*
 * Numbers the native module identifiers and converts integers back to the matching constants.
 */
package com.a9.vs.mobile.library.impl.jni;

public enum ObjectModuleID {
  /**
   * The explicit 0 resets the counter, so the later constants take 1 to 7 in order:
   * VISUAL_SEARCH_SERVICE_MOD is 1, UNSPECIFIED_OBJECT_MOD is 6 and NUM_OBJECT_MODS is 7.
   */
  BARCODE_MOD(0),
  VISUAL_SEARCH_SERVICE_MOD,
  TWOD_BARCODE_MOD,
  PACKAGE_LABEL_MOD,
  GIFTCARD_MOD,
  SMILECODE_MOD,
  UNSPECIFIED_OBJECT_MOD,
  NUM_OBJECT_MODS;
  private final int swigValue;
  
  private ObjectModuleID() {
    swigValue = SwigValueCounter.nextSwigValue++;
  }
  
  private ObjectModuleID(int value) {
    swigValue = value;
    SwigValueCounter.nextSwigValue = value+1;
  }
  
  private ObjectModuleID(ObjectModuleID swigEnum) {
    swigValue = swigEnum.swigValue;
    SwigValueCounter.nextSwigValue = swigValue+1;
  }
  
  public static ObjectModuleID swigToEnum(int swigValue) {
    ObjectModuleID[] swigValues = ObjectModuleID.class.getEnumConstants();
    // When the value equals its declaration position, as it does for every constant here, the
    // lookup indexes the array directly; otherwise it scans, then throws for a value no constant
    // holds.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ObjectModuleID swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ObjectModuleID.class + " with value " + swigValue);
  }
  
  // Next value given to a constant declared without an explicit one.
  @SuppressWarnings("unused")
  private static class SwigValueCounter {
    /**
     * The counter sits in a nested class because an enum constructor may not use the enum's own
     * non-constant static fields.
     */
    private static int nextSwigValue = 0;
  }
  
  public final int swigValue() {
    return swigValue;
  }
}
