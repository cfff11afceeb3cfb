package com.a9.pngj;

/**
 * Common interface for image lines
 */
public interface IImageLine {

    /**
     * Writes the "raw" array representation for this image line (only for internal use)
     * 
     * The output of this method will be written directly to Png stream
     */
    void writeToPngRaw(byte[] destBuffer);

    /**
     * Fills this image line from its "raw" array representation (only for internal use)
     */
    void readFromPngRaw(byte[] rawbuffer, int len, int offset, int step);

    /**
     * Optional callback when finished reading image line from raw (only for internal use)
     */
    void endReadFromPngRaw();

}
