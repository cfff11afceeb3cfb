package com.selvivo.kindle.ui.socialshare

import com.selvivo.kindle.analytics.AnalyticsReporter

/**
 * Records share-sheet preparation health through the host's analytics reporter:
 *
 * 1. **Preparation** → a success count and a duration, both keyed by origin placement
 *    (`social_share_prepare_<placement>`).
 *
 * 2. **Preparation failure** → a failure count under the same key, plus an event per cause
 *    (`social_share_prepare_failure_<cause>`) whose value is the origin placement.
 *
 * 3. **Launch failure** → an event per cause (`social_share_launch_failure_<cause>`) whose value is
 *    the origin placement and the app id.
 */
class CloudWatchSocialShareHealth(
  private val analyticsReporter: AnalyticsReporter,
) : SocialShareHealth {
  override fun prepared(origin: SocialShareOrigin, durationMs: Long) {
    analyticsReporter.reportEvent(availabilityAction(origin), true, "")
    // Both the success count and the duration use the same name, since availabilityAction is
    // PREPARE_PREFIX plus the placement id. toInt keeps only the low 32 bits, so values past
    // Int.MAX_VALUE milliseconds (about 24.8 days) wrap.
    analyticsReporter.reportDuration(
      PREPARE_PREFIX + origin.placement.id,
      durationMs.toInt(),
      null
    )
  }

  override fun prepareFailed(origin: SocialShareOrigin, cause: SocialSharePrepareFailure) {
    analyticsReporter.reportEvent(availabilityAction(origin), false, "")
    analyticsReporter.reportEvent(
      PREPARE_FAILURE_PREFIX + cause.id,
      origin.placement.id
    )
  }

  override fun launchFailed(
    origin: SocialShareOrigin,
    appId: String,
    cause: SocialShareLaunchFailure,
  ) {
    // The value joins placement and app id, e.g. placement "feed" and app "pkg" give "feed_pkg".
    // Neither part is escaped.
    analyticsReporter.reportEvent(
      LAUNCH_FAILURE_PREFIX + cause.id,
      origin.placement.id + SEPARATOR + appId
    )
  }

  companion object {
    /**
     * The prefix under which [prepared] records each origin's duration, followed by the origin's
     * placement id (`social_share_prepare_<placement>`).
     */
    const val PREPARE_PREFIX = "social_share_prepare_"

    /**
     * The event prefix under which [prepareFailed] records a failed preparation, followed by the
     * failure cause id.
     */
    const val PREPARE_FAILURE_PREFIX = "social_share_prepare_failure_"

    /**
     * The event prefix under which [launchFailed] records a failed launch, followed by the failure
     * cause id.
     */
    const val LAUNCH_FAILURE_PREFIX = "social_share_launch_failure_"

    private const val SEPARATOR = "_"

    /**
     * The action name under which an origin's preparation successes and failures are counted.
     */
    fun availabilityAction(origin: SocialShareOrigin): String = PREPARE_PREFIX + origin.placement.id
  }
}
