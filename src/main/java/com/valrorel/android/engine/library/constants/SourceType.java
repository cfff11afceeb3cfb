/*
 * Names the string value that labels a source as a barcode.
 */
package com.valrorel.android.engine.library.constants;

public class SourceType {

    public static final String BARCODE = "barcode";
}
