/*
 * Fetches the opaque form of a profile. The constructor keeps the profile type and profile ID, and
 * setUrlVariables inserts both unchanged into their placeholders. No query parameters are added,
 * and the response is read into OpaqueProfile.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.OpaqueProfile;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getOpaqueProfile (profiles/$PROFILETYPE/$PROFILEID/opaque), read into OpaqueProfile.
 */
public class GetOpaqueProfileRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getOpaqueProfile";

    private final String profileType;
    private final String profileId;

    public GetOpaqueProfileRequest(String profileType, String profileId) {
        this.profileType = profileType;
        this.profileId = profileId;
    }

    @Override
    public String getURLKey() {
        return URL_KEY;
    }

    @Override
    public String getHttpRequestMethod() {
        return "GET";
    }

    @Override
    public RequestMetric getMetric() {
        return RequestMetric.GET_OPAQUE_PROFILE;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return OpaqueProfile.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // Neither value passes through parseIdFromURI, so both reach the path exactly as given to
        // the constructor.
        return fillPath(url, "PROFILETYPE", profileType, "PROFILEID", profileId);
    }
}
