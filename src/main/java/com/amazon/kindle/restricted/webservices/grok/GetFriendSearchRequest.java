/*
 * Builds a friend search against one profile. The constructor fixes the profile type, profile ID
 * and search text. setUrlVariables puts the two profile values into the path placeholders.
 * getUrlParameters adds the search text as the q query parameter on top of the parameters
 * PagedRequest already returns.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.People;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * GET cmd.grok.getFriendSearch (profiles/$PROFILETYPE/$PROFILEID/friends/search), read into People.
 */
public class GetFriendSearchRequest extends PagedRequest {
    private static final String URL_KEY = "cmd.grok.getFriendSearch";

    private final String profileType;
    private final String profileId;
    private final String query;

    public GetFriendSearchRequest(String profileType, String profileId, String query) {
        this.profileType = profileType;
        this.profileId = profileId;
        this.query = query;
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
        return RequestMetric.GET_FRIEND_SEARCH;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return People.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // Both profile values go into the path as given, without passing through
        // GrokResourceUtils.parseIdFromURI as the group and list requests do.
        return fillPath(url, "PROFILETYPE", profileType, "PROFILEID", profileId);
    }

    @Override
    public Map<String, String> getUrlParameters() {
        // Starts from the inherited map so the PagedRequest parameters are kept, then merges q in
        // with putAll, which overwrites any inherited entry named q.
        Map<String, String> parameters = super.getUrlParameters();
        parameters.putAll(params("q", query));
        return parameters;
    }
}
