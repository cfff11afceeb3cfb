/*
 * Keeps the cold_start span in a private field. finishColdStartSpan stops and reports its timer,
 * and discardColdStartSpan cancels the timer and clears the field.
 * AnalyticsSpanHelper.finishAllSpans calls the finish method first.
 */
package com.selvivo.kindle.analytics

object ColdStartTracker2 {
    private var currentSpan: AnalyticsEvent? = null

    fun finishColdStartSpan(analyticsReporter: AnalyticsReporter) {
        AnalyticsSpanHelper.endSpan(
            analyticsReporter,
            currentSpan
        )
    }

    fun discardColdStartSpan(analyticsReporter: AnalyticsReporter) {
        AnalyticsSpanHelper.cancelSpan(
            analyticsReporter,
            currentSpan
        )
        currentSpan = null
    }

    fun startColdStartSpan(analyticsReporter: AnalyticsReporter) {
        currentSpan =
            AnalyticsSpanHelper.beginSpan(
                analyticsReporter,
                "cold_start"
            )
    }
}
