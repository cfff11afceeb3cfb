package com.selvivo.kindle.application

import com.amazon.kindle.grok.CustomerUri

/**
 * This interface helps separate the map/amazon specific code out of what
 * information profile providers need from each service.
 */
interface SocialConnectionInfoProvider {
    /**
     * Implementations supply these values; CurrentProfileProvider only forwards them.
     */
    val isGoodreadsConnected: Boolean
    val amazonUserId: String?
    val goodreadsUserId: String?
    val isAmazonConnected: Boolean
    /**
     * Setting this via CurrentProfileProvider also writes it to the preference cache.
     */
    var customerUri: CustomerUri?

    /**
     * Restores previously set [customerUri]
     */
    fun fetchProfileLinkFromCache()
}
