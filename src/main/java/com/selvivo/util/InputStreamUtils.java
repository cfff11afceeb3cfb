/*
 * Decodes a stream as UTF-8 in 4096-char chunks into a new StringBuilder.
 */
package com.selvivo.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a whole stream as UTF-8 text.
 */
public final class InputStreamUtils {

    private InputStreamUtils() {
    }

    public static StringBuilder readInputStreamToStringBuilder(InputStream in) throws IOException {
        StringBuilder builder = new StringBuilder();
        // Closing the reader also closes in, even on failure.
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            char[] buffer = new char[4096];
            int n;
            while ((n = reader.read(buffer)) != -1) {
                // Only n chars are appended, since a read may fill the buffer partly.
                builder.append(buffer, 0, n);
            }
        }
        return builder;
    }
}
