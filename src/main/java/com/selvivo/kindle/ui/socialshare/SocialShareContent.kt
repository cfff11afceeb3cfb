/*
 * Pairs a share request with an optional card, which is null by default.
 */
package com.selvivo.kindle.ui.socialshare

import com.selvivo.kindle.ui.socialshare.card.SocialShareCard

data class SocialShareContent(
    val request: SocialShareRequest,
    val card: SocialShareCard<*>? = null,
)
