/*
 * Maps integer codes to the three constants and back: an explicit code fixes a value, later
 * constants take the next value from a shared counter, and swigToEnum turns an int into its
 * constant or throws.
 */
package com.a9.vs.mobile.library.impl.jni;

public enum AutofocusSuggestion {
  /**
   * AF_NONE fixes code 0 and sets the counter to 1, so AF_LOCK gets 1 and AF_UNLOCK gets 2 through
   * the no-argument constructor.
   */
  AF_NONE(0),
  AF_LOCK,
  AF_UNLOCK;

  public final int swigValue() {
    return swigValue;
  }

  public static AutofocusSuggestion swigToEnum(int swigValue) {
    AutofocusSuggestion[] swigValues = AutofocusSuggestion.class.getEnumConstants();
    // Fast path: codes run 0, 1, 2 in declaration order, so a code is also its array index; for
    // example, 2 returns AF_UNLOCK without a scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (AutofocusSuggestion swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Reached for any code with no constant, such as -1 or 3.
    throw new IllegalArgumentException("No enum " + AutofocusSuggestion.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private AutofocusSuggestion() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private AutofocusSuggestion(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private AutofocusSuggestion(AutofocusSuggestion swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Keeps the counter in a nested class because an enum constructor cannot read the enum's own
   * static fields; the nested class is initialized on first use.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
