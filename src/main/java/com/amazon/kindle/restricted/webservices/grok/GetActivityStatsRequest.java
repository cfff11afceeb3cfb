/*
 * Builds the GET request for an activity's stats, read as ActivityStats. The parsed activity id
 * fills the path. An optional profile URI goes out as profile_uri. Two setters write that same
 * field, so whichever is called last decides the value sent.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.ActivityStats;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * GET cmd.grok.getActivityStats (activities/$ACTIVITYID/stats), read into ActivityStats.
 */
public class GetActivityStatsRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getActivityStats";

    private final String activityId;
    /**
     * Null until setProfileURI or setViewerProfileUri is called. Both setters write here.
     */
    private String profileUri;

    public GetActivityStatsRequest(String activityId) {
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
        return RequestMetric.GET_ACTIVITY_STATS;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return ActivityStats.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // With an id of 3, activities/$ACTIVITYID/stats becomes activities/3/stats.
        return fillPath(url, "ACTIVITYID", GrokResourceUtils.parseIdFromURI(activityId));
    }

    @Override
    public Map<String, String> getUrlParameters() {
        // The value is read when the parameters are built, so a setter must be called before that
        // happens to take effect.
        return params("profile_uri", profileUri);
    }

    public void setProfileURI(String profileUri) {
        this.profileUri = profileUri;
    }

    /** The profile the stats are seen as (the viewer's). */
    public void setViewerProfileUri(String profileUri) {
        this.profileUri = profileUri;
    }
}
