/*
 * Describes a GET for the reading sessions of one book by one profile, read into ReadingSessions.
 * The profile type placeholder is always filled with the fixed value "goodreads", the profile id
 * goes in as given, and the book identifier is parsed from a URI first. Paging is handled in this
 * class rather than by a paged base class, with limit and start_after sent as query parameters.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.ReadingSession;
import com.amazon.kindle.grok.ReadingSessions;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * GET cmd.grok.getReadingSessions (profiles/$PROFILETYPE/$PROFILEID/books/$BOOKID/reading_sessions), read into ReadingSessions.
 */
public class GetReadingSessionRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getReadingSessions";

    private final String profileId;
    private final String bookId;
    /**
     * Because this is a primitive int, a value is handed to params on every request. The String
     * startAfter is the only paging value that can be null.
     */
    private final int limit;
    private final String startAfter;

    public GetReadingSessionRequest(String profileId, String bookId, int limit, String startAfter) {
        this.profileId = profileId;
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
        return RequestMetric.GET_READING_SESSION;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return ReadingSessions.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "PROFILETYPE", "goodreads", "PROFILEID", profileId, "BOOKID", GrokResourceUtils.parseIdFromURI(bookId));
    }

    @Override
    public Map<String, String> getUrlParameters() {
        return params("limit", limit, "start_after", startAfter);
    }
}
