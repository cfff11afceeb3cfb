/*
 * Builds a GET for one profile's year-in-books list and reads it into YearInBooks. The only input
 * is the profile id, and there are no query parameters.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.YearInBooks;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getYearInBooks (profiles/goodreads/$PROFILEID/year_in_books), read into YearInBooks.
 */
public class GetYearInBooksRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getYearInBooks";

    private final String profileId;

    public GetYearInBooksRequest(String profileId) {
        this.profileId = profileId;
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
        return RequestMetric.GET_YEAR_IN_BOOKS;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return YearInBooks.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // The profile id is URL-encoded into the path unparsed. For "a b" the segment becomes
        // "a%20b", since encode turns URLEncoder's plus signs into %20.
        return fillPath(url, "PROFILEID", profileId);
    }
}
