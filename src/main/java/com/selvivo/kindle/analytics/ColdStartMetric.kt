package com.selvivo.kindle.analytics

/**
 * A class which provides a mechanism for timing the Goodreads Cold Start performance metric.
 */
object ColdStartMetric {
    private const val METRIC_NAME = "cold_start"

    /**
     * Set by startTimer and cleared by finishTimer. A repeated start replaces the earlier
     * reference.
     */
    private var latencyMetric: LatencyMetric? = null

    fun startTimer(analyticsReporter: AnalyticsReporter) {
        latencyMetric = startTimer(analyticsReporter, METRIC_NAME)
    }

    fun abortTimer(analyticsReporter: AnalyticsReporter) {
        abortTimer(analyticsReporter, latencyMetric)
    }

    fun finishTimer(analyticsReporter: AnalyticsReporter) {
        // The reference is dropped after finishing, so later calls pass null.
        finishTimer(analyticsReporter, latencyMetric)
        latencyMetric = null
    }
}
