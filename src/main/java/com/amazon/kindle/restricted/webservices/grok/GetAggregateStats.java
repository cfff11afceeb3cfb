/*
 * Builds the GET request for a work's aggregate stats, read as AggregateStats. The id parsed from
 * workId fills the single placeholder in the path named by cmd.grok.getAggregateStats. No
 * parameters or invalidation keys are set here.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.AggregateStats;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getAggregateStats (works/$WORKID/stats), read into AggregateStats.
 */
public class GetAggregateStats extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getAggregateStats";

    private final String workId;

    public GetAggregateStats(String workId) {
        this.workId = workId;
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
        return RequestMetric.GET_AGGREGATE_STATS;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        // Names AggregateStats as the interface the reply is read into.
        return AggregateStats.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // With an id of 21, works/$WORKID/stats becomes works/21/stats.
        return fillPath(url, "WORKID", GrokResourceUtils.parseIdFromURI(workId));
    }
}
