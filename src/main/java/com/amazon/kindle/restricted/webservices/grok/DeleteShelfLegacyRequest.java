/*
 * Builds the DELETE of a shelf on the legacy web API, sent as a web view request. Its path is
 * user_shelves/ followed by the shelf id and .xml. It names no resource type for the reply and
 * reports the profile's shelf resource as the key to invalidate. A second constructor also sends
 * an API key as the key parameter.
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
public class DeleteShelfLegacyRequest extends GetWebViewRequest {

    private final String profileId;
    private final String shelfId;
    private String apiKey;

    public DeleteShelfLegacyRequest(String profileId, String shelfId) {
        // Puts the shelf id into the path as given: with shelfId 12 the path is
        // user_shelves/12.xml.
        super("user_shelves/" + shelfId + ".xml");
        this.profileId = profileId;
        this.shelfId = shelfId;
    }

    /** The direct legacy API form: the API key goes out as the URL parameter key. */
    public DeleteShelfLegacyRequest(String apiKey, String shelfId, String profileId) {
        // Takes its arguments in a different order from the two-argument constructor (apiKey,
        // shelfId, profileId against profileId, shelfId), so positional mix-ups compile without
        // error.
        this(profileId, shelfId);
        this.apiKey = apiKey;
    }

    @Override
    public Map<String, String> getUrlParameters() {
        // Adds to the map the superclass returns, so that map must accept new entries.
        Map<String, String> parameters = super.getUrlParameters();
        if (apiKey != null) {
            // The key parameter is sent only when an API key was given. A request built with the
            // two-argument constructor leaves the superclass parameters as they are.
            parameters.put("key", apiKey);
        }
        return parameters;
    }

    @Override
    public String getHttpRequestMethod() {
        return "DELETE";
    }

    @Override
    public RequestMetric getMetric() {
        return RequestMetric.DELETE_SHELF_LEGACY;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return null;
    }

    @Override
    public String[] getKeysToInvalidate() {
        // Formats SHELF_RESOURCE with the profile type goodreads and this request's profileId,
        // giving the shelf key for that profile.
        return new String[]{GrokResourceUtils.SHELF_RESOURCE.format(new Object[]{"goodreads", profileId})};
    }
}
