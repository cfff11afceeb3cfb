/*
 * Describes one read-only request for a challenge's statistics, read into ChallengeStats. The
 * getters return constants. The only variable part is the challenge ID, which setUrlVariables
 * places into the path.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.ChallengeStats;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getChallengeStats (challenges/$CHALLENGEID/stats), read into ChallengeStats.
 */
public class GetChallengeStatsRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getChallengeStats";

    /**
     * Kept unparsed. setUrlVariables passes it through GrokResourceUtils.parseIdFromURI, and only
     * that result reaches CHALLENGEID.
     */
    private final String challengeId;

    public GetChallengeStatsRequest(String challengeId) {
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
        return RequestMetric.GET_CHALLENGE_STATS;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return ChallengeStats.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "CHALLENGEID", GrokResourceUtils.parseIdFromURI(challengeId));
    }
}
