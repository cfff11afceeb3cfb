/*
 * Builds a GET for the series a work belongs to, putting the work id in the path and reading the
 * reply into SeriesPlacements.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.SeriesPlacements;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getWorkSeries (works/$WORKID/series), read into SeriesPlacements.
 */
public class GetWorkSeriesRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getWorkSeries";

    private final String workId;

    public GetWorkSeriesRequest(String workId) {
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
        return RequestMetric.GET_WORK_SERIES;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return SeriesPlacements.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // The id is parsed out of the given work value, then URL-encoded with spaces as %20 and
        // colons kept. If that yields null, the segment is left empty.
        return fillPath(url, "WORKID", GrokResourceUtils.parseIdFromURI(workId));
    }
}
