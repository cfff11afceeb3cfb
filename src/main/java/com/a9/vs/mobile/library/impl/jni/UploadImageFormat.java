/*
 * Java constants for the native encoding of an upload image, each with the integer passed across
 * JNI; UploadImage uses swigToEnum and swigValue to convert its format field.
 */
package com.a9.vs.mobile.library.impl.jni;

public enum UploadImageFormat {
  /**
   * The counter numbers these in declaration order: JPEG is 0 and PNG is 1.
   */
  UPLOAD_FORMAT_JPEG,
  UPLOAD_FORMAT_PNG;

  public final int swigValue() {
    return swigValue;
  }

  public static UploadImageFormat swigToEnum(int swigValue) {
    UploadImageFormat[] swigValues = UploadImageFormat.class.getEnumConstants();
    // Bounds are checked before indexing, so a value such as 2 or -1 never touches the array and,
    // finding no match in the loop, throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (UploadImageFormat swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + UploadImageFormat.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private UploadImageFormat() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private UploadImageFormat(int swigValue) {
    this.swigValue = swigValue;
    // Resets the counter so that constants declared after an explicit value continue from it.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private UploadImageFormat(UploadImageFormat swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
