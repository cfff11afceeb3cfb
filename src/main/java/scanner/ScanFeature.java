/*
 * Feature flags that select which engine modules NativeScanEngine adds and how it configures them.
 */
package scanner;

public enum ScanFeature {
    BARCODE,
    VISUAL_SEARCH_SERVICE,
    TWOD_BARCODE,
    SHIPPING_LABEL,
    SMILECODE_MOD,
    BARCODE_128, DATA_MATRIX, AMAZON_PAY
}
