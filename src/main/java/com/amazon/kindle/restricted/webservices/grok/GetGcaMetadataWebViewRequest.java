/*
 * Fetches the legacy choice-awards metadata through GetWebViewRequest. The constructor passes the
 * fixed relative path to the parent and keeps the API key for the query string. This class
 * overrides no URL key or path variables, so building the URL is left to the parent.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GcaMetadataLegacy;
import com.amazon.kindle.grok.GrokResource;
import java.util.Map;

/**
 * GET of the legacy web path choiceawards/metadata.xml, through KCA's web view proxy, read into GcaMetadataLegacy.
 */
public class GetGcaMetadataWebViewRequest extends GetWebViewRequest {

    private final String apiKey;

    public GetGcaMetadataWebViewRequest(String apiKey) {
        super("choiceawards/metadata.xml");
        this.apiKey = apiKey;
    }

    @Override
    public String getHttpRequestMethod() {
        return "GET";
    }

    @Override
    public RequestMetric getMetric() {
        return RequestMetric.GET_GCA_METADATA_WEB_VIEW;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return GcaMetadataLegacy.class;
    }

    @Override
    public Map<String, String> getUrlParameters() {
        // Parent parameters come first and key is merged after, so a key entry already in the
        // parent map is replaced by apiKey.
        Map<String, String> parameters = super.getUrlParameters();
        parameters.putAll(params("key", apiKey));
        return parameters;
    }
}
