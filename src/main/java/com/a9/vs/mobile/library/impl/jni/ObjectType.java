/*
 * Maps recognition flow kinds to integer codes, converting both ways through swigValue and
 * swigToEnum.
 */
package com.a9.vs.mobile.library.impl.jni;

public enum ObjectType {
  /**
   * The explicit 0 resets the counter, so each later constant takes the next integer:
   * FLOW_SC_IMAGE_MATCH is 1 and NUM_OBJECTS is 12.
   */
  FLOW_PRODUCT_IMAGE_MATCH(0),
  FLOW_SC_IMAGE_MATCH,
  FLOW_LOGO,
  FLOW_DEEP_LEARNING,
  FLOW_BARCODE_UPC_EAN,
  FLOW_BARCODE_128,
  FLOW_QR_CODE,
  FLOW_DATA_MATRIX,
  FLOW_PDF_417,
  FLOW_TEXT_ENTITY,
  FLOW_TEXTCANVAS,
  UNSPECIFIED_OBJECT,
  NUM_OBJECTS;

  public final int swigValue() {
    return swigValue;
  }

  public static ObjectType swigToEnum(int swigValue) {
    ObjectType[] swigValues = ObjectType.class.getEnumConstants();
    // If the code equals its position, as for 6, it returns FLOW_QR_CODE without scanning.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // A linear scan handles other values, and unmatched codes such as 13 or -1 throw.
    for (ObjectType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ObjectType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ObjectType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ObjectType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ObjectType(ObjectType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Enum constructors cannot read the enum's own static fields, so the counter lives in this
   * nested class.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
