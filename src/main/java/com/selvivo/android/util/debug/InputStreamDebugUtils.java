package com.selvivo.android.util.debug;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Debug helpers that read a whole stream for logging, then rewind it so callers can still consume
 * the same content.
 */
public final class InputStreamDebugUtils {

    /**
     * Shared by every caller; logInputStream only logs while this is true, printContentSize
     * ignores it.
     */
    private static boolean debug;

    public static void setDebug(final boolean enabled) {
        debug = enabled;
    }

    /**
     * Logs the URL and the byte count of its content, then returns a stream rewound to the start;
     * reading throws RuntimeException on IOException.
     */
    public static InputStream printContentSize(final URL url) {
        Log.d("GR", url.toString());
        InputStream inputStream = null;
        try {
            inputStream = (InputStream) url.getContent();
        } catch (IOException e1) {
            throw new RuntimeException(e1);
        }

        // The mark limit matches the buffer size: content longer than 100000 bytes invalidates the
        // mark and reset() then throws.
        BufferedInputStream bis = new BufferedInputStream(inputStream, 100000);
        bis.mark(100000);
        BufferedReader br = new BufferedReader(new InputStreamReader(bis), 4096);
        int total = 0;
        try {
            for (String inline = br.readLine(); inline != null; inline = br.readLine()) {
                // Counts bytes in the default charset and omits line terminators, so the total
                // runs below the raw content length.
                total += inline.getBytes().length;
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        Log.v("GR", "COUNT=" + total);
        try {
            // Rewinds to the mark so the returned stream yields the content just counted.
            bis.reset();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return bis;
    }

    /**
     * Prints all of the content from the passed-in InputStream at verbose level within the
     * Android logs, when debug logging is enabled.
     * 
     * @param is the stream to log
     * @param logTag the tag to log under
     * @return a replacement for {@code is}. Callers should use this method in the following
     *         manner (assuming "is" is a local variable):
     *         is = logInputStream(is, logTag);
     */
    public static InputStream logInputStream(final InputStream is, final String logTag) {
        // If logging is disabled, return the inputStream passed in.
        if (!debug) {
            Log.v(logTag, "input stream logging disabled");
            // Pass through
            return is;
        }

        // The 1000000-byte buffer and mark limit bound how much can be logged and still rewound;
        // longer content makes reset() fail.
        BufferedInputStream bis = new BufferedInputStream(is, 1000000);
        // Mark this spot in the content
        bis.mark(1000000);

        BufferedReader br = new BufferedReader(new InputStreamReader(bis), 4096);
        try {
            for (String inline = br.readLine(); inline != null; inline = br.readLine()) {
                Log.v(logTag, inline);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        try {
            bis.reset();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return bis;
    }

    private InputStreamDebugUtils() {
    }
}
