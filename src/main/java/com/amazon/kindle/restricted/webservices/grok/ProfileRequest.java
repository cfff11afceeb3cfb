/*
 * Holds one profile type and id for its subclasses and gives them to fillPath as the PROFILETYPE
 * and PROFILEID pairs when the URL is built. The URL key, HTTP method and body are left to each
 * subclass.
 */
package com.amazon.kindle.restricted.webservices.grok;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * A request about one profile: it fills $PROFILETYPE and $PROFILEID in its path.
 */
public abstract class ProfileRequest extends GrokServiceRequest {
    private final String profileType;
    private final String profileId;

    protected ProfileRequest(String profileType, String profileId) {
        this.profileType = profileType;
        this.profileId = profileId;
    }

    public String getProfileType() {
        return profileType;
    }

    public String getProfileId() {
        return profileId;
    }

    /**
     * Both values go into the path exactly as stored, with no parseIdFromURI step, so a caller
     * passing a full profile URI gets that whole string in the path.
     */
    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "PROFILETYPE", profileType, "PROFILEID", profileId);
    }
}
