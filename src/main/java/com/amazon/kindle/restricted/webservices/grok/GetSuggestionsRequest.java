/*
 * Describes a paged GET for a profile's suggestions, read into Suggestions. Profile type and id
 * fill the path as given. getUrlParameters is not overridden, so the query parameters come
 * entirely from the paged base class.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.Suggestions;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getSuggestions (profiles/$PROFILETYPE/$PROFILEID/suggestions), read into Suggestions.
 */
public class GetSuggestionsRequest extends PagedRequest {
    private static final String URL_KEY = "cmd.grok.getSuggestions";

    private final String profileType;
    private final String profileId;

    public GetSuggestionsRequest(String profileType, String profileId) {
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
        return RequestMetric.GET_SUGGESTIONS;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return Suggestions.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // Unlike GetThreadRequest, neither value goes through parseIdFromURI, so both are placed
        // into the path exactly as the constructor received them.
        return fillPath(url, "PROFILETYPE", profileType, "PROFILEID", profileId);
    }
}
