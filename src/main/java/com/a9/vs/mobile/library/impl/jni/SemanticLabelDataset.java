/*
 * Maps semantic label dataset constants to the integers native code uses, here 1 and 2, set
 * explicitly.
 */
package com.a9.vs.mobile.library.impl.jni;

public enum SemanticLabelDataset {
  SUNRGBD(1),
  ADE20K(2);

  public final int swigValue() {
    return swigValue;
  }

  public static SemanticLabelDataset swigToEnum(int swigValue) {
    SemanticLabelDataset[] swigValues = SemanticLabelDataset.class.getEnumConstants();
    // Values start at 1, so the index shortcut never hits. swigToEnum(1) sees ADE20K at index 1
    // with value 2 and falls through to the scan, which finds SUNRGBD. swigToEnum(2) fails the
    // length check, and the scan finds ADE20K.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (SemanticLabelDataset swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + SemanticLabelDataset.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private SemanticLabelDataset() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private SemanticLabelDataset(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private SemanticLabelDataset(SemanticLabelDataset swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
