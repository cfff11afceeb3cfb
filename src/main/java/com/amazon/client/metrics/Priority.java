package com.amazon.client.metrics;

import com.amazon.fireos.sdk.annotations.FireOsSdk;

/**
 * Indicates the priority of a metric record. <br/>
 */
public enum Priority {

    /** Normal priority.  */
    @FireOsSdk
    NORMAL,
    /** Intended for metrics that are of a higher priority.  */
    @FireOsSdk
    HIGH,
    /** Value exclusive to MetricsService for the location service */
    @Deprecated
    RESERVED_FOR_LOCATION_SERVICE,
    /** Value exclusive to MetricsService for non-anonymous metrics */
    @Deprecated
    RESERVED_FOR_NON_ANONYMOUS_METRICS,
    /** Intended for metrics that are of a critical priority */
    @FireOsSdk
    CRITICAL;

    /**
     * Returns Priority object from Int encoded as ordinal
     *
     * @param idx Index of the priority. Same as ordinal index in enum.
     * @return Object of type Priority corresponding to idx
     */
    @FireOsSdk
    public static Priority fromInt(final int idx) {
        // Values travel as ordinals, so the enum order is part of the format: reordering or
        // inserting constants changes what each stored or sent integer means. Out-of-range
        // integers are rejected here rather than left to fail on the array index.
        if (idx < 0 || idx >= values().length) {
            throw new IllegalArgumentException("invalid priority " + idx);
        }
        return values()[idx];
    }
}
