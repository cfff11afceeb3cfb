/*
 * Keeps one stored cold-start span. startSession begins a span named "cold_start_with_feed", and
 * finishSession or abortSession ends or cancels the stored span, then clears it.
 */
package com.selvivo.kindle.analytics

object ColdStartTracker {
    private var currentSession: AnalyticsEvent? = null

    fun startSession(analyticsReporter: AnalyticsReporter) {
        currentSession = AnalyticsSpanHelper.beginSpan(analyticsReporter, "cold_start_with_feed")
    }

    fun finishSession(analyticsReporter: AnalyticsReporter) {
        AnalyticsSpanHelper.endSpan(analyticsReporter, currentSession)
        currentSession = null
    }

    fun abortSession(analyticsReporter: AnalyticsReporter) {
        AnalyticsSpanHelper.cancelSpan(analyticsReporter, currentSession)
        currentSession = null
    }
}
