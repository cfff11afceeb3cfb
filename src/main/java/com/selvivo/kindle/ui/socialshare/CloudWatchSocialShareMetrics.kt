package com.selvivo.kindle.ui.socialshare

import android.content.Context
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.ui.socialshare.destination.SocialShareApp
import com.selvivo.kindle.ui.socialshare.destination.SocialShareApps

/**
 * Counts share taps and shares as events on the CloudWatch pipeline.
 *
 * A share emits:
 *
 * * `social_share_sent_<placement>_<sheet>` -- split by where the share happened and by the sheet.
 * * `social_share_app_<app>` -- split by the destination app; unknown apps are filed under "other".
 * * `social_share_target_<app>_<target>` -- the destination's target within a known app, when there
 *   is one.
 */
class CloudWatchSocialShareMetrics(
  private val analyticsReporter: AnalyticsReporter,
  private val defaultSmsPackage: () -> String? = { null },
) : SocialShareMetrics {
  // The lookup runs again on every share, so a change of default SMS app is seen. The application
  // context is captured, not the given one.
  constructor(analyticsReporter: AnalyticsReporter, context: Context) : this(
    analyticsReporter = analyticsReporter,
    defaultSmsPackage = { SocialShareApps.defaultSmsPackage(context.applicationContext) },
  )

  override fun reportShare(
    origin: SocialShareOrigin,
    destination: String,
    sheet: SocialShareSheetType,
  ) {
    // Every event here carries an empty value; only the name varies, e.g.
    // "social_share_sent_feed_quick".
    analyticsReporter.reportEvent(SENT_PREFIX + origin.placement.id + "_" + sheet.id, "")
    val app = appOf(destination, defaultSmsPackage())
    analyticsReporter.reportEvent(APP_PREFIX + app, "")
    targetOf(destination)?.let { target ->
      analyticsReporter.reportEvent(TARGET_PREFIX + target, "")
    }
  }

  override fun reportTap(origin: SocialShareOrigin) {
    analyticsReporter.reportEvent(TAP_PREFIX + origin.placement.id, "")
  }

  companion object {
    /** The events reported per origin placement (`social_share_tap_<placement>`). */
    const val TAP_PREFIX = "social_share_tap_"

    const val COPY_LINK_APP = "copy_link"
    const val OTHER_APP = "other"

    /** The events reported per origin placement and sheet (`social_share_sent_<placement>_<sheet>`). */
    const val SENT_PREFIX = "social_share_sent_"

    /** The events reported per destination target within a known app. */
    const val TARGET_PREFIX = "social_share_target_"

    /**
     * The events reported per destination app (`social_share_app_<app>`). Destinations that match no
     * known app are filed under [OTHER_APP].
     */
    const val APP_PREFIX = "social_share_app_"

    /** Maps a destination (`package/class`) to the id of the known app it belongs to. */
    fun appOf(destination: String, defaultSmsPackage: String?): String {
      // The copy-link destination is matched before any package lookup, so it never lands under
      // OTHER_APP.
      if (destination == "com.selvivo.CopyLink") {
        return COPY_LINK_APP
      }
      // The package is the text before the first '/', or the whole destination when there is none.
      // The first app in inOrder with that package wins.
      return SocialShareApps.inOrder(defaultSmsPackage)
        .firstOrNull { it.packageName == destination.substringBefore('/') }
        ?.id ?: OTHER_APP
    }

    /** The destination's app id joined with the part after its first '/', or null when unknown. */
    fun targetOf(destination: String): String? {
      // Unlike reportShare, no default SMS package is passed here.
      val app = appOf(
        destination = destination,
        defaultSmsPackage = null,
      )
      if (app == COPY_LINK_APP || app == OTHER_APP) {
        return null
      }
      // "pkg/a.B" gives "a.B"; a destination with no '/' or nothing after it yields no target.
      val number = destination.substringAfter(delimiter = '/', missingDelimiterValue = "")
      if (number.isEmpty()) {
        return null
      }
      return app + "_" + number
    }
  }
}
