/*
 * Sends a comment on an activity: the activity's id fills the path, the actor, viewer and text
 * form the body, and the reply is read as a Comment. The text is not a constructor argument, so
 * setCommentText must run before the body is built. If it does not, "text" is sent from a null
 * field.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Comment;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * POST cmd.grok.postComment (activities/$ACTIVITYID/comments), read into Comment.
 */
public class PostCommentRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.postComment";

    private final String activityId;
    private final String actorUri;
    private final String viewerUri;
    /**
     * Left mutable, unlike the other fields, so the text can be supplied after construction.
     */
    private LString commentText;

    public PostCommentRequest(String activityId, String actorUri, String viewerUri) {
        this.activityId = activityId;
        this.actorUri = actorUri;
        this.viewerUri = viewerUri;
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
        return RequestMetric.POST_COMMENT;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return Comment.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "ACTIVITYID", GrokResourceUtils.parseIdFromURI(activityId));
    }

    @Override
    public String getJsonRequestBody() {
        return jsonBody("actor_uri", actorUri, "viewer_uri", viewerUri, "text", commentText);
    }

    @Override
    public String[] getKeysToInvalidate() {
        // A new comment changes the activity's stats, so that key is listed for invalidation. The
        // like and unlike requests list the same key.
        return new String[]{GrokResourceUtils.getActivityStatsURI(activityId)};
    }

    public void setCommentText(LString commentText) {
        this.commentText = commentText;
    }
}
