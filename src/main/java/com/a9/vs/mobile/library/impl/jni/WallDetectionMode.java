/*
 * Maps four modes to the fixed integers used across the JNI boundary; swigToEnum turns an integer
 * back into a constant, and swigValue gives the integer for a constant.
 */
package com.a9.vs.mobile.library.impl.jni;

public enum WallDetectionMode {
  SEMANTIC_SEG(1),
  ARKIT_ARCORE(2),
  COMBINED(3),
  NONE(4);
  private final int swigValue;

  private WallDetectionMode() {
    int j = SwigValueCounter.getNext();
    SwigValueCounter.setNext(j + 1);
    this.swigValue = j;
  }

  private WallDetectionMode(int value) {
    this.swigValue = value;
    SwigValueCounter.setNext(value + 1);
  }

  private WallDetectionMode(WallDetectionMode element) {
    this.swigValue = element.swigValue;
    SwigValueCounter.setNext(this.swigValue + 1);
  }

  /**
   * The values 1 to 4 sit at indexes 0 to 3, so the direct-index check never matches. For example,
   * 2 falls through to the scan and returns ARKIT_ARCORE, while 0 or 5 throws
   * IllegalArgumentException.
   */
  public static WallDetectionMode swigToEnum(int paramInt) {
    WallDetectionMode[] arrayOfWallDetectionMode = (WallDetectionMode[]) WallDetectionMode.class.getEnumConstants();
    if ((paramInt < arrayOfWallDetectionMode.length) && (paramInt >= 0) && (arrayOfWallDetectionMode[paramInt].swigValue == paramInt)) {
      return arrayOfWallDetectionMode[paramInt];
    }
    for (int i = 0; i < arrayOfWallDetectionMode.length; i++) {
      if (arrayOfWallDetectionMode[i].swigValue == paramInt) {
        return arrayOfWallDetectionMode[i];
      }
    }
    throw new IllegalArgumentException("No enum " + WallDetectionMode.class + " with value " + paramInt);
  }

  public final int swigValue() {
    return this.swigValue;
  }

  // Holds the value handed to the next constant declared without an explicit value.
  private abstract static class SwigValueCounter {
    /**
     * Kept in a nested class because an enum constructor may not use the enum's own non-constant
     * static fields.
     */
    private static int next;

    static int getNext() {
      return next;
    }

    static void setNext(int value) {
      next = value;
    }
  }
}
