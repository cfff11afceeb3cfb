/*
 * Enumerates three advanced text recognition kinds, each holding a fixed string; QUERY_KEYWORDS
 * carries "QUERYTERM" rather than its own name.
 */
package com.valrorel.android.engine.library.constants;

public enum AdvancedTextRecognitionType {
    ASIN("ASIN"),
    BRAND("BRAND"),
    QUERY_KEYWORDS("QUERYTERM");

    private final String typeString;

    private AdvancedTextRecognitionType(String typeString) {
        this.typeString = typeString;
    }

    public String getTypeString() {
        return this.typeString;
    }
}
