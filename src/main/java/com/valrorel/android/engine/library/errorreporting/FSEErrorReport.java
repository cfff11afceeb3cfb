/*
 * Collects the data for one error report as settable fields: identifiers, scanned image type,
 * query operation, barcode, Asin, comment and the captured frame. The frame sits in a DecodeFrame,
 * which holds either raw pixels or PNG bytes, with isPngCompressed telling which.
 * compressDecodeFrameToPng encodes the frame in place on first use, using compressToPng. Later
 * calls return the stored bytes.
 */
package com.valrorel.android.engine.library.errorreporting;

import ar.com.hjg.pngj.ImageInfo;
import ar.com.hjg.pngj.ImageLineByte;
import ar.com.hjg.pngj.PngWriter;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class FSEErrorReport {

    /**
     * Each constant carries the string that toString returns, so IMAGE_MATCH prints as "match"
     * rather than its enum name.
     */
    public enum QueryOperation {

        IMAGE_MATCH("match"),
        TEXT_MATCH("textmatch");

        final String mString;

        QueryOperation(String aString) {
            mString = aString;
        }

        @Override
        public String toString() {
            return mString;
        }
    }

    /**
     * Holds a frame buffer plus its pixel size. The buffer holds raw pixels while isPngCompressed
     * is false and encoded PNG bytes once it is true.
     */
    public static class DecodeFrame {

        private byte[] mImage;
        private int mWidth;
        private int mHeight;
        private boolean mIsPngCompressed;

        public DecodeFrame(byte[] image, int width, int height, boolean isPngCompressed) {
            mImage = image;
            mWidth = width;
            mHeight = height;
            mIsPngCompressed = isPngCompressed;
        }

        public int getHeight() { return mHeight; }

        public byte[] getImage() { return mImage; }

        public int getWidth() { return mWidth; }

        public boolean isPngCompressed() {
            return mIsPngCompressed;
        }

        /**
         * Buffer and flag are replaced together so the flag always describes the bytes now held.
         */
        public void setImage(byte[] image, boolean isPngCompressed) {
            mImage = image;
            mIsPngCompressed = isPngCompressed;
        }
    }


    /**
     * String fields start empty rather than null, so getters return "" until a setter runs.
     */
    private String mUniqueId = "";
    private String mScannedImageType = "";
    /**
     * The default frame has no image and a 0x0 size, so compressing it yields null.
     */
    private DecodeFrame mDecodeFrame = new DecodeFrame(null, 0, 0, false);

    private String mQueryId = "";
    private String mQueryOperation = "";
    private String mBarcode = "";
    private String mAsin = "";
    private String mComment = "";

    /**
     * The frame is encoded at most once. The result is stored and the flag set to true, so later
     * calls skip encoding and return the same array, even when encoding produced null.
     */
    public byte[] compressDecodeFrameToPng() {
        if (!mDecodeFrame.isPngCompressed()) {
            mDecodeFrame.setImage(compressToPng(mDecodeFrame), true);
        }

        return mDecodeFrame.getImage();
    }

    /**
     * Returns null for a null frame or a non-positive width or height, and also when any exception
     * is thrown during encoding.
     */
    public static byte[] compressToPng(DecodeFrame decodeFrame) {
        if (decodeFrame == null ||
            decodeFrame.getWidth() <= 0 ||
            decodeFrame.getHeight() <= 0)
            return null;

        byte[] pngBytes = null;
        try {
            // Arguments are columns, rows, 8 bits per sample, no alpha, grayscale, not indexed. So
            // the input is read as one byte per pixel, row-major, with at least width*height
            // bytes.
            ImageInfo info = new ImageInfo(decodeFrame.getWidth(), decodeFrame.getHeight(),
                                           8, false, true, false);

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            PngWriter pngWriter = new PngWriter(byteArrayOutputStream, info);

            int rowLength = pngWriter.imgInfo.cols;
            // Row i takes bytes i*cols up to (i+1)*cols. With width 640, row 2 reads bytes 1280 to
            // 1919.
            for (int i = 0; i < pngWriter.imgInfo.rows; i++) {
                ImageLineByte imageLine = new ImageLineByte(pngWriter.imgInfo,
                        Arrays.copyOfRange(decodeFrame.getImage(), i * rowLength, (i + 1) * rowLength));
                pngWriter.writeRow(imageLine);
            }

            pngWriter.end();
            // Bytes are taken only after end() has flushed the last rows into the stream.
            pngBytes = byteArrayOutputStream.toByteArray();
        }
        catch (Exception e) {}

        return pngBytes;
    }

    public String getAsin() {
        return mAsin;
    }

    public String getBarcode() {
        return mBarcode;
    }

    public String getComment() {
        return mComment;
    }

    public DecodeFrame getDecodeFrame() {
        return mDecodeFrame;
    }

    public String getQueryId() {
        return mQueryId;
    }

    public String getQueryOperation() {
        return mQueryOperation;
    }

    public String getScannedImageType() {
        return mScannedImageType;
    }

    public String getUniqueId() {
        return mUniqueId;
    }

    public void setAsin(String asin) {
        mAsin = asin;
    }

    public void setBarcode(String barcode) {
        mBarcode = barcode;
    }

    public void setComment(String comment) {
        mComment = comment;
    }

    public void setDecodeFrame(DecodeFrame decodeFrame) {
        mDecodeFrame = decodeFrame;
    }

    public void setQueryId(String queryId) {
        mQueryId = queryId;
    }

    public void setQueryOperation(String queryOperation) {
        mQueryOperation = queryOperation;
    }

    public void setScannedImageType(String scannedImageType) {
        mScannedImageType = scannedImageType;
    }

    public void setUniqueId(String uniqueId) {
        mUniqueId = uniqueId;
    }
}
