package com.amazon.kindle.restricted.webservices.grok

/**
 * Delete a shelf for the given shelf id for the given profile.
 */
class DeleteShelfRequestLegacy(shelfId: String, override val profileId: String) : GetWebViewRequest(
        "user_shelves/$shelfId.xml"), ProfileProvidingRequest {

    override fun getMetric(): RequestMetric = RequestMetric.DELETE_SHELF

    /**
     * Overrides the inherited request method so the shelf path is sent as an HTTP DELETE.
     */
    override fun getHttpRequestMethod(): String {
        return "DELETE"
    }
}
