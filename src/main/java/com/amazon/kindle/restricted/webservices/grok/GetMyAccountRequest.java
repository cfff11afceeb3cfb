/*
 * Fetches the signed-in account. The request takes no inputs, fills no path variables and adds no
 * query parameters, and the response is read into ProfileImpl.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.restricted.grok.ProfileImpl;

/**
 * GET cmd.grok.getMyAccount (account), read into ProfileImpl.
 */
public class GetMyAccountRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getMyAccount";


    /**
     * Takes no arguments; nothing in the request varies between calls.
     */
    public GetMyAccountRequest() {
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
        return RequestMetric.GET_MY_ACCOUNT;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return ProfileImpl.class;
    }
}
