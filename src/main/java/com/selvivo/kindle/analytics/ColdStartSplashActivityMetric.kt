/*
 * Keeps one cold-start splash latency measurement, delegating start, abort and finish to the
 * two-argument timer helpers.
 */
package com.selvivo.kindle.analytics

object ColdStartSplashActivityMetric {
    private const val METRIC_NAME = "cold_start_splash_activity"

    private var latencyMetric: LatencyMetric? = null

    fun startTimer(analyticsReporter: AnalyticsReporter) {
        latencyMetric = startTimer(analyticsReporter, METRIC_NAME)
    }

    fun abortTimer(analyticsReporter: AnalyticsReporter) {
        abortTimer(analyticsReporter, latencyMetric)
    }

    fun finishTimer(analyticsReporter: AnalyticsReporter) {
        finishTimer(analyticsReporter, latencyMetric)
        // Cleared only after finishing, so a repeated finish passes null, while abort keeps the
        // stored metric.
        latencyMetric = null
    }
}
