package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.restricted.grok.GenresImpl;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * PUT cmd.grok.putPreferredGenres (profiles/$PROFILETYPE/$PROFILEID/genres), read into GenresImpl.
 */
public class PutPreferredGenresRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.putPreferredGenres";

    private final String profileType;
    private final String profileId;
    private final List<String> genres;

    public PutPreferredGenresRequest(String profileType, String profileId, List<String> genres) {
        this.profileType = profileType;
        this.profileId = profileId;
        this.genres = genres;
    }

    @Override
    public String getURLKey() {
        return URL_KEY;
    }

    @Override
    public String getHttpRequestMethod() {
        return "PUT";
    }

    @Override
    public RequestMetric getMetric() {
        return RequestMetric.PUT_PREFERRED_GENRES;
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
    public String getJsonRequestBody() {
        return jsonBody("genres", genres);
    }
}
