package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.InviteMetadata;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getInviteMetadata (profiles/goodreads/$PROFILEID/invites), read into InviteMetadata.
 */
public class GetInviteMetadataRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getInviteMetadata";

    private final String profileId;

    public GetInviteMetadataRequest(String profileId) {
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
        return RequestMetric.GET_INVITE_METADATA;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return InviteMetadata.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "PROFILEID", profileId);
    }
}
