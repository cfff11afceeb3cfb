package com.amazon.client.metrics;

/**
 * Constants class.
 */
@Deprecated
public interface Constants {

    /**
     * Metrics Logging tag.
     */
    public static final String TAG = "Metrics:";
}
