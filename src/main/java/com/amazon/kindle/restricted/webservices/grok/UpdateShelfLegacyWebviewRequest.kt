package com.amazon.kindle.restricted.webservices.grok

import com.amazon.ebook.util.text.StringUtil
import java.net.URL

/**
 * Service Request that will update a shelf to the given parameters.
 *
 * Method             : PUT
 * Actual API backing : WebView
 */
class UpdateShelfLegacyWebviewRequest(
    private val shelfId: String,
    private val shelfName: String,
    private val exclusive: Boolean,
    override val profileId: String
) : GetWebViewRequest("user_shelves/$shelfId.xml?" +
        "user_shelf[name]=${shelfName}&" +
        "user_shelf[exclusive_flag]=${exclusive}"),
    ProfileProvidingRequest {

    override fun getMetric(): RequestMetric = RequestMetric.PUT_SHELF

    override fun getHttpRequestMethod(): String = "PUT"

    /**
     * Returns null if there is no URL or it has no file part. Otherwise it keeps the protocol,
     * host, port and query and drops any fragment.
     */
    override fun setUrlVariables(url: URL?): URL? {
        val fixedPath: String? = url?.file
        if (url == null || fixedPath == null) {
            return null
        }
        // Fill the shelf ID placeholder in the path of the configured URL
        val filledPath: String = StringUtil.replaceAll(fixedPath, "\$SHELFID", shelfId)

        // url.file holds both the path and the query, so only the placeholder is changed.
        return URL(url.protocol, url.host, url.port, filledPath)
    }
}
