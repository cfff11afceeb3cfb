/*
 * Decompresses gzip bytes into a UTF-8 string, and isGzip decides from a content-encoding value
 * whether that is needed.
 */
package app.common;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public abstract class GzipUtils {
    public static boolean isGzip(String contentEncoding) {
        // Uses a substring match, so values such as "x-gzip" or a list containing gzip also count;
        // null gives false.
        return (contentEncoding != null && contentEncoding.contains("gzip"));
    }

    public static String unzip(byte[] bs) {
        String result;
        BufferedReader reader;
        ByteArrayInputStream in = new ByteArrayInputStream(bs);

        StringBuilder sb = new StringBuilder();
        // try-with-resources also closes the stream when reading fails, and any IOException,
        // including bytes that are not gzip, becomes an unchecked RuntimeException.
        try (GZIPInputStream gis = new GZIPInputStream(in)) {
            reader = new BufferedReader(new InputStreamReader(gis, "UTF-8"));
            char[] buf = new char[4096];
            int n;
            // Reads in chunks of up to 4096 chars until read returns -1.
            while ((n = reader.read(buf)) != -1) {
                sb.append(buf, 0, n);
            }
            reader.close();
            gis.close();
            in.close();
            result = sb.toString();
        } catch (IOException ioe) {
            throw new RuntimeException("Error occurred while unzipping response", ioe);
        }
        return result;
    }
}
