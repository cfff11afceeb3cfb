/*
 * Describes one read-only, paged request for a profile's friend list from an external social
 * service, read into FacebookFriends. Profile type and ID fill the path. Any paging parameters
 * come from PagedRequest, since getUrlParameters is not overridden.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.FacebookFriends;
import com.amazon.kindle.grok.GrokResource;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getFacebookFriends (profiles/$PROFILETYPE/$PROFILEID/facebook_friends), read into FacebookFriends.
 */
public class GetFacebookFriends extends PagedRequest {
    private static final String URL_KEY = "cmd.grok.getFacebookFriends";

    private final String profileType;
    private final String profileId;

    public GetFacebookFriends(String profileType, String profileId) {
        this.profileType = profileType;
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
        return RequestMetric.GET_FACEBOOK_FRIENDS;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return FacebookFriends.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // Both values are placed as given; neither goes through parseIdFromURI.
        return fillPath(url, "PROFILETYPE", profileType, "PROFILEID", profileId);
    }
}
