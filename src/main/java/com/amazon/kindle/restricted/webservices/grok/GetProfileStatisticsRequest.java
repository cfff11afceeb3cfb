/*
 * Describes a GET for a profile's statistics, read into ProfileStats. The URL key picks the
 * endpoint, and setUrlVariables puts the given profile type and id into the PROFILETYPE and
 * PROFILEID placeholders exactly as passed. No query parameters are added here.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.ProfileStats;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getProfileStatistics (profiles/$PROFILETYPE/$PROFILEID/statistics), read into ProfileStats.
 */
public class GetProfileStatisticsRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getProfileStatistics";

    private final String profileType;
    private final String profileId;

    public GetProfileStatisticsRequest(String profileType, String profileId) {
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
        return RequestMetric.GET_PROFILE_STATISTICS;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return ProfileStats.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // Unlike GetThreadRequest, neither value goes through parseIdFromURI, so whatever the
        // constructor received is placed into the path unchanged.
        return fillPath(url, "PROFILETYPE", profileType, "PROFILEID", profileId);
    }
}
