/*
 * Supplies a customer ID to the non-anonymous provider interface by reading it from whatever
 * profile the fetcher returns.
 */
package com.selvivo.kindle.analytics

import com.amazon.kindle.grok.OpaqueProfile
import com.amazon.minerva.client.thirdparty.compliance.NonAnonymousCustomerIdProvider
import com.selvivo.kindle.utils.OpaqueProfileFetcher

class ProfileCustomerIdProvider(private val profileFetcher: OpaqueProfileFetcher) : NonAnonymousCustomerIdProvider {
    override fun getCustomerId(): String {
        val profile: OpaqueProfile? = profileFetcher.fetchProfile()
        // When no profile is fetched, the literal "none" is returned instead of null or an
        // exception.
        return if (profile != null) profile.getCustomerId() else "none"
    }
}
