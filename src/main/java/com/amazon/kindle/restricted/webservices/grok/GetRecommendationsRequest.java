package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.Recommendations;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getRecommendations (profiles/$PROFILETYPE/$PROFILEID/recommendations), read into Recommendations.
 */
public class GetRecommendationsRequest extends PagedRequest {
    private static final String URL_KEY = "cmd.grok.getRecommendations";

    private final String profileType;
    private final String profileId;

    public GetRecommendationsRequest(String profileType, String profileId) {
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
        return RequestMetric.GET_RECOMMENDATIONS;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return Recommendations.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "PROFILETYPE", profileType, "PROFILEID", profileId);
    }
}
