/*
 * Describes a GET for books related to one book, read into SimpleBooks. The book identifier is
 * parsed from a URI into the BOOKID placeholder. getUrlParameters builds its map without the base
 * class's entries, so limit and start_after are the only query parameters it returns.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.SimpleBooks;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * GET cmd.grok.getRelatedBooks (books/$BOOKID/related), read into SimpleBooks.
 */
public class GetRelatedBooksRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getRelatedBooks";

    private final String bookId;
    /**
     * Because this is a primitive int, it is passed to params on every call. startAfter, a String,
     * is the only optional paging value.
     */
    private final int limit;
    private final String startAfter;

    public GetRelatedBooksRequest(String bookId, int limit, String startAfter) {
        this.bookId = bookId;
        this.limit = limit;
        this.startAfter = startAfter;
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
        return RequestMetric.GET_RELATED_BOOKS;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return SimpleBooks.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "BOOKID", GrokResourceUtils.parseIdFromURI(bookId));
    }

    @Override
    public Map<String, String> getUrlParameters() {
        return params("limit", limit, "start_after", startAfter);
    }
}
