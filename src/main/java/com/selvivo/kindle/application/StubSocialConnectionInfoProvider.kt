/*
 * Serves a fixed customer URI given at construction. Unlike the preference-backed provider, it
 * computes both IDs on every read, so reassigning customerUri changes them at once, and loading
 * from cache does nothing.
 */
package com.selvivo.kindle.application

import com.amazon.kindle.grok.CustomerUri
import com.amazon.kindle.grok.GrokResourceUtils

class StubSocialConnectionInfoProvider(fakeCustomerUri: CustomerUri) : SocialConnectionInfoProvider {

    override var customerUri: CustomerUri? = fakeCustomerUri


    override val isGoodreadsConnected: Boolean get() {
        return customerUri?.goodreadsUri != null
    }

    override val isAmazonConnected: Boolean get() {
        return !amazonUserId.isNullOrBlank()
    }

    override val amazonUserId: String? get() {
        // Yields null for a null URI without calling the parser.
        return customerUri?.let { GrokResourceUtils.parseIdFromURI(it.amazonUri) }
    }

    override val goodreadsUserId: String? get() {
        return GrokResourceUtils.parseIdFromURI(customerUri?.goodreadsUri)
    }

    override fun fetchProfileLinkFromCache() {
        // no-op
    }
}
