/*
 * Fetches message statistics for a profile. The constructor keeps the profile value, and
 * setUrlVariables puts its parseIdFromURI result into PROFILEID. No query parameters are added,
 * and the response is read into MessageStatistic.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.platform.MessageStatistic;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getMessageStats (profiles/goodreads/$PROFILEID/message_stats), read into MessageStatistic.
 */
public class GetMessageStatsRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getMessageStats";

    private final String profileId;

    public GetMessageStatsRequest(String profileId) {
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
        return RequestMetric.GET_MESSAGE_STATS;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return MessageStatistic.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // Only PROFILEID is filled. Any other part of the path, including the profile type
        // segment, comes from the URL behind the URL key.
        return fillPath(url, "PROFILEID", GrokResourceUtils.parseIdFromURI(profileId));
    }
}
