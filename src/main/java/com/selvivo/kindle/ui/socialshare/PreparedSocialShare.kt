package com.selvivo.kindle.ui.socialshare

/**
 * A ready share: the request, the origin it is measured under, and the staged card, if any.
 */
data class PreparedSocialShare(
  val request: SocialShareRequest,
  val origin: SocialShareOrigin,
  // The staged share card, or null when there is none.
  val card: StagedShareCard? = null,
)
