package com.selvivo.kindle.analytics;

import androidx.annotation.Nullable;

/**
 * Latency timer contract; null metrics are ignored by AnalyticsReporter.
 */
public interface TimerReporter {

    void startTimer(@Nullable LatencyMetric timerMetricName);

    void finishTimer(@Nullable LatencyMetric timerMetricName);

    /**
     * Stops and discards the interval, should be used when the operation is cancelled (no
     * results are expected)
     */
    void abortTimer(LatencyMetric timerMetricName);
}
