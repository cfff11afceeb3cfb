/*
 * Replaces a profile's preferred genres with a PUT that carries the user name and a list of genre
 * names, then drops the profile's cached entry. The genres list is untyped, so the body turns each
 * entry into a plain name as it builds the JSON.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.Genres;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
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
    private final String userName;
    /**
     * Elements may be Genres.Genre objects or any other object; anything that is not a Genre is
     * sent in its String.valueOf form.
     */
    private final List<?> genres;

    public PutPreferredGenresRequest(String profileType, String profileId, String userName, List<?> genres) {
        this.profileType = profileType;
        this.profileId = profileId;
        this.userName = userName;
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
    public String[] getKeysToInvalidate() {
        // The key is the profile URI, not a genres path, so the whole cached profile is dropped.
        return new String[]{GrokResourceUtils.getProfileURI(profileType, profileId)};
    }

    /** The body names the user and lists the names of the chosen genres. */
    @Override
    public String getJsonRequestBody() {
        // The list starts empty, so a null genres list still sends "genres" as an empty list
        // instead of null.
        java.util.List<String> names = new java.util.ArrayList<String>();
        if (genres != null) {
            for (Object genre : genres) {
                // Example: a Genre named "Fantasy" followed by the string "Mystery" gives
                // ["Fantasy", "Mystery"]. A null element fails the instanceof test and becomes
                // "null" through String.valueOf(Object).
                names.add(genre instanceof Genres.Genre ? ((Genres.Genre) genre).getName() : String.valueOf(genre));
            }
        }
        return jsonBody("user_name", userName, "genres", names);
    }
}
