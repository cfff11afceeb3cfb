/*
 * Fetches one book from a library by library and book values. The constructor fixes both values.
 * setUrlVariables reduces each with GrokResourceUtils.parseIdFromURI before filling the path. An
 * optional fallback flag, set through setAllowFallback before the request is sent, controls
 * whether allow_fallback carries true.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.restricted.grok.LibraryBookImpl;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * GET cmd.grok.getLibraryBook (libraries/$LIBRARYID/books/$BOOKID), read into LibraryBookImpl.
 */
public class GetLibraryBookRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getLibraryBook";

    private final String libraryId;
    private final String bookId;
    /**
     * Defaults to false because it is not set in the constructor; only setAllowFallback changes
     * it.
     */
    private boolean allowFallback;

    public GetLibraryBookRequest(String libraryId, String bookId) {
        this.libraryId = libraryId;
        this.bookId = bookId;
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
        return RequestMetric.GET_LIBRARY_BOOK;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return LibraryBookImpl.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // The path receives the parsed IDs, while getLibraryId and getBookId return the values as
        // the caller passed them.
        return fillPath(url, "LIBRARYID", GrokResourceUtils.parseIdFromURI(libraryId), "BOOKID", GrokResourceUtils.parseIdFromURI(bookId));
    }

    @Override
    public Map<String, String> getUrlParameters() {
        // When allowFallback is false, the value handed to params is null rather than the string
        // false. For example, after setAllowFallback(true) the pair is allow_fallback and true.
        return params("allow_fallback", allowFallback ? "true" : null);
    }

    public void setAllowFallback(boolean allowFallback) {
        this.allowFallback = allowFallback;
    }

    /**
     * Returns the constructor argument unchanged, not the parseIdFromURI result used in the path.
     */
    public String getLibraryId() {
        return libraryId;
    }

    public String getBookId() {
        return bookId;
    }
}
