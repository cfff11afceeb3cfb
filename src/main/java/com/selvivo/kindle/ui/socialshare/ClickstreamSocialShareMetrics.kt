package com.selvivo.kindle.ui.socialshare

import com.selvivo.kindle.analytics.PageMetric as AnalyticsMetric
import com.selvivo.kindle.analytics.AnalyticsReporter

/**
 * Reports share taps and completed shares as Clickstream actions on the origin's page metric,
 * tagged with the origin's placement id. A completed share replaces the sub-page with the sheet's id.
 */
class ClickstreamSocialShareMetrics(
  private val analyticsReporter: AnalyticsReporter,
) : SocialShareMetrics {
  override fun reportShare(
    origin: SocialShareOrigin,
    destination: String,
    sheet: SocialShareSheetType,
  ) {
    // A new metric is built so only the sub-page changes to the sheet id; page type and suffix
    // carry over from the origin.
    analyticsReporter.reportAction(
      AnalyticsMetric(
        origin.pageMetric.pageName,
        sheet.id,
        origin.pageMetric.pageTypeId
      ),
      SocialShareMetrics.actionName(destination),
      origin.placement.id
    )
  }

  override fun reportTap(origin: SocialShareOrigin) {
    // Unlike reportShare, taps keep the origin's page metric unchanged, sub-page included.
    analyticsReporter.reportAction(origin.pageMetric, "tap_share", origin.placement.id)
  }
}
