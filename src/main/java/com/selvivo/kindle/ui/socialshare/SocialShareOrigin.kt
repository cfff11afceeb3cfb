/*
 * Where a share started: its placement plus the analytics page metric.
 */
package com.selvivo.kindle.ui.socialshare

import com.selvivo.kindle.analytics.PageMetric as AnalyticsMetric

data class SocialShareOrigin(
    val placement: SocialSharePlacement,
    val pageMetric: AnalyticsMetric,
)
