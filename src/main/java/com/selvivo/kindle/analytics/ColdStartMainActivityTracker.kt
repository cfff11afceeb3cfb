/*
 * Keeps the cold_start_main_activity span in a private field; the start method begins it through
 * AnalyticsSpanHelper, and the discard method cancels its timer and clears the field.
 */
package com.selvivo.kindle.analytics

object ColdStartMainActivityTracker {
    private var currentSpan: AnalyticsEvent? = null

    fun discardMainActivitySpan(analyticsReporter: AnalyticsReporter) {
        AnalyticsSpanHelper.cancelSpan(
            analyticsReporter,
            currentSpan
        )
        currentSpan = null
    }

    fun startMainActivitySpan(analyticsReporter: AnalyticsReporter) {
        currentSpan =
            AnalyticsSpanHelper.beginSpan(
                analyticsReporter,
                "cold_start_main_activity"
            )
    }
}
