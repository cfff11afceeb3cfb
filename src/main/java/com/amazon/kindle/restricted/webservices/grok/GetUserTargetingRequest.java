package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.UserTargeting;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getUserTargeting (profiles/goodreads/$PROFILEID/user_targeting), read into UserTargeting.
 */
public class GetUserTargetingRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getUserTargeting";

    private final String profileId;

    public GetUserTargetingRequest(String profileId) {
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
        return RequestMetric.GET_USER_TARGETING;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return UserTargeting.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "PROFILEID", profileId);
    }
}
