package com.amazon.kindle.restricted.webservices.grok

/**
 * Request that needs to provide a profile ID in the request.
 */
interface ProfileProvidingRequest {
    /**
     * Each implementing request supplies its own value, here through its constructor.
     */
    val profileId: String
}
