/*
 * Process-wide singleton that times warm starts; it holds the started metric between calls, and
 * abort or finish clears it after reporting.
 */
package com.selvivo.kindle.analytics

object WarmStartMetric {
    private const val METRIC_NAME = "warm_start"
    private var latencyMetric: LatencyMetric? = null

    fun startTimer(analyticsReporter: AnalyticsReporter)  {
        // Overwrites any metric still held from an earlier start.
        latencyMetric = startTimer(analyticsReporter, METRIC_NAME)
    }

    fun abortTimer(analyticsReporter: AnalyticsReporter)  {
        abortTimer(analyticsReporter, latencyMetric)
        latencyMetric = null
    }

    fun finishTimer(analyticsReporter: AnalyticsReporter)  {
        finishTimer(analyticsReporter, latencyMetric)
        latencyMetric = null
    }
}
