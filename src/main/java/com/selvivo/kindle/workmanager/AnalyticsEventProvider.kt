/*
 * Builds a new page metric for the push-notification page on each call, for use as a lazy
 * initializer.
 */
package com.selvivo.kindle.workmanager

import com.selvivo.kindle.analytics.AnalyticsPage
import com.selvivo.kindle.analytics.PageMetric
import com.selvivo.kindle.analytics.PageMetricBuilder

internal object AnalyticsEventProvider : () -> PageMetric {
    override fun invoke(): PageMetric {
        return PageMetricBuilder(AnalyticsPage.PUSH_NOTIFICATION).build()
    }
}
