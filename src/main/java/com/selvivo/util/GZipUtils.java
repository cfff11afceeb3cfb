package com.selvivo.util;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class GZipUtils {
    /** Given the gzipped response, returns an ungzipped string of the response body. */
    public static String decompress(byte[] zipped) {
        // The whole payload is decoded in memory, so memory use grows with the size of the
        // response.
        ByteArrayInputStream byteInputStream = new ByteArrayInputStream(zipped);
        StringBuilder sb = new StringBuilder();
        try (GZIPInputStream gis = new GZIPInputStream(byteInputStream)) {
            // The body is always read as UTF-8, whatever charset the response declares.
            BufferedReader reader = new BufferedReader(new InputStreamReader(gis, "UTF-8"));

            char[] buffer = new char[4096];
            int read;
            while ((read = reader.read(buffer)) != -1) {
                // Characters are copied as read, so line terminators in the body are kept.
                sb.append(buffer, 0, read);
            }

            reader.close();
            gis.close();
            byteInputStream.close();
        }
        catch (IOException e) {
            // A truncated or non-gzip payload surfaces here as an unchecked exception, not as a
            // partial string.
            throw new RuntimeException("Error occurred while unzipping response", e);
        }

        return sb.toString();
    }

    public static boolean isGZip(String contentEncoding) {
        // A substring match is used, so a header such as "x-gzip" or a list of encodings also
        // counts as gzip.
        return contentEncoding != null
                && contentEncoding.contains("gzip");
    }
}
