/*
 * Requests a JWT for a given audience. The constructor keeps the audience, and getUrlParameters
 * sends it as the only query parameter. No path variables are filled, and the response is read
 * into JwtTokenImpl.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.restricted.grok.JwtTokenImpl;
import java.util.Map;

/**
 * GET cmd.grok.getJwtToken (jwt_token), read into JwtTokenImpl.
 */
public class GetJwtTokenRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getJwtToken";

    private final String audience;

    public GetJwtTokenRequest(String audience) {
        this.audience = audience;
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
        return RequestMetric.GET_JWT_TOKEN;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return JwtTokenImpl.class;
    }

    @Override
    public Map<String, String> getUrlParameters() {
        // Returns a fresh map from params alone, without calling super.getUrlParameters, so only
        // audience is contributed here.
        return params("audience", audience);
    }
}
