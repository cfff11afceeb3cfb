/*
 * Builds a PageMetric for the push notification analytics page each time this zero-argument
 * function object is invoked.
 */
package com.selvivo.kindle.workmanager

import com.selvivo.kindle.analytics.AnalyticsPage
import com.selvivo.kindle.analytics.PageMetric
import com.selvivo.kindle.analytics.PageMetricBuilder

internal object PushAnalyticsFactory : Function0<PageMetric> {
    override fun invoke(): PageMetric = PageMetricBuilder(AnalyticsPage.PUSH_NOTIFICATION).build()
}
