/*
 * Holds the current customer URI and derives the Goodreads and Amazon user IDs from it. Setting
 * customerUri, either directly or through fetchProfileLinkFromCache reading a saved link from
 * preferences, runs an observer that re-parses both IDs. This keeps the ID fields in step with the
 * URI. The connection checks read the URI itself or the parsed Amazon ID.
 */
package com.selvivo.kindle.application

import com.amazon.kindle.grok.CustomerUri
import com.amazon.kindle.grok.GrokResourceException
import com.amazon.kindle.grok.GrokResourceUtils
import com.amazon.kindle.restricted.grok.CustomerUriImpl
import com.amazon.security.DataClassification
import com.selvivo.android.log.Log
import com.selvivo.android.util.PreferenceManager
import kotlin.properties.Delegates

class SocialConnectionInfoProviderImpl(private val preferenceManager: PreferenceManager) :
    SocialConnectionInfoProvider {

    companion object {
        const val KEY_GOODREADS_PROFILE_LINK = "GoodreadsProfileLink"
        private val LOG = Log("GR.CurrentProfileProvider")
    }

    /**
     * The observer runs after every assignment, including null or the same value, and recomputes
     * both IDs from the new URI so callers never see IDs from an older URI.
     */
    override var customerUri: CustomerUri? by Delegates.observable(initialValue = null) { _, _, _ ->
        goodreadsUserId = parseGoodreadsUserId()
        amazonUserId = parseAmazonUserId()
    }
    /**
     * Settable from outside, but any later customerUri assignment overwrites it with the parsed
     * value.
     */
    override var goodreadsUserId: String? = null

    override var amazonUserId: String? = null

    override val isGoodreadsConnected: Boolean get() {
        // Connection here depends only on the Goodreads URI being present, not on an ID having
        // parsed from it, unlike isAmazonConnected.
        return customerUri?.goodreadsUri != null
    }

    override val isAmazonConnected: Boolean get() {
        return !amazonUserId.isNullOrBlank()
    }

    override fun fetchProfileLinkFromCache() {
        // With no saved link the method returns early and customerUri keeps its current value.
        val link = preferenceManager.getString(KEY_GOODREADS_PROFILE_LINK, null as? String)
            ?: return

        // A link that fails to parse is logged, and the previous customerUri and IDs stay as they
        // were.
        try {
            val customerUri = CustomerUriImpl(link)
            // When customer URI has value, the observer in property delegation will update the IDs when setting value
            this.customerUri = customerUri
        } catch (e: GrokResourceException) {
            // Logged as confidential because the message includes the raw cached link.
            LOG.w(
                DataClassification.CONFIDENTIAL, true,
                "Error parsing cached profile link: $link"
            )
        }
    }

    private fun parseGoodreadsUserId(): String? {
        return GrokResourceUtils.parseIdFromURI(customerUri?.goodreadsUri)
    }

    private fun parseAmazonUserId(): String? {
        return GrokResourceUtils.parseIdFromURI(customerUri?.amazonUri)
    }
}
