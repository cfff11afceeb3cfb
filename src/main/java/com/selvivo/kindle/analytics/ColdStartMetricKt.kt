@file:JvmName("ColdStartMetricKt")

package com.selvivo.kindle.analytics

/**
 * Called when a launch should not count as a cold start. Only the cold start, application and
 * with-feed timers are aborted. The main and routing activity timers are left as they are.
 */
fun abortPerformanceMetricsForFalseApplicationStart(analyticsReporter: AnalyticsReporter) {
    // Aborts the cold start, application and with-feed timers
    ColdStartMetric.abortTimer(analyticsReporter)
    ColdStartApplicationMetric.abortTimer(analyticsReporter)
    ColdStartWithFeedMetric.abortTimer(analyticsReporter)
}

/**
 * Returns the started metric so the caller can later finish or abort that same instance.
 */
internal fun startTimer(analyticsReporter: AnalyticsReporter, metricName: String): LatencyMetric {
    // Create and start an app-level latency timer for the given metric name
    val metric = LatencyMetric.create(metricName,
                                      LatencyMetric.PriorityState.NORMAL,
                                      LatencyMetric.Type.APP)
    analyticsReporter.startTimer(metric)

    return metric
}

/**
 * latencyMetric may be null when no timer was started. It is passed through unchanged.
 */
internal fun abortTimer(analyticsReporter: AnalyticsReporter, latencyMetric: LatencyMetric?) {
    // Abort the latency timer
    analyticsReporter.abortTimer(latencyMetric)
}

internal fun finishTimer(analyticsReporter: AnalyticsReporter, latencyMetric: LatencyMetric?) {
    // Finish the latency timer
    analyticsReporter.finishTimer(latencyMetric)
}
