/*
 * Java constants naming the kind of image being uploaded, with the integer each carries across
 * JNI; UploadImage converts its type field through swigToEnum and swigValue.
 */
package com.a9.vs.mobile.library.impl.jni;

public enum UploadImageType {
  /**
   * The five constants take 0 through 4 in declaration order, so reordering them changes the
   * integers sent to native code.
   */
  DIAGNOSTIC_TYPE_FULL_FRAME,
  DIAGNOSTIC_TYPE_QUARTER_CARD,
  DIAGNOSTIC_TYPE_DIGIT_SAMPLES,
  DIAGNOSTIC_TYPE_LAST_FOUR_DIGIT_CONFIRMED,
  RANDOM_DIGIT_SAMPLE;

  public final int swigValue() {
    return swigValue;
  }

  public static UploadImageType swigToEnum(int swigValue) {
    UploadImageType[] swigValues = UploadImageType.class.getEnumConstants();
    // With values equal to indices, swigToEnum(3) returns
    // DIAGNOSTIC_TYPE_LAST_FOUR_DIGIT_CONFIRMED at once, while 5 fails the bounds check, misses in
    // the loop and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (UploadImageType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + UploadImageType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private UploadImageType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private UploadImageType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private UploadImageType(UploadImageType swigEnum) {
    // Copies another constant's value and continues the counter after it.
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
