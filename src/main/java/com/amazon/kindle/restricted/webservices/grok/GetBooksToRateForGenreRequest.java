package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.SimpleBooks;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getBooksToRateForGenre (genres/$GENRE/books_to_rate), read into SimpleBooks.
 */
public class GetBooksToRateForGenreRequest extends PagedRequest {
    private static final String URL_KEY = "cmd.grok.getBooksToRateForGenre";

    private final String genre;

    public GetBooksToRateForGenreRequest(String genre) {
        this.genre = genre;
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
        return fillPath(url, "GENRE", genre);
    }
}
