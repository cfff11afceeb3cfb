/*
 * Describes a GET for a user's review draft of one book, read into UserReviewDraftImpl. No path
 * placeholders are filled. The creator and the book are sent as the creator_uri and book_uri query
 * parameters, both as full URIs rather than parsed ids.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.restricted.grok.UserReviewDraftImpl;
import java.util.Map;

/**
 * GET cmd.grok.getReviewDraft (review_drafts), read into UserReviewDraftImpl.
 */
public class GetReviewDraftByBookAndUserRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getReviewDraft";

    private final String creatorUri;
    private final String bookUri;

    public GetReviewDraftByBookAndUserRequest(String creatorUri, String bookUri) {
        this.creatorUri = creatorUri;
        this.bookUri = bookUri;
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
        return RequestMetric.GET_REVIEW_DRAFT_BY_BOOK_AND_USER;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return UserReviewDraftImpl.class;
    }

    @Override
    public Map<String, String> getUrlParameters() {
        // This does not call super, so the returned map holds at most these two keys.
        return params("creator_uri", creatorUri, "book_uri", bookUri);
    }
}
