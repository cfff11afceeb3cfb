/*
 * Turns an AnalyticsReporter's timer calls into span operations. beginSpan creates an APP event
 * with NORMAL priority and starts its timer, endSpan stops that timer and reports it, and
 * cancelSpan discards the timer. The event returned by beginSpan is the handle that callers must
 * later pass to endSpan or cancelSpan. finishAllSpans ends the cold start span, then the
 * application span, and then calls ColdStartTracker.finishSession.
 */
package com.selvivo.kindle.analytics

object AnalyticsSpanHelper {
    fun finishAllSpans(analyticsReporter: AnalyticsReporter) {
        ColdStartTracker2.finishColdStartSpan(analyticsReporter)
        ColdStartApplicationTracker.finishApplicationSpan(analyticsReporter)
        ColdStartTracker.finishSession(analyticsReporter)
    }

    private fun reportSpanEnd(analyticsReporter: AnalyticsReporter, analyticsEvent: AnalyticsEvent?) {
        analyticsReporter.stopTimerAndReport(analyticsEvent)
    }

    fun endSpan(analyticsReporter: AnalyticsReporter, analyticsEvent: AnalyticsEvent?) {
        reportSpanEnd(analyticsReporter, analyticsEvent)
    }

    fun cancelSpan(analyticsReporter: AnalyticsReporter, analyticsEvent: AnalyticsEvent?) {
        reportSpanCancel(analyticsReporter, analyticsEvent)
    }

    /**
     * The return type is nullable, but createSpan always returns an event, so callers get a
     * started, non-null span here.
     */
    fun beginSpan(analyticsReporter: AnalyticsReporter, spanName: String): AnalyticsEvent? =
        createSpan(
            analyticsReporter,
            spanName
        )

    private fun reportSpanCancel(
        analyticsReporter: AnalyticsReporter,
        analyticsEvent: AnalyticsEvent?
    ) {
        analyticsReporter.discardTimer(analyticsEvent)
    }

    private fun createSpan(analyticsReporter: AnalyticsReporter, spanName: String): AnalyticsEvent {
        val analyticsEvent = AnalyticsEvent.create(
            spanName,
            AnalyticsEvent.Priority.NORMAL,
            AnalyticsEvent.EventType.APP
        )
        analyticsReporter.startTimer(analyticsEvent)
        return analyticsEvent
    }
}
