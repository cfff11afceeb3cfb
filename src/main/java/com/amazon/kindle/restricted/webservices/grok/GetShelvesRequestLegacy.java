/*
 * Describes a GET for one user's shelf list through the web view base class, using the legacy
 * shelf/list.xml path, and reads the result into ShelvesLegacy. It sends user_id and page exactly
 * as GetShelvesLegacyWebViewRequest does. It reports GET_SHELVES_REQUEST_LEGACY instead, so the
 * two calls are counted under separate metrics.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.ShelvesLegacy;
import java.util.Map;

/**
 * GET of the legacy web path shelf/list.xml, through KCA's web view proxy, read into ShelvesLegacy.
 */
public class GetShelvesRequestLegacy extends GetWebViewRequest {

    private final String profileId;
    private final String pageToken;

    public GetShelvesRequestLegacy(String profileId, String pageToken) {
        super("shelf/list.xml");
        this.profileId = profileId;
        this.pageToken = pageToken;
    }

    @Override
    public String getHttpRequestMethod() {
        return "GET";
    }

    @Override
    public RequestMetric getMetric() {
        return RequestMetric.GET_SHELVES_REQUEST_LEGACY;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return ShelvesLegacy.class;
    }

    @Override
    public Map<String, String> getUrlParameters() {
        Map<String, String> parameters = super.getUrlParameters();
        parameters.putAll(params("user_id", profileId, "page", pageToken));
        return parameters;
    }
}
