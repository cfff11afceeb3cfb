/*
 * Updates a profile's first name, description, location and website with a PUT, then drops the
 * cached profile. The constructor only fixes which profile is addressed. The new values come from
 * setInput, which must be called before the body is built, because getJsonRequestBody reads the
 * fields declared further down.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.restricted.grok.ProfileImpl;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * PUT cmd.grok.putProfile (profiles/$PROFILETYPE/$PROFILEID), read into ProfileImpl.
 */
public class PutProfileRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.putProfile";

    private final String profileType;
    private final String profileId;

    public PutProfileRequest(String profileType, String profileId) {
        this.profileType = profileType;
        this.profileId = profileId;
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
        return RequestMetric.PUT_PROFILE;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return ProfileImpl.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "PROFILETYPE", profileType, "PROFILEID", profileId);
    }

    @Override
    public String getJsonRequestBody() {
        // If setInput was never called, all four values are null here. The description is passed
        // as an LString, not a String, so jsonBody decides how it is written.
        return jsonBody("first_name", firstName, "description", description, "location", location, "website", website);
    }

    @Override
    public String[] getKeysToInvalidate() {
        // The same profile URI form is used by PutPreferredGenresRequest, so either request drops
        // the same cached profile.
        return new String[]{GrokResourceUtils.getProfileURI(profileType, profileId)};
    }

    /**
     * These are plain instance fields, even though they are declared after the methods; only
     * setInput assigns them.
     */
    private String firstName;
    private LString description;
    private String location;
    private String website;

    /** Sets the fields to change; a null field is left as it is. */
    public void setInput(String firstName, LString description, String location, String website) {
        this.firstName = firstName;
        this.description = description;
        this.location = location;
        this.website = website;
    }
}
