/*
 * Describes one read-only, paged request for a profile's friends within one challenge, read into
 * People. Three path placeholders are filled from constructor values. Paging parameters come only
 * from PagedRequest, since getUrlParameters is not overridden here.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.People;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getChallengeFriends (challenges/$CHALLENGEID/profiles/$PROFILETYPE/$PROFILEID/friends), read into People.
 */
public class GetChallengeFriendsRequest extends PagedRequest {
    private static final String URL_KEY = "cmd.grok.getChallengeFriends";

    /**
     * The only one of the three values passed through parseIdFromURI before it enters the path.
     */
    private final String challengeId;
    private final String profileType;
    private final String profileId;

    public GetChallengeFriendsRequest(String challengeId, String profileType, String profileId) {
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
        return RequestMetric.GET_CHALLENGE_FRIENDS;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return People.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // Placeholders are name/value pairs. CHALLENGEID gets the parsed ID, while PROFILETYPE and
        // PROFILEID are placed exactly as given.
        return fillPath(url, "CHALLENGEID", GrokResourceUtils.parseIdFromURI(challengeId), "PROFILETYPE", profileType, "PROFILEID", profileId);
    }
}
