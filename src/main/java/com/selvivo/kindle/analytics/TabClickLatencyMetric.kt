/*
 * Times a tab click: startTimer hands the reporter a fresh NORMAL-priority APP metric, which
 * abortTimer and finishTimer later pass back.
 */
package com.selvivo.kindle.analytics

class TabClickLatencyMetric(_metricName: String) {

    val METRIC = "_tab_click_latency"
    /**
     * For example, "home" becomes "home_tab_click_latency".
     */
    var metricName = _metricName + METRIC
    private var latencyMetric: LatencyMetric? = null

    fun startTimer(analyticsReporter: AnalyticsReporter) {
        latencyMetric = LatencyMetric.create(metricName, LatencyMetric.PriorityState.NORMAL, LatencyMetric.Type.APP)
        latencyMetric?.let { analyticsReporter.startTimer(it) }
    }

    fun abortTimer(analyticsReporter: AnalyticsReporter) {
        analyticsReporter.abortTimer(latencyMetric)
    }

    fun finishTimer(analyticsReporter: AnalyticsReporter) {
        analyticsReporter.finishTimer(latencyMetric)
        // Cleared so that a repeated finish passes null instead of the finished metric.
        latencyMetric = null
    }
}
