/*
 * Builds a GET for a single profile, read into ProfileImpl, from either a profile URI or a
 * separate type and id pair. Each constructor leaves the other form null. The getters check
 * whether profileUri is set: if it is, type and id are parsed out of it; if not, the URI is built
 * from type and id. setUrlVariables goes through those getters, so both constructions fill the
 * same PROFILETYPE and PROFILEID placeholders. An optional viewer URI is sent as the viewer_uri
 * query parameter.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.restricted.grok.ProfileImpl;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * GET cmd.grok.getProfile (profiles/$PROFILETYPE/$PROFILEID), read into ProfileImpl.
 */
public class GetProfileRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getProfile";

    /**
     * This is set only by the one-argument constructor. When it is non-null, it takes precedence
     * over profileType and profileId in every getter below.
     */
    private String profileUri;
    private String profileType;
    private String profileId;
    private String viewerUri;

    public GetProfileRequest(String profileUri) {
        this.profileUri = profileUri;
    }

    public GetProfileRequest(String profileType, String profileId) {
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
        return RequestMetric.GET_PROFILE;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return ProfileImpl.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "PROFILETYPE", getProfileType(), "PROFILEID", getProfileId());
    }

    @Override
    public Map<String, String> getUrlParameters() {
        // This does not call super, so the returned map holds at most viewer_uri. That value stays
        // null unless one of the viewer setters below has been called.
        return params("viewer_uri", viewerUri);
    }

    public void setViewerUri(String viewerUri) {
        this.viewerUri = viewerUri;
    }

    public String getProfileUri() {
        return profileUri != null ? profileUri : GrokResourceUtils.getProfileURI(profileType, profileId);
    }

    public String getProfileType() {
        return profileUri != null ? GrokResourceUtils.parseProfileTypeFromProfileURI(profileUri) : profileType;
    }

    public String getProfileId() {
        return profileUri != null ? GrokResourceUtils.parseIdFromURI(profileUri) : profileId;
    }

    public String getId() {
        return getProfileId();
    }

    /**
     * This setter and the three after it, plus setViewerUri, all write the same viewerUri field,
     * so whichever runs last decides the value sent.
     */
    public void setViewerURI(String viewerUri) {
        this.viewerUri = viewerUri;
    }

    public void setViewerProfileUri(String viewerUri) {
        this.viewerUri = viewerUri;
    }

    public void setCurrentProfileUri(String currentProfileUri) {
        this.viewerUri = currentProfileUri;
    }

    public void setRequesterUri(String requesterUri) {
        this.viewerUri = requesterUri;
    }
}
