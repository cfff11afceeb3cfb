/*
 * Holds one named request-latency timer. startTimer creates a fresh metric and starts it on the
 * reporter, then abortTimer or finishTimer act on that stored metric, and finishTimer also clears
 * it. If neither follows a startTimer, the reporter receives null.
 */
package com.selvivo.android.kca

import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.analytics.LatencyMetric

/** Encapsulates behavior of reporting API latency metrics */
data class ApiLatencyMetric(val metricName: String) {

  var latencyMetric: LatencyMetric? = null

  fun startTimer(analyticsReporter: AnalyticsReporter) {
    latencyMetric = LatencyMetric.create(
      metricName,
      LatencyMetric.PriorityState.NORMAL,
      LatencyMetric.Type.REQUEST
    )
    analyticsReporter.startTimer(latencyMetric)
  }

  fun abortTimer(analyticsReporter: AnalyticsReporter) {
    analyticsReporter.abortTimer(latencyMetric)
  }

  fun finishTimer(analyticsReporter: AnalyticsReporter) {
    analyticsReporter.finishTimer(latencyMetric)
    latencyMetric = null
  }
}
