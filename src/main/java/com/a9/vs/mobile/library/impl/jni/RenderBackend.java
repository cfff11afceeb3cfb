/*
 * Maps the native render-backend integers to Java constants and back through swigToEnum. The
 * counter starts at 0, so DEFAULT is 0 and NOOP is 1.
 */
package com.a9.vs.mobile.library.impl.jni;

/**
  * Java wrapper for native enum {@code RenderBackend} */
public enum RenderBackend {
  DEFAULT,

  NOOP;

  @SuppressWarnings("unused")
  private static abstract class RenderBackendSwigCounter {
    private static int nextSwigValue = 0;
    static int getNextSwigValue() {
      return nextSwigValue;
    }
    static void setNextSwigValue(int swigValue) {
      nextSwigValue = swigValue;
    }
  }

  public final int swigValue() {
    return swigValue;
  }

  public static RenderBackend swigToEnum(int swigValue) {
    @SuppressWarnings("unchecked")
    final RenderBackend[] swigValues = (RenderBackend[])RenderBackend.class.getEnumConstants();
    // Values 0 and 1 match by index here. Any other value, such as 2 or -1, passes through the
    // loop unmatched and reaches the exception.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (final RenderBackend swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + RenderBackend.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private RenderBackend() {
    // Used by both constants: it reads the shared counter, then advances it so the next declared
    // constant gets one more.
    this.swigValue = RenderBackendSwigCounter.getNextSwigValue();
    RenderBackendSwigCounter.setNextSwigValue(this.swigValue + 1);
  }

  @SuppressWarnings("unused")
  private RenderBackend(final int swigValue) {
    this.swigValue = swigValue;
    RenderBackendSwigCounter.setNextSwigValue(swigValue + 1);
  }

  @SuppressWarnings("unused")
  private RenderBackend(@SuppressWarnings("hiding") final RenderBackend swigEnum) {
    this.swigValue = swigEnum.swigValue;
    RenderBackendSwigCounter.setNextSwigValue(this.swigValue + 1);
  }

  private final int swigValue;
}
