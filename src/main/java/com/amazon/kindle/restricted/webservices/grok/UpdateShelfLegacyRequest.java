/*
 * Renames a shelf and sets its exclusive flag with a PUT to a legacy path handed to
 * GetWebViewRequest's constructor. The changes go out as URL parameters added on top of the
 * parent's parameters, with an optional API key. Afterwards the profile's shelf cache key is
 * dropped.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * PUT of the legacy web path user_shelves/$SHELFID.xml, through KCA's web view proxy.
 */
public class UpdateShelfLegacyRequest extends GetWebViewRequest {

    private final String shelfId;
    private final String name;
    private final boolean exclusive;
    private final String profileId;
    /**
     * Stays null with the four-argument constructor, so no "key" parameter is added.
     */
    private String apiKey;

    public UpdateShelfLegacyRequest(String shelfId, String name, boolean exclusive, String profileId) {
        // The shelf id is concatenated as is; for example, "123" gives "user_shelves/123.xml".
        super("user_shelves/" + shelfId + ".xml");
        this.shelfId = shelfId;
        this.name = name;
        this.exclusive = exclusive;
        this.profileId = profileId;
    }

    /** The direct legacy API form: the API key goes out as the URL parameter key. */
    public UpdateShelfLegacyRequest(String apiKey, String shelfId, String name, boolean exclusive, String profileId) {
        this(shelfId, name, exclusive, profileId);
        this.apiKey = apiKey;
    }

    @Override
    public String getHttpRequestMethod() {
        return "PUT";
    }

    @Override
    public RequestMetric getMetric() {
        return RequestMetric.UPDATE_SHELF_LEGACY;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return null;
    }

    @Override
    public Map<String, String> getUrlParameters() {
        // The parent's map is extended in place with putAll and put, so it has to be mutable;
        // entries added here replace parent entries with the same name.
        Map<String, String> parameters = super.getUrlParameters();
        // exclusive is passed as a boolean, and params decides its text form.
        parameters.putAll(params("user_shelf[name]", name, "user_shelf[exclusive_flag]", exclusive));
        // The API key is added last, so it overrides any "key" entry the parent map already had.
        if (apiKey != null) {
            parameters.put("key", apiKey);
        }
        return parameters;
    }

    @Override
    public String[] getKeysToInvalidate() {
        // The profile type is fixed to "goodreads" and placed first. shelfId is not part of the
        // key, so the key depends only on the profile.
        return new String[]{GrokResourceUtils.SHELF_RESOURCE.format(new Object[]{"goodreads", profileId})};
    }
}
