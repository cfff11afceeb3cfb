/*
 * Names the ways a gift card can be recognised and maps each one to an integer code for native
 * calls. All three constants use the no-argument constructor, so their codes are 0, 1 and 2 in
 * declaration order.
 */
package com.a9.vs.mobile.library.impl.jni;

public enum GiftCardRecognitionType {
  CHARACTER_CLASSIFICATION,
  QRCODE_RECOGNITION,
  UNKNOWN_RECOGNITION_TYPE;

  public final int swigValue() {
    return swigValue;
  }

  public static GiftCardRecognitionType swigToEnum(int swigValue) {
    GiftCardRecognitionType[] swigValues = GiftCardRecognitionType.class.getEnumConstants();
    // When codes match positions the lookup indexes directly, so swigToEnum(1) returns
    // QRCODE_RECOGNITION. Other values fall back to a scan, and an unmatched code such as 5
    // throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (GiftCardRecognitionType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + GiftCardRecognitionType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private GiftCardRecognitionType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private GiftCardRecognitionType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private GiftCardRecognitionType(GiftCardRecognitionType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * A nested holder is used because enum constructors may not touch the enum's own non-constant
   * static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
