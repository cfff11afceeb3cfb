// Stand-in for the ZXing Barcode Scanner app's DecodeFormatManager (client-android, not served): the one-dimensional product and industrial barcode formats.
package com.google.zxing.client.android;

import com.google.zxing.BarcodeFormat;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * Barcode format sets, unmodifiable here unlike ZXing's; its QR code and Data Matrix sets are
 * absent.
 */
public final class DecodeFormatManager {

    public static final Set<BarcodeFormat> PRODUCT_FORMATS = Collections.unmodifiableSet(EnumSet.of(
            BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
            BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED));

    public static final Set<BarcodeFormat> ONE_D_FORMATS;

    static {
        EnumSet<BarcodeFormat> oneD = EnumSet.of(BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR);
        oneD.addAll(PRODUCT_FORMATS);
        ONE_D_FORMATS = Collections.unmodifiableSet(oneD);
    }

    private DecodeFormatManager() {
    }
}
