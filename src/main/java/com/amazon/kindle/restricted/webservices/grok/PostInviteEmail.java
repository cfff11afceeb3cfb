/*
 * Sends one email address as an invite and reads the reply as InviteMetadata. It has no path
 * placeholders and lists no keys for invalidation.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.InviteMetadata;

/**
 * POST cmd.grok.postInviteEmail (invites), read into InviteMetadata.
 */
public class PostInviteEmail extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.postInviteEmail";

    private final String email;

    public PostInviteEmail(String email) {
        this.email = email;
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
        return RequestMetric.POST_INVITE_EMAIL;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return InviteMetadata.class;
    }

    @Override
    public String getJsonRequestBody() {
        return jsonBody("email", email);
    }

    /**
     * Returns the address the request was built with, so a caller holding only the request can
     * tell which invite it carried.
     */
    public String getEmail() {
        return email;
    }
}
