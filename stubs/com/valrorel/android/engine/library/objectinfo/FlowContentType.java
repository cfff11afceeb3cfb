// Stand-in for the A9 visual-search engine's (FlowStateEngine, not served) FlowContentType: what a decoded object is.
// FlowObjectInfo maps the native ContentType to it by position, so it lists the same constants in the same order.
package com.valrorel.android.engine.library.objectinfo;

public enum FlowContentType {
    FLOW_BARCODE_UPC_EAN,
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
    UNSPECIFIED_CONTENT_TYPE,
    NUM_CONTENT_TYPES
}
