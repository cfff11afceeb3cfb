/*
 * Records Help page metrics: a status of exactly 1 counts as success and any other value as
 * failure, while error codes pass straight through.
 */
package com.selvivo.kindle.utils

import com.selvivo.kindle.analytics.AnalyticsReporter

fun logAvailabilityMetricsForHelpPage(analyticsReporter: AnalyticsReporter, status: Int) {
    analyticsReporter.recordRequestStatus(
        "HelpPage",
        status == 1,
        ""
    )
}

fun logErrorMetricsForHelpPage(analyticsReporter: AnalyticsReporter, errorCode: Int) {
    analyticsReporter.recordRequest(
        "HelpPage",
        errorCode,
        ""
    )
}
