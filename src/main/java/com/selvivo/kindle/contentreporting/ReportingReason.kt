/*
 * Properties each reportable kind supplies: tag, analytics label, display texts, allowed actions
 * and reason list; ReportingDataType implements them.
 */
package com.selvivo.kindle.contentreporting

import com.selvivo.kindle.analytics.AnalyticsSubPage as AnalyticsAction2

/**
 * Defines different Reporting Reasons
 */
interface ReportingReason {
    val refTag: String
    val analyticsLabel: AnalyticsAction2
    val displayName: String
    val reportingReasonOfficialName: String
    val listOfTrustViolatingActions: List<CustomerTrustViolatingActions>
    val reportingReasonAndDescForDataType: List<ReportingReasonAndDesc>
}
