/*
 * Describes a GET for one profile's entry in a challenge, read into UserChallenge. The challenge
 * identifier is parsed from a URI for CHALLENGEID, while the profile type and id go into the path
 * as given. getChallengeUri rebuilds a challenge URI from the parsed id, so it returns that built
 * form rather than the exact string the constructor received.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.UserChallenge;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.userChallenge (challenges/$CHALLENGEID/profiles/$PROFILETYPE/$PROFILEID), read into UserChallenge.
 */
public class GetUserChallengeRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.userChallenge";

    private final String challengeId;
    private final String profileType;
    private final String profileId;

    public GetUserChallengeRequest(String challengeId, String profileType, String profileId) {
        this.challengeId = challengeId;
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
        return RequestMetric.GET_USER_CHALLENGE;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return UserChallenge.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "CHALLENGEID", GrokResourceUtils.parseIdFromURI(challengeId), "PROFILETYPE", profileType, "PROFILEID", profileId);
    }

    public String getChallengeUri() {
        // This builds the URI with the kind "challenge" and a null second argument, so the result
        // depends only on the id parsed from challengeId.
        return GrokResourceUtils.buildUri("challenge", null, GrokResourceUtils.parseIdFromURI(challengeId));
    }
}
