/*
 * Fetches invite metadata. The request has no inputs, path variables or query parameters, and the
 * response is read into InviteMetadata.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.InviteMetadata;

/**
 * GET cmd.grok.getInviteMetadata (invites/metadata), read into InviteMetadata.
 */
public class GetInviteMetadataRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getInviteMetadata";


    /**
     * Takes no arguments because nothing in this request varies between calls.
     */
    public GetInviteMetadataRequest() {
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
        return RequestMetric.GET_INVITE_METADATA;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return InviteMetadata.class;
    }
}
