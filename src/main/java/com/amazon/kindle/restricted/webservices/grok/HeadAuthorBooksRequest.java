/*
 * Sends HEAD for an author's books so that only the response headers come back. The author id is
 * parsed out of the given value for the path.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.restricted.ResponseBodyPolicy;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * HEAD cmd.grok.getAuthorsBooks (authors/$AUTHORID/books).
 */
public class HeadAuthorBooksRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getAuthorsBooks";

    private final String authorId;

    public HeadAuthorBooksRequest(String authorId) {
        this.authorId = authorId;
        // Set in the constructor, so every instance ignores the body and hands back headers.
        setResponseBodyPolicy(ResponseBodyPolicy.IGNORE_BODY);
        setReturnHeaders(true);
    }

    @Override
    public String getURLKey() {
        return URL_KEY;
    }

    @Override
    public String getHttpRequestMethod() {
        // This is not GET, so isSkipCache always returns true and the request never comes from the
        // cache.
        return "HEAD";
    }

    @Override
    public RequestMetric getMetric() {
        return RequestMetric.HEAD_AUTHOR_BOOKS;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "AUTHORID", GrokResourceUtils.parseIdFromURI(authorId));
    }
}
