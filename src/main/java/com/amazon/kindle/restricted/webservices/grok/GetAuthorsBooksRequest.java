/*
 * Describes one read-only request for the list of an author's books. It extends PagedRequest, so
 * any paging parameters come from that base class. This class contributes only the author ID in
 * the path and does not override getUrlParameters.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.BookUris;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getAuthorsBooks (authors/$AUTHORID/books), read into BookUris.
 */
public class GetAuthorsBooksRequest extends PagedRequest {
    private static final String URL_KEY = "cmd.grok.getAuthorsBooks";

    /**
     * Passed through GrokResourceUtils.parseIdFromURI in setUrlVariables before it fills AUTHORID;
     * this is the only value the class adds to the request.
     */
    private final String authorId;

    public GetAuthorsBooksRequest(String authorId) {
        this.authorId = authorId;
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
        return RequestMetric.GET_AUTHORS_BOOKS;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return BookUris.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "AUTHORID", GrokResourceUtils.parseIdFromURI(authorId));
    }
}
