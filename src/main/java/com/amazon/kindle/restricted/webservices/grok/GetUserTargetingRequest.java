package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.UserTargeting;

/**
 * GET cmd.grok.getUserTargeting (user_targeting), read into UserTargeting.
 */
public class GetUserTargetingRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getUserTargeting";


    public GetUserTargetingRequest() {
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
