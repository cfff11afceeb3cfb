package com.selvivo.kindle.ui.socialshare.card

/**
 * The card-kind-specific data a [SocialShareCardRenderer] lays out. [cacheKey] is the final
 * component of a staged file's name.
 */
interface SocialShareCardModel {
    /**
     * This must change whenever the rendered content changes, or a stale cached PNG is reused.
     */
    val cacheKey: String
}
