/*
 * Builds the DELETE of a shelf on the legacy web API, sent as a web view request to user_shelves/
 * followed by the shelf id and .xml. It names no resource type for the reply. It reports the
 * profile's goodreads shelf resource for invalidation.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * DELETE of the legacy web path user_shelves/$SHELFID.xml, through KCA's web view proxy.
 */
public class DeleteShelfLegacyWebviewRequest extends GetWebViewRequest {

    private final String shelfId;
    private final String profileId;

    /**
     * Takes shelfId first and profileId second, the opposite order from DeleteShelfLegacyRequest's
     * two-argument constructor.
     */
    public DeleteShelfLegacyWebviewRequest(String shelfId, String profileId) {
        super("user_shelves/" + shelfId + ".xml");
        this.shelfId = shelfId;
        this.profileId = profileId;
    }

    @Override
    public String getHttpRequestMethod() {
        return "DELETE";
    }

    @Override
    public RequestMetric getMetric() {
        return RequestMetric.DELETE_SHELF_LEGACY_WEBVIEW;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return null;
    }

    @Override
    public String[] getKeysToInvalidate() {
        // Formats SHELF_RESOURCE with goodreads and profileId, so the key is for the profile's
        // shelves, not the one shelf removed.
        return new String[]{GrokResourceUtils.SHELF_RESOURCE.format(new Object[]{"goodreads", profileId})};
    }
}
