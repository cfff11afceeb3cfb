/*
 * Looks up one profile's membership in one group. The constructor keeps both values.
 * setUrlVariables runs each value through GrokResourceUtils.parseIdFromURI and puts the results
 * into the GROUPID and PROFILEID placeholders. No query parameters are added, and the response is
 * read into GroupMembership.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.GroupMembership;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getGroupMembership (groups/$GROUPID/members/$PROFILEID), read into GroupMembership.
 */
public class GetGroupMembershipRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getGroupMembership";

    private final String groupId;
    private final String profileId;

    public GetGroupMembershipRequest(String groupId, String profileId) {
        this.groupId = groupId;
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
        return RequestMetric.GET_GROUP_MEMBERSHIP;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return GroupMembership.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // Both the group and profile values are reduced by parseIdFromURI. The two name-value
        // pairs are given in the same order as the placeholders in the path.
        return fillPath(url, "GROUPID", GrokResourceUtils.parseIdFromURI(groupId), "PROFILEID", GrokResourceUtils.parseIdFromURI(profileId));
    }
}
