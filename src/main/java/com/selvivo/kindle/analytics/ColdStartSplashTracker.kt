package com.selvivo.kindle.analytics

/**
 * Keeps the cold_start_splash_activity span in a private field. The start method begins it through
 * AnalyticsSpanHelper, and the finish and discard methods report or cancel its timer and then
 * reset the field to null.
 */
object ColdStartSplashTracker {
    private var currentSpan: AnalyticsEvent? = null

    fun finishSplashSpan(analyticsReporter: AnalyticsReporter) {
        AnalyticsSpanHelper.endSpan(
            analyticsReporter,
            currentSpan
        )
        currentSpan = null
    }

    fun discardSplashSpan(analyticsReporter: AnalyticsReporter) {
        AnalyticsSpanHelper.cancelSpan(
            analyticsReporter,
            currentSpan
        )
        currentSpan = null
    }

    /**
     * A second start overwrites the stored span, and the earlier span's timer is left untouched.
     */
    fun startSplashSpan(analyticsReporter: AnalyticsReporter) {
        currentSpan =
            AnalyticsSpanHelper.beginSpan(
                analyticsReporter,
                "cold_start_splash_activity"
            )
    }
}
