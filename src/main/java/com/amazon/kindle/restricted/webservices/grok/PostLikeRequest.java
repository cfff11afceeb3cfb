/*
 * Likes an activity: the activity's id fills the path, the actor, viewer and resource URIs form
 * the body, and the reply is read as ActivityStats. The activity's stats key is then listed for
 * invalidation, because the counts cached under it are out of date. PostUnlikeRequest uses the
 * same URL key with DELETE.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.ActivityStats;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * POST cmd.grok.postLike (activities/$ACTIVITYID/likes), read into ActivityStats.
 */
public class PostLikeRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.postLike";

    private final String activityUri;
    private final String actorUri;
    private final String viewerUri;
    private final String resourceUri;

    public PostLikeRequest(String activityUri, String actorUri, String viewerUri, String resourceUri) {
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
        return "POST";
    }

    @Override
    public RequestMetric getMetric() {
        return RequestMetric.POST_LIKE;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return ActivityStats.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // activityUri is a full URI. parseIdFromURI keeps only the id for the ACTIVITYID slot.
        return fillPath(url, "ACTIVITYID", GrokResourceUtils.parseIdFromURI(activityUri));
    }

    @Override
    public String getJsonRequestBody() {
        return jsonBody("actor_uri", actorUri, "viewer_uri", viewerUri, "resource_uri", resourceUri);
    }

    @Override
    public String[] getKeysToInvalidate() {
        // The key is built from the full activity URI, not the parsed id, the same way the comment
        // and unlike requests build theirs.
        return new String[]{GrokResourceUtils.getActivityStatsURI(activityUri)};
    }
}
