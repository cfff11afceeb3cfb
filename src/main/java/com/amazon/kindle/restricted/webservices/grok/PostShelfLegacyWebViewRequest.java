/*
 * Creates a shelf through the web-view request base by POSTing to user_shelves.xml, with the name
 * and exclusive flag as URL parameters. It reports the POST_SHELF_LEGACY_WEB_VIEW metric.
 * getResourceType returns null, so no reply type is named, and afterwards the profile's shelf key
 * is listed for invalidation.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import java.util.Map;

/**
 * POST of the legacy web path user_shelves.xml, through KCA's web view proxy.
 */
public class PostShelfLegacyWebViewRequest extends GetWebViewRequest {

    private final String name;
    private final boolean exclusive;
    private final String profileId;

    public PostShelfLegacyWebViewRequest(String name, boolean exclusive, String profileId) {
        super("user_shelves.xml");
        this.name = name;
        this.exclusive = exclusive;
        this.profileId = profileId;
    }

    @Override
    public String getHttpRequestMethod() {
        return "POST";
    }

    @Override
    public RequestMetric getMetric() {
        return RequestMetric.POST_SHELF_LEGACY_WEB_VIEW;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return null;
    }

    @Override
    public Map<String, String> getUrlParameters() {
        Map<String, String> parameters = super.getUrlParameters();
        // The map from super keeps its entries and gains these two. Any entry of the same name
        // from super is overwritten by putAll.
        parameters.putAll(params("user_shelf[name]", name, "user_shelf[exclusive_flag]", exclusive));
        return parameters;
    }

    @Override
    public String[] getKeysToInvalidate() {
        // The key format is filled with the literal "goodreads" and profileId as given, so the
        // caller must pass the id the shelf key expects.
        return new String[]{GrokResourceUtils.SHELF_RESOURCE.format(new Object[]{"goodreads", profileId})};
    }
}
