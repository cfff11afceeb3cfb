/*
 * Builds a paged GET for a profile's challenges and reads the reply into UserChallenges. The
 * profile type and id fill the path. The query carries the page size and start token from
 * PagedRequest, plus optional filter and special values.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.UserChallenges;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * GET cmd.grok.getUserChallenges (profiles/$PROFILETYPE/$PROFILEID/challenges), read into UserChallenges.
 */
public class GetUserChallengesRequest extends PagedRequest {
    private static final String URL_KEY = "cmd.grok.getUserChallenges";

    private final String profileType;
    private final String profileId;
    private String filter;
    private String special;

    public GetUserChallengesRequest(String profileType, String profileId) {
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
        return RequestMetric.GET_USER_CHALLENGES;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return UserChallenges.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // fillPath URL-encodes both values and puts them in as given, without parseIdFromURI. A
        // null value leaves an empty path segment.
        return fillPath(url, "PROFILETYPE", profileType, "PROFILEID", profileId);
    }

    @Override
    public Map<String, String> getUrlParameters() {
        Map<String, String> parameters = super.getUrlParameters();
        // PagedRequest returns a fresh HashMap, so adding to it is allowed. params drops filter or
        // special when null, so unset values never reach the query.
        parameters.putAll(params("filter", filter, "special", special));
        return parameters;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setSpecial(String special) {
        this.special = special;
    }
}
