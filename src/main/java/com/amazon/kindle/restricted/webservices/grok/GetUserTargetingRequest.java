/*
 * Builds a GET for user targeting data and reads it into UserTargeting. A profile may be given to
 * fill the path's profile id, or left out.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.UserTargeting;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getUserTargeting (user_targeting), read into UserTargeting.
 */
public class GetUserTargetingRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getUserTargeting";


    /**
     * Null when built with the no-argument constructor, and nothing else sets it.
     */
    private String profileId;

    public GetUserTargetingRequest() {
    }

    /**
     * @param profileId the profile (id or profile URI) whose targeting is fetched, for $PROFILEID.
     */
    public GetUserTargetingRequest(String profileId) {
        this.profileId = profileId;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // With no profile the URL comes back as is, any $PROFILEID placeholder included. Otherwise
        // the id is parsed out of the value and URL-encoded into the path.
        return profileId == null ? url : fillPath(url, "PROFILEID", GrokResourceUtils.parseIdFromURI(profileId));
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
        return RequestMetric.GET_USER_TARGETING;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return UserTargeting.class;
    }
}
