/*
 * Builds the DELETE request that removes a profile from a challenge. Three values fill the path.
 * The challenge value goes through parseIdFromURI, while the profile type and id are used as
 * given. No parameters or invalidation keys are set in this class.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResourceUtils;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * DELETE cmd.grok.userChallenge (challenges/$CHALLENGEID/profiles/$PROFILETYPE/$PROFILEID).
 */
public class DeleteUserChallengeRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.userChallenge";

    private final String challengeId;
    private final String profileType;
    private final String profileId;

    public DeleteUserChallengeRequest(String challengeId, String profileType, String profileId) {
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
        return "DELETE";
    }

    @Override
    public RequestMetric getMetric() {
        return RequestMetric.DELETE_USER_CHALLENGE;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // With challenge id 4, type user and profile 10, the path becomes
        // challenges/4/profiles/user/10.
        return fillPath(url, "CHALLENGEID", GrokResourceUtils.parseIdFromURI(challengeId), "PROFILETYPE", profileType, "PROFILEID", profileId);
    }
}
