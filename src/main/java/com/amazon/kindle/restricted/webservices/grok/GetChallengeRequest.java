/*
 * Describes one read-only request for a single challenge, read into ChallengeImpl. The constant
 * getters name the URL key, method, metric and result type. setUrlVariables fills CHALLENGEID from
 * the stored value.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.restricted.grok.ChallengeImpl;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getChallenge (challenges/$CHALLENGEID), read into ChallengeImpl.
 */
public class GetChallengeRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getChallenge";

    /**
     * Stored as given; parseIdFromURI turns it into the CHALLENGEID path value in setUrlVariables.
     */
    private final String challengeId;

    public GetChallengeRequest(String challengeId) {
        this.challengeId = challengeId;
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
        return RequestMetric.GET_CHALLENGE;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return ChallengeImpl.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "CHALLENGEID", GrokResourceUtils.parseIdFromURI(challengeId));
    }
}
