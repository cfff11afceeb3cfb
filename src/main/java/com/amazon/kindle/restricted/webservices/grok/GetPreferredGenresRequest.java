/*
 * Describes a paged GET for a profile's preferred genres. The URL key selects the endpoint,
 * setUrlVariables fills its profile type and id placeholders, and getUrlParameters adds a language
 * parameter to whatever the paged base class supplies. The response is read into GenresImpl.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.restricted.grok.GenresImpl;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * GET cmd.grok.getPreferredGenres (profiles/$PROFILETYPE/$PROFILEID/genres), read into GenresImpl.
 */
public class GetPreferredGenresRequest extends PagedRequest {
    private static final String URL_KEY = "cmd.grok.getPreferredGenres";

    private final String profileType;
    private final String profileId;
    private final String language;

    public GetPreferredGenresRequest(String profileType, String profileId, String language) {
        this.profileType = profileType;
        this.profileId = profileId;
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
        return RequestMetric.GET_PREFERRED_GENRES;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return GenresImpl.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "PROFILETYPE", profileType, "PROFILEID", profileId);
    }

    @Override
    public Map<String, String> getUrlParameters() {
        // Language is merged into the map returned by the base class, so any paging entries the
        // parent adds are kept. Because putAll is used, a language entry from the parent would be
        // replaced by this one.
        Map<String, String> parameters = super.getUrlParameters();
        parameters.putAll(params("language", language));
        return parameters;
    }
}
