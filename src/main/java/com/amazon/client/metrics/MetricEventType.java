package com.amazon.client.metrics;

import com.amazon.fireos.sdk.annotations.FireOsSdk;

/**
 * How the data points of an event are combined over its observation period.
 */
public enum MetricEventType {

    /**
     * The aggregate value of a datapoint is calculated
     * as an aggregate of all values that have been added over the period of
     * observation for the MetricEvent. Note that individual datapoints
     * themselves need not be of the same type within the MetricEvent as long as
     * they are of your intended type.
     */
    @FireOsSdk
    AGGREGATING,

    /**
     * The aggregate value of a datapoint is calculated as an average over the
     * collected values over the period of observation for the MetricEvent. Note
     * that individual datapoints themselves need not be of the same type within
     * the MetricEvent as long as they are of your intended type.
     */
    @FireOsSdk
    AVERAGING;

    /**
     * AGGREGATING is the type used when none is specified.
     */
    @FireOsSdk
    public static MetricEventType getDefault() {
        return AGGREGATING;
    }
}
