/*
 * Sends PUT for one book in a library, with the client id and version as query parameters, and
 * reads the reply into LibraryBookImpl. The library id from getTargetLibraryId and the parsed book
 * id fill the path. They also build the cache key that this write invalidates, so both name the
 * same entry.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.restricted.grok.LibraryBookImpl;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * PUT cmd.grok.libraryBook (libraries/$LIBRARYID/books/$BOOKID), read into LibraryBookImpl.
 */
public class LibraryBookRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.libraryBook";

    private final String bookId;
    private final String clientId;
    private final String clientVersion;

    public LibraryBookRequest(String bookId, String clientId, String clientVersion) {
        this.bookId = bookId;
        this.clientId = clientId;
        this.clientVersion = clientVersion;
    }

    @Override
    public String getURLKey() {
        return URL_KEY;
    }

    @Override
    public String getHttpRequestMethod() {
        // Being a PUT, isSkipCache is true whatever the skip flag says, so the request always goes
        // to KCA.
        return "PUT";
    }

    @Override
    public RequestMetric getMetric() {
        return RequestMetric.LIBRARY_BOOK;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return LibraryBookImpl.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "LIBRARYID", getTargetLibraryId(), "BOOKID", GrokResourceUtils.parseIdFromURI(bookId));
    }

    @Override
    public Map<String, String> getUrlParameters() {
        // resource_id is sent only when resourceId is non-null, and this class never assigns it.
        return params("client_id", clientId, "client_version", clientVersion, "resource_id", resourceId);
    }

    @Override
    public String[] getKeysToInvalidate() {
        return new String[]{GrokResourceUtils.LIBRARY_BOOK_KEY_FORMAT.format(new Object[]{getTargetLibraryId(), GrokResourceUtils.parseIdFromURI(bookId)})};
    }

    protected String resourceId;

    public String getBookId() {
        return bookId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    /** @return the library the book is in: the signed-in user's own unless a subclass names one */
    public String getTargetLibraryId() {
        // Overriding this moves both the path and the invalidated key to another library.
        return "goodreads";
    }
}
