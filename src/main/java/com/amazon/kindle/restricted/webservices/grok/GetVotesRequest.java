/*
 * Builds a GET whose three URIs go only in the query. It has no path placeholders and no resource
 * type to read the reply into.
 */
package com.amazon.kindle.restricted.webservices.grok;

import java.util.Map;

/**
 * Reads the votes a profile gave a resource of a book.
 */
public class GetVotesRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.votes";

    private final String sourceProfileUri;
    private final String bookUri;
    private final String targetUri;

    public GetVotesRequest(String sourceProfileUri, String bookUri, String targetUri) {
        this.sourceProfileUri = sourceProfileUri;
        this.bookUri = bookUri;
        this.targetUri = targetUri;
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
        return RequestMetric.GET_VOTES;
    }

    @Override
    public Map<String, String> getUrlParameters() {
        // params drops each null URI rather than sending it empty. Paging is not offered here.
        return params("source_uri", sourceProfileUri, "book_uri", bookUri, "target_uri", targetUri);
    }
}
