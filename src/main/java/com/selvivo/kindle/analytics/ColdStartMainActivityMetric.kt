package com.selvivo.kindle.analytics

/**
 * A class which provides a mechanism for timing the Goodreads Cold Start Main Activity performance
 * metric.
 */
object ColdStartMainActivityMetric {
    private const val METRIC_NAME = "cold_start_main_activity"

    /**
     * Set by startTimer. Cleared after finish or abort, so a second finish passes null. A repeated
     * start replaces the earlier reference.
     */
    private var latencyMetric: LatencyMetric? = null

    fun startTimer(analyticsReporter: AnalyticsReporter) {
        latencyMetric = startTimer(analyticsReporter, METRIC_NAME)
    }

    fun abortTimer(analyticsReporter: AnalyticsReporter) {
        // The reference is released after aborting so that no stale timer is reused.
        abortTimer(analyticsReporter, latencyMetric)
        latencyMetric = null
    }

    fun finishTimer(analyticsReporter: AnalyticsReporter) {
        finishTimer(analyticsReporter, latencyMetric)
        latencyMetric = null
    }
}
