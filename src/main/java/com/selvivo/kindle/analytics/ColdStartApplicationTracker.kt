/*
 * Holds at most one cold_start_application span in a private field. The start method begins the
 * span through AnalyticsSpanHelper, and the finish and discard methods end or cancel it and then
 * clear the field.
 */
package com.selvivo.kindle.analytics

object ColdStartApplicationTracker {
    private var currentSpan: AnalyticsEvent? = null

    fun finishApplicationSpan(analyticsReporter: AnalyticsReporter) {
        AnalyticsSpanHelper.endSpan(
            analyticsReporter,
            currentSpan
        )
        currentSpan = null
    }

    fun discardApplicationSpan(analyticsReporter: AnalyticsReporter) {
        AnalyticsSpanHelper.cancelSpan(
            analyticsReporter,
            currentSpan
        )
        currentSpan = null
    }

    /**
     * Starting again replaces the stored span without ending or cancelling the previous one.
     */
    fun startApplicationSpan(analyticsReporter: AnalyticsReporter) {
        currentSpan =
            AnalyticsSpanHelper.beginSpan(
                analyticsReporter,
                "cold_start_application"
            )
    }
}
