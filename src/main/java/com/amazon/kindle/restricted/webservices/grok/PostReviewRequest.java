/*
 * Posts a review of a book, sending the book and writer URIs, the text and the positive flag in a
 * JSON body to a path with no placeholders. The reply is read as a Review. Nothing is listed for
 * invalidation here.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.LibraryBook;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.Review;

/**
 * POST cmd.grok.postReview (reviews), read into Review.
 */
public class PostReviewRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.postReview";

    private final String bookUri;
    private final String writerUri;
    private final LString text;
    private final LibraryBook book;
    private final boolean positive;

    public PostReviewRequest(String bookUri, String writerUri, LString text, LibraryBook book, boolean positive) {
        this.bookUri = bookUri;
        this.writerUri = writerUri;
        this.text = text;
        this.book = book;
        this.positive = positive;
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
        return RequestMetric.POST_REVIEW;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return Review.class;
    }

    @Override
    public String getJsonRequestBody() {
        // The body keys are fixed. book_uri and writer_uri take the URIs exactly as the caller
        // passes them, with none of the id parsing done for path slots.
        return jsonBody("book_uri", bookUri, "writer_uri", writerUri, "text", text, "positive", positive);
    }
}
