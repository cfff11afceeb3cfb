package com.amazon.kindle.restricted.webservices.grok

/**
 * Represents request to update name of shelf given shelf id and name for the given profile.
 */
class UpdateShelfRequestLegacy(shelfId: String, shelfName: String, exclusive: Boolean, override
val profileId: String) : GetWebViewRequest(
        "user_shelves/$shelfId.xml?user_shelf[name]=$shelfName&user_shelf[exclusive_flag]=$exclusive"), ProfileProvidingRequest {

    override fun getMetric(): RequestMetric = RequestMetric.PUT_SHELF

    /**
     * Sent as PUT. The name and exclusive flag travel in the query string, with exclusive written
     * as true or false.
     */
    override fun getHttpRequestMethod(): String {
        return "PUT"
    }
}
