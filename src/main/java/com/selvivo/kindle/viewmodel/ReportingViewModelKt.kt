/*
 * Records CreateFlagging request availability through the analytics reporter.
 */
@file:JvmName("CreateFlaggingReportingKt")

package com.selvivo.kindle.viewmodel

import com.selvivo.kindle.analytics.AnalyticsReporter

internal fun logAvailabilityMetricForCreateFlagging(analyticsReporter: AnalyticsReporter, status: Int) {
    // Only status 1 counts as success; any other value is reported as a failure.
    val wasSuccess = status == 1
    analyticsReporter.recordGraphQlRequestStatus(
        "CreateFlagging", wasSuccess)
}
