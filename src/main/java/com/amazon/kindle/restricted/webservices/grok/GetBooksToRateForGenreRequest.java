/*
 * Describes one read-only request for books to rate within a genre, read into SimpleBooks. The
 * genre URI is reduced to an ID for the path. limit and startAfter go as query parameters, which
 * lets callers page through results by hand instead of through PagedRequest.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.SimpleBooks;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * GET cmd.grok.getBooksToRateForGenre (genres/$GENRE/books_to_rate), read into SimpleBooks.
 */
public class GetBooksToRateForGenreRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getBooksToRateForGenre";

    /**
     * Only parseIdFromURI's result fills the GENRE placeholder.
     */
    private final String genreUri;
    /**
     * An int, so "limit" is always handed to params; a caller cannot leave it out.
     */
    private final int limit;
    private final String startAfter;

    public GetBooksToRateForGenreRequest(String genreUri, int limit, String startAfter) {
        this.genreUri = genreUri;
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
        return RequestMetric.GET_BOOKS_TO_RATE_FOR_GENRE;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return SimpleBooks.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "GENRE", GrokResourceUtils.parseIdFromURI(genreUri));
    }

    @Override
    public Map<String, String> getUrlParameters() {
        // For example, limit 25 with startAfter "x" gives params limit→25 and start_after→"x". A
        // null startAfter is passed on as null.
        return params("limit", limit, "start_after", startAfter);
    }
}
