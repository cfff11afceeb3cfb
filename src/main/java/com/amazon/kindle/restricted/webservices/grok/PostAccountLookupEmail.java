/*
 * Posts an email address as a JSON body to look up an account and returns the reply body raw.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.restricted.ResponseBodyPolicy;

/**
 * POST cmd.grok.postAccountLookupEmail (account_lookup), its raw body returned (profile_uri).
 */
public class PostAccountLookupEmail extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.postAccountLookupEmail";

    private final String email;

    public PostAccountLookupEmail(String email) {
        this.email = email;
    }

    @Override
    public String getURLKey() {
        return URL_KEY;
    }

    @Override
    public String getHttpRequestMethod() {
        // As a POST, isSkipCache is always true, so the lookup never comes from the cache.
        return "POST";
    }

    @Override
    public RequestMetric getMetric() {
        return RequestMetric.POST_ACCOUNT_LOOKUP_EMAIL;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return Profile.class;
    }

    /** The caller reads the reply's profile_uri from the raw body. */
    @Override
    public ResponseBodyPolicy getResponseBodyPolicy() {
        // This is overridden outright, so setResponseBodyPolicy has no effect on this request.
        return ResponseBodyPolicy.RETURN_RAW;
    }

    @Override
    public String getJsonRequestBody() {
        // Built anew on each call from the final email field, as {"email":"..."}. When the email
        // is null it is {}, since jsonBody drops null values.
        return jsonBody("email", email);
    }

    public String getEmail() {
        return email;
    }
}
