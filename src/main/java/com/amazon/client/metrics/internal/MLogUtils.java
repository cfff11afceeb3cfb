/*
 * Static-only wrapper that passes a tag and message straight to MLogger.writeRaw and returns its
 * result.
 */
package com.amazon.client.metrics.internal;

import com.amazon.android.metrics.MLogger;

/**
 * A wrapper for MLogger
 */
public class MLogUtils {
    /**
     * Throwing here stops instantiation, even through reflection.
     */
    private MLogUtils()
    { throw new AssertionError(); }

    public static int log(String tag, String message) {
        return MLogger.writeRaw(tag, message);
    }
}
