/*
 * Describes a paged GET for the standard genre list, read into GenresImpl, the same resource type
 * the preferred-genres request uses. No path placeholders are filled. A language parameter is
 * added to the paged base class's parameters.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.restricted.grok.GenresImpl;
import java.util.Map;

/**
 * GET cmd.grok.getStandardGenres (genres), read into GenresImpl.
 */
public class GetStandardGenresRequest extends PagedRequest {
    private static final String URL_KEY = "cmd.grok.getStandardGenres";

    private final String language;

    public GetStandardGenresRequest(String language) {
        this.language = language;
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
        return RequestMetric.GET_STANDARD_GENRES;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return GenresImpl.class;
    }

    @Override
    public Map<String, String> getUrlParameters() {
        Map<String, String> parameters = super.getUrlParameters();
        // Using putAll onto the parent's map keeps its paging entries while adding language.
        parameters.putAll(params("language", language));
        return parameters;
    }
}
