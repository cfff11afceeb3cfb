/*
 * Describes a GET for a profile's book recommendations, read into Recommendations, optionally
 * narrowed to one genre. Profile type and id fill the path as given. The genre URI is reduced to
 * its id for the genre query parameter, alongside limit and start_after for paging.
 * getUrlParameters does not call super, so its map holds at most these three keys.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Recommendations;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * GET cmd.grok.getRecommendations (profiles/$PROFILETYPE/$PROFILEID/recommendations), read into Recommendations.
 */
public class GetRecommendationsRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getRecommendations";

    private final String profileType;
    private final String profileId;
    private final String genreUri;
    private final int limit;
    private final String startAfter;

    public GetRecommendationsRequest(String profileType, String profileId, String genreUri, int limit, String startAfter) {
        this.profileType = profileType;
        this.profileId = profileId;
        this.genreUri = genreUri;
        this.limit = limit;
        this.startAfter = startAfter;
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

    @Override
    public Map<String, String> getUrlParameters() {
        // genreUri is parsed to its id before it is sent. The path placeholders, by contrast, use
        // profileType and profileId unparsed.
        return params("genre", GrokResourceUtils.parseIdFromURI(genreUri), "limit", limit, "start_after", startAfter);
    }
}
