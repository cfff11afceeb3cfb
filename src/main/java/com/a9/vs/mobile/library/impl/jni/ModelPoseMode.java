/*
 * Maps pose modes to the integer codes exchanged with A9VSMobileJNI. UNDEFINED is fixed at -1,
 * which resets the implicit numbering so that HORIZONTAL gets 0 and VERTICAL gets 1.
 */
package com.a9.vs.mobile.library.impl.jni;

public enum ModelPoseMode {
  UNDEFINED(-1),
  HORIZONTAL,
  VERTICAL;

  public final int swigValue() {
    return swigValue;
  }

  public static ModelPoseMode swigToEnum(int swigValue) {
    ModelPoseMode[] swigValues = ModelPoseMode.class.getEnumConstants();
    // Code -1 skips the direct lookup because it is negative, and the scan then finds UNDEFINED.
    // For code 1, index 1 holds HORIZONTAL with code 0, so the check fails and the scan finds
    // VERTICAL.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ModelPoseMode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException(new StringBuilder().append("No enum ").append(ModelPoseMode.class).append(" with value ").append(swigValue).toString());
  }

  @SuppressWarnings("unused")
  private ModelPoseMode() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ModelPoseMode(int swigValue) {
    this.swigValue = swigValue;
    // For UNDEFINED this sets next to 0, which the following implicit constant then takes.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ModelPoseMode(ModelPoseMode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  // Holds the value the next implicitly numbered constant receives.
  private static class SwigNext {
    private static int next = 0;
  }
}
