package com.selvivo.kindle.analytics

object MainActivityTracker {
    //set by startMetric and cleared once the metric is processed
    private var analyticsSession: ColdStartSession? = null
    fun startMetric(analyticsReporter: AnalyticsReporter) {
        analyticsSession = AnalyticsUtils.startMetric(analyticsReporter, "cold_start_main_activity")
    }

    /**
     * The session is cleared afterwards, so a repeated call passes null instead of reporting
     * twice.
     */
    fun processMetric(analyticsReporter: AnalyticsReporter) {
        AnalyticsUtils.processMetric(analyticsReporter, analyticsSession)
        analyticsSession = null
    }
}
