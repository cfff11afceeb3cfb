/*
 * Describes one read-only request for one profile's progress updates on one book. The profile
 * type, profile ID and book ID fill three path placeholders. The limit and the start_after cursor
 * go as query parameters. All five values are fixed at construction.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.ProgressUpdates;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * GET cmd.grok.getBookProgressUpdates (profiles/$PROFILETYPE/$PROFILEID/books/$BOOKID/progress_updates), read into ProgressUpdates.
 */
public class GetBookProgressUpdatesRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getBookProgressUpdates";

    private final String profileType;
    private final String profileId;
    private final String bookId;
    /**
     * An int has no null, so a "limit" value is handed to params on every call, including 0 or a
     * negative number.
     */
    private final int limit;
    /**
     * Handed to params as "start_after" unchanged, so a null here reaches params as null.
     */
    private final String startAfter;

    public GetBookProgressUpdatesRequest(String profileType, String profileId, String bookId, int limit, String startAfter) {
        this.profileType = profileType;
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
        return RequestMetric.GET_BOOK_PROGRESS_UPDATES;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return ProgressUpdates.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // The placeholders are given as name/value pairs in sequence. Only bookId goes through
        // parseIdFromURI; profileType and profileId are placed as given.
        return fillPath(url, "PROFILETYPE", profileType, "PROFILEID", profileId, "BOOKID", GrokResourceUtils.parseIdFromURI(bookId));
    }

    @Override
    public Map<String, String> getUrlParameters() {
        // The int limit is passed as an object alongside the string cursor. For example, limit 10
        // with startAfter null gives params the pairs limit→10 and start_after→null.
        return params("limit", limit, "start_after", startAfter);
    }
}
