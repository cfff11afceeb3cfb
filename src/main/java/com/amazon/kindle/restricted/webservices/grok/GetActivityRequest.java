/*
 * Builds the GET request for one activity, to be read as an Activity resource. The id parsed from
 * activityId fills the single placeholder in the path named by cmd.grok.getActivity. No parameters
 * or invalidation keys are set here.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.Activity;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getActivity (activities/$ACTIVITYID), read into Activity.
 */
public class GetActivityRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getActivity";

    private final String activityId;

    public GetActivityRequest(String activityId) {
        this.activityId = activityId;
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
        return RequestMetric.GET_ACTIVITY;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        // Names the interface the response is read into, so a successful reply becomes an
        // Activity.
        return Activity.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // With an id of 3, activities/$ACTIVITYID becomes activities/3.
        return fillPath(url, "ACTIVITYID", GrokResourceUtils.parseIdFromURI(activityId));
    }
}
