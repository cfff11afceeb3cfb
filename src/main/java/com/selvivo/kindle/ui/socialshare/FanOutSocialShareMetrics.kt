/*
 * Passes share and tap signals through to a fixed list of reporters; the secondary constructor
 * puts the Clickstream reporter before the CloudWatch one.
 */
package com.selvivo.kindle.ui.socialshare

/**
 * Sends each share signal to every reporter, in order.
 */
class FanOutSocialShareMetrics(
  private val reporters: List<SocialShareMetrics>,
) : SocialShareMetrics {
  constructor(
    clickstream: ClickstreamSocialShareMetrics,
    cloudWatch: CloudWatchSocialShareMetrics,
  ) : this(listOf(clickstream, cloudWatch))

  override fun reportShare(origin: SocialShareOrigin, destination: String, sheet: SocialShareSheetType) {
    // An exception from one reporter ends the loop, so later reporters miss that signal; an empty
    // list reports nothing.
    reporters.forEach { metrics ->
      metrics.reportShare(
        origin = origin,
        destination = destination,
        sheet = sheet
      )
    }
  }

  override fun reportTap(origin: SocialShareOrigin) {
    reporters.forEach {
      it.reportTap(origin)
    }
  }
}
