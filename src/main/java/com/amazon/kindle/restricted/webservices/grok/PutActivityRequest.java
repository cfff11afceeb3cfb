/*
 * Builds a PUT that sets an activity's hidden flag and an optional user activity id. The activity
 * is addressed by the id parsed from the given URI, and afterwards the cache key for that activity
 * is dropped. getJsonRequestBody reads userActivityId each time it runs, so setUserActivityId has
 * to be called before the body is built for the value to go out.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.Activity;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * PUT cmd.grok.putActivity (activities/$ACTIVITYID), read into Activity.
 */
public class PutActivityRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.putActivity";

    private final String activityId;
    private final boolean hidden;
    /**
     * Not final and not set by the constructor, so it stays null unless setUserActivityId is
     * called; it is then sent as user_activity_id.
     */
    private String userActivityId;

    public PutActivityRequest(String activityId, boolean hidden) {
        this.activityId = activityId;
        this.hidden = hidden;
    }

    @Override
    public String getURLKey() {
        return URL_KEY;
    }

    @Override
    public String getHttpRequestMethod() {
        return "PUT";
    }

    @Override
    public RequestMetric getMetric() {
        return RequestMetric.PUT_ACTIVITY;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return Activity.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "ACTIVITYID", GrokResourceUtils.parseIdFromURI(activityId));
    }

    @Override
    public String getJsonRequestBody() {
        return jsonBody("hidden", hidden, "user_activity_id", userActivityId);
    }

    @Override
    public String[] getKeysToInvalidate() {
        // The key is rebuilt from the ACTIVITY type, a null middle part and the parsed id, so it
        // follows buildUri's form rather than repeating the string the caller passed in.
        return new String[]{GrokResourceUtils.buildUri(GrokResourceUtils.ACTIVITY, null, GrokResourceUtils.parseIdFromURI(activityId))};
    }

    public void setUserActivityId(String userActivityId) {
        this.userActivityId = userActivityId;
    }
}
