/*
 * Creates a user by sending token, apiKey and idp as a flat JSON body to a path with no
 * placeholders. For that reason setUrlVariables is not overridden.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.restricted.ResponseBodyPolicy;

/**
 * POST cmd.grok.postCreateUserLegacy (users), read into Profile.
 */
public class PostCreateUserLegacyRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.postCreateUserLegacy";

    private final String token;
    private final String apiKey;
    private final String idp;

    public PostCreateUserLegacyRequest(String token, String apiKey, String idp) {
        this.token = token;
        this.apiKey = apiKey;
        this.idp = idp;
        // The raw-body policy is set in the constructor, before the request can be sent.
        // getResourceType still names Profile as the type of the reply.
        setResponseBodyPolicy(ResponseBodyPolicy.RETURN_RAW);
    }

    @Override
    public String getURLKey() {
        return URL_KEY;
    }

    @Override
    public String getHttpRequestMethod() {
        return "POST";
    }

    @Override
    public RequestMetric getMetric() {
        return RequestMetric.POST_CREATE_USER_LEGACY;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return Profile.class;
    }

    @Override
    public String getJsonRequestBody() {
        return jsonBody("token", token, "key", apiKey, "idp", idp);
    }
}
