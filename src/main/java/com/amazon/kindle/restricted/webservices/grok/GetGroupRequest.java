/*
 * Fetches a single group. The only state is the group value given to the constructor, which
 * setUrlVariables passes through GrokResourceUtils.parseIdFromURI into GROUPID. The response is
 * read into Group.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Group;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getGroup (groups/$GROUPID), read into Group.
 */
public class GetGroupRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getGroup";

    private final String groupId;

    public GetGroupRequest(String groupId) {
        this.groupId = groupId;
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
        return RequestMetric.GET_GROUP;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return Group.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // The raw groupId is not placed in the URL; only the value returned by parseIdFromURI is.
        return fillPath(url, "GROUPID", GrokResourceUtils.parseIdFromURI(groupId));
    }
}
