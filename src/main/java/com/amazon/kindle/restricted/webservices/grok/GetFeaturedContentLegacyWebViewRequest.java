/*
 * Describes one read-only featured content request through the same web-view path, read into
 * FeaturedContentImpl. It differs from GetFeaturedContentLegacyRequest only in the metric it
 * reports. Its API key is merged onto the base parameters.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.restricted.grok.FeaturedContentImpl;
import java.util.Map;

/**
 * GET of the legacy web path voice/featured_content.json, through KCA's web view proxy, read into FeaturedContentImpl.
 */
public class GetFeaturedContentLegacyWebViewRequest extends GetWebViewRequest {

    /**
     * Sent as the "key" query parameter and used for nothing else.
     */
    private final String apiKey;

    public GetFeaturedContentLegacyWebViewRequest(String apiKey) {
        super("voice/featured_content.json");
        this.apiKey = apiKey;
    }

    @Override
    public String getHttpRequestMethod() {
        return "GET";
    }

    @Override
    public RequestMetric getMetric() {
        // A separate metric lets these calls be counted apart from GET_FEATURED_CONTENT_LEGACY.
        return RequestMetric.GET_FEATURED_CONTENT_LEGACY_WEB_VIEW;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return FeaturedContentImpl.class;
    }

    @Override
    public Map<String, String> getUrlParameters() {
        Map<String, String> parameters = super.getUrlParameters();
        // putAll onto the base map; a base entry named "key" would be overwritten.
        parameters.putAll(params("key", apiKey));
        return parameters;
    }
}
