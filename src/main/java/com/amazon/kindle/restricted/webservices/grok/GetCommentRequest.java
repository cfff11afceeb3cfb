/*
 * Describes one read-only request for one comment on one activity, read into Comment. Both
 * constructor values are reduced by parseIdFromURI and fill the two path placeholders. The class
 * sets no query parameters.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.Comment;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getComment (activities/$ACTIVITYID/comments/$COMMENTID), read into Comment.
 */
public class GetCommentRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getComment";

    private final String activityId;
    private final String commentId;

    public GetCommentRequest(String activityId, String commentId) {
        this.activityId = activityId;
        this.commentId = commentId;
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
        return RequestMetric.GET_COMMENT;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return Comment.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // Each ID is parsed separately, so activityId and commentId may be given in whatever form
        // parseIdFromURI accepts. The pairs fill ACTIVITYID and then COMMENTID.
        return fillPath(url, "ACTIVITYID", GrokResourceUtils.parseIdFromURI(activityId), "COMMENTID", GrokResourceUtils.parseIdFromURI(commentId));
    }
}
