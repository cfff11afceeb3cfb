/*
 * Maps content kinds to integer codes. The first constant is fixed at 0, and each later one takes
 * the next value from a shared counter, so the codes run 0 through 16 in declaration order.
 * swigToEnum converts a code back to its constant.
 */
package com.a9.vs.mobile.library.impl.jni;

public enum ContentType {
  FLOW_BARCODE_UPC_EAN(0),
  FLOW_BARCODE_128,
  FLOW_QR_CODE,
  FLOW_DATA_MATRIX,
  FLOW_PDF_417,
  FLOW_SMILE_CODE,
  FLOW_GIFT_CARD,
  FLOW_ASIN,
  FLOW_SEARCH_TERMS,
  FLOW_DIRECTED_RESULT,
  FLOW_EXTERNAL_RESULT,
  FLOW_MESSAGES,
  FLOW_REGION_OF_INTEREST,
  FLOW_SEARCH_LANDING_PAGE,
  FLOW_CARDS,
  /**
   * UNSPECIFIED_CONTENT_TYPE gets 15 and NUM_CONTENT_TYPES gets 16, the number of constants before
   * it; inserting a constant shifts every code after that point.
   */
  UNSPECIFIED_CONTENT_TYPE,
  NUM_CONTENT_TYPES;

  public final int swigValue() {
    return swigValue;
  }

  public static ContentType swigToEnum(int swigValue) {
    ContentType[] swigValues = ContentType.class.getEnumConstants();
    // Each code equals its position, so this is a direct index, and the loop below runs only when
    // that match fails.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ContentType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ContentType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ContentType() {
    // Runs once per constant in declaration order, after FLOW_BARCODE_UPC_EAN has set the counter
    // to 1.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ContentType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ContentType(ContentType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
