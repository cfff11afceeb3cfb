/*
 * Looks up reviews for a single user and book pair with a POST whose JSON body names both URIs,
 * and reads the reply as UserReviewsImpl. The request has no path placeholders.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.restricted.grok.UserReviewsImpl;

/**
 * POST cmd.grok.postReviewsByUserBookPairs (reviews/by_user_book_pairs), read into UserReviewsImpl.
 */
public class PostReviewsByUserBookPairs extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.postReviewsByUserBookPairs";

    private final String userUri;
    private final String bookUri;
    /**
     * Defaults to false, so include_review_text is sent as false unless setIncludeReviewText(true)
     * runs before the body is built.
     */
    private boolean includeReviewText;

    public PostReviewsByUserBookPairs(String userUri, String bookUri) {
        this.userUri = userUri;
        this.bookUri = bookUri;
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
        return RequestMetric.POST_REVIEWS_BY_USER_BOOK_PAIRS;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return UserReviewsImpl.class;
    }

    @Override
    public String getJsonRequestBody() {
        return jsonBody("user_uri", userUri, "book_uri", bookUri, "include_review_text", includeReviewText);
    }

    public void setIncludeReviewText(boolean includeReviewText) {
        this.includeReviewText = includeReviewText;
    }
}
