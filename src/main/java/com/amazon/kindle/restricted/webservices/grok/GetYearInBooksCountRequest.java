/*
 * Builds a GET for a count tied to one profile's year-in-books entry. Both ids fill the path, and
 * the reply is read into YearInBooksCount.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.YearInBooksCount;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getYearInBooksCount (profiles/goodreads/$PROFILEID/year_in_books/$YEARINBOOKSID/count), read into YearInBooksCount.
 */
public class GetYearInBooksCountRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getYearInBooksCount";

    private final String profileId;
    private final String yearInBooksId;

    public GetYearInBooksCountRequest(String profileId, String yearInBooksId) {
        this.profileId = profileId;
        this.yearInBooksId = yearInBooksId;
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
        return RequestMetric.GET_YEAR_IN_BOOKS_COUNT;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return YearInBooksCount.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // Both ids go in as given, not through parseIdFromURI, so a full URI would be encoded into
        // its segment whole, slashes included. fillPath matches whole placeholder names, so each
        // value lands only in its own slot.
        return fillPath(url, "PROFILEID", profileId, "YEARINBOOKSID", yearInBooksId);
    }
}
