/*
 * Supplies the customer id to the analytics compliance interface: the current opaque profile's
 * URI, or the literal "none" when there is no profile.
 */
package com.selvivo.kindle.analytics

import com.selvivo.kindle.utils.OpaqueProfileFetcher
import com.amazon.minerva.client.thirdparty.compliance.NonAnonymousCustomerIdProvider

class CustomerIdProvider(private val profileFetcher: OpaqueProfileFetcher) : NonAnonymousCustomerIdProvider {
    override fun a(): String? {
        val profile = profileFetcher.opaqueProfile

        if (profile != null) {
            // A profile whose URI is null makes this return null rather than "none".
            return profile.opaqueProfileUri
        }

        return "none"
    }
}
