package com.selvivo.android.scanner

/**
 * Names match the strings below, so converting a type to a string and back returns the same type.
 */
enum class BarcodeType/**
 * Element `BarcodeType` identifies a barcode format.
 */
(typeString: String) {

    EAN_13("EAN_13"),
    EAN_18("EAN_18"),
    UNKNOWN("UNKNOWN");

    // Matching is exact and case-sensitive, so any other string, including an empty one, becomes
    // UNKNOWN.
    companion object {

        /**
         * Returns the `String` representation for a barcode format.
         *
         */
        @JvmStatic
        fun barcodeTypeToString(type: BarcodeType): String =
                when (type) {
                    EAN_13 -> "EAN_13"
                    EAN_18 -> "EAN_18"
                    else -> "UNKNOWN"
                }

        /**
         * Returns the `BarcodeType` identifier for the given barcode format.
         *
         */
        @JvmStatic
        fun stringToBarcodeType(typeString: String): BarcodeType =
                when (typeString) {
                    "EAN_13" -> EAN_13
                    "EAN_18" -> EAN_18
                    else -> UNKNOWN
                }
    }
}
