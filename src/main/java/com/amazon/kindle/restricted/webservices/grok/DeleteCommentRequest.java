/*
 * Builds the DELETE request for a comment on an activity. The activity and comment values go
 * through parseIdFromURI to fill the path. The actor and viewer URIs go out as query parameters.
 * The reported invalidation key is the activity's stats URI, not the comment's own.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResourceUtils;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * DELETE cmd.grok.getComment (activities/$ACTIVITYID/comments/$COMMENTID).
 */
public class DeleteCommentRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getComment";

    /**
     * Despite their names, activityId and commentId are passed through parseIdFromURI before use
     * in the path, and activityId is also used to build the stats URI.
     */
    private final String activityId;
    private final String commentId;
    private final String actorUri;
    private final String viewerUri;

    public DeleteCommentRequest(String activityId, String commentId, String actorUri, String viewerUri) {
        this.activityId = activityId;
        this.commentId = commentId;
        this.actorUri = actorUri;
        this.viewerUri = viewerUri;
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
        return RequestMetric.DELETE_COMMENT;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // With ids 3 and 9, activities/$ACTIVITYID/comments/$COMMENTID becomes
        // activities/3/comments/9.
        return fillPath(url, "ACTIVITYID", GrokResourceUtils.parseIdFromURI(activityId), "COMMENTID", GrokResourceUtils.parseIdFromURI(commentId));
    }

    @Override
    public Map<String, String> getUrlParameters() {
        return params("actor_uri", actorUri, "viewer_uri", viewerUri);
    }

    @Override
    public String[] getKeysToInvalidate() {
        // Only the activity's stats key is listed. GrokResourceUtils builds it from the same
        // activityId that fills the path.
        return new String[]{GrokResourceUtils.getActivityStatsURI(activityId)};
    }
}
