/*
 * Describes a GET legacy API request that sends apiKey as the "key" URL parameter and is recorded
 * under the GCA metadata metric.
 */
package com.amazon.kindle.restricted.webservices.grok

class GetGcaMetadataLegacyRequest(val apiKey: String) : LegacyApiRequest() {
    init {
        // Set at construction, so each instance asks for an XML response.
        setAdditionalHeaderParameters("Accept", "application/xml")
    }

    override fun getMetric(): RequestMetric = RequestMetric.GET_GCA_METADATA

    override fun getUrlParameters(): Map<String, String> {
        return mapOf(
            "key" to apiKey
        )
    }

    override fun getHttpRequestMethod(): String = "GET"

    override fun getURLKey(): String = URL_KEY
    companion object {
        const val URL_KEY = "cmd.grok.getGcaMetadata"
    }
}
