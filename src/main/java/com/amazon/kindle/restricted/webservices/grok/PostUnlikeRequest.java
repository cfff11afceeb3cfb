/*
 * Removes a like by sending DELETE to the same URL key as PostLikeRequest. The activity id fills
 * the path, and the actor, viewer and resource URIs travel as URL parameters instead of a body.
 * The reply is read as ActivityStats, and the activity's stats key is listed for invalidation, as
 * after a like.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.ActivityStats;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * DELETE cmd.grok.postLike (activities/$ACTIVITYID/likes), read into ActivityStats.
 */
public class PostUnlikeRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.postLike";

    private final String activityUri;
    private final String actorUri;
    private final String viewerUri;
    /**
     * Not final, because the three-argument constructor leaves it unset. In that case resource_uri
     * is passed to params as null.
     */
    private String resourceUri;

    public PostUnlikeRequest(String activityUri, String actorUri, String viewerUri) {
        this.activityUri = activityUri;
        this.actorUri = actorUri;
        this.viewerUri = viewerUri;
    }

    public PostUnlikeRequest(String activityUri, String actorUri, String viewerUri, String resourceUri) {
        this.activityUri = activityUri;
        this.actorUri = actorUri;
        this.viewerUri = viewerUri;
        this.resourceUri = resourceUri;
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
        return RequestMetric.POST_UNLIKE;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return ActivityStats.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "ACTIVITYID", GrokResourceUtils.parseIdFromURI(activityUri));
    }

    @Override
    public Map<String, String> getUrlParameters() {
        // There is no getJsonRequestBody override, so every value this DELETE carries goes here as
        // a URL parameter.
        return params("actor_uri", actorUri, "viewer_uri", viewerUri, "resource_uri", resourceUri);
    }

    @Override
    public String[] getKeysToInvalidate() {
        return new String[]{GrokResourceUtils.getActivityStatsURI(activityUri)};
    }
}
