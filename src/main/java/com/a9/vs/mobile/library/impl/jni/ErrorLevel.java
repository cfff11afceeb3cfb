/*
 * Four error severities, each carrying an integer code used across JNI. Codes follow declaration
 * order: ERROR_LEVEL 0, WARNING_LEVEL 1, INFO_LEVEL 2, NONE 3.
 */
package com.a9.vs.mobile.library.impl.jni;

public enum ErrorLevel {
  ERROR_LEVEL,
  WARNING_LEVEL,
  INFO_LEVEL,
  NONE;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Codes equal positions here, so the array lookup matches directly, for example 2 gives
   * INFO_LEVEL. Code 4 fails both the lookup and the scan and throws IllegalArgumentException.
   */
  public static ErrorLevel swigToEnum(int swigValue) {
    ErrorLevel[] swigValues = ErrorLevel.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ErrorLevel swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ErrorLevel.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ErrorLevel() {
    // Takes the shared counter's value, then increments it for the next constant.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ErrorLevel(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ErrorLevel(ErrorLevel swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
