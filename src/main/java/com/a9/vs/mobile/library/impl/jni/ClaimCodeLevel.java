/*
 * Maps four outcome levels, from no character blobs detected up to a decoded claim code, to the
 * integers 0 to 3 and back. Every constant states its code, and swigToEnum turns an int into its
 * constant or throws.
 */
package com.a9.vs.mobile.library.impl.jni;

public enum ClaimCodeLevel {
  NO_RESULT_NO_CHARACTER_BLOBS_DETECTED(0),
  NO_RESULT_CHARACTER_BLOBS_DETECTED_NO_CLASSIFIED_GROUPS(1),
  NO_RESULT_CHARACTER_GROUPS_DETECTED_AND_CLASSIFIED(2),
  SUCCESSFUL_RESULT_CLAIM_CODE_DECODED(3);

  public final int swigValue() {
    return swigValue;
  }

  public static ClaimCodeLevel swigToEnum(int swigValue) {
    ClaimCodeLevel[] swigValues = ClaimCodeLevel.class.getEnumConstants();
    // Codes equal declaration positions here, so 3, for example, indexes straight to
    // SUCCESSFUL_RESULT_CLAIM_CODE_DECODED.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ClaimCodeLevel swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Any value outside 0 to 3 ends here with IllegalArgumentException.
    throw new IllegalArgumentException("No enum " + ClaimCodeLevel.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ClaimCodeLevel() {
    // Not reached here because every constant passes a code; it would take the counter's value and
    // then advance it.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ClaimCodeLevel(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ClaimCodeLevel(ClaimCodeLevel swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
