/*
 * Sends a library book's JSON as a PUT to that book's place in a library, with the client id and
 * version as URL parameters, and then drops the library-book cache key. The library id goes into
 * the path as given, but the book id is parsed out of its URI first. The invalidation key uses the
 * same split, so the path and the key name the same book.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.restricted.grok.LibraryBookImpl;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * PUT cmd.grok.libraryBook (libraries/$LIBRARYID/books/$BOOKID), read into LibraryBookImpl.
 */
public class PutLibraryBookRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.libraryBook";

    private final String libraryId;
    private final String bookId;
    /**
     * May be null, in which case the request is sent with no JSON body at all.
     */
    private final LibraryBookImpl libraryBook;
    private final String clientId;
    private final String clientVersion;

    public PutLibraryBookRequest(String libraryId, String bookId, LibraryBookImpl libraryBook, String clientId, String clientVersion) {
        this.libraryId = libraryId;
        this.bookId = bookId;
        this.libraryBook = libraryBook;
        this.clientId = clientId;
        this.clientVersion = clientVersion;
    }

    @Override
    public String getURLKey() {
        return URL_KEY;
    }

    @Override
    public String getHttpRequestMethod() {
        return "PUT";
    }

    @Override
    public RequestMetric getMetric() {
        return RequestMetric.PUT_LIBRARY_BOOK;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return LibraryBookImpl.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "LIBRARYID", libraryId, "BOOKID", GrokResourceUtils.parseIdFromURI(bookId));
    }

    @Override
    public Map<String, String> getUrlParameters() {
        // Both values go in the query string, not in the body, given as client_id and then
        // client_version.
        return params("client_id", clientId, "client_version", clientVersion);
    }

    @Override
    public String[] getKeysToInvalidate() {
        // The array holds libraryId first and the parsed book id second; that order has to match
        // the placeholders in LIBRARY_BOOK_KEY_FORMAT.
        return new String[]{GrokResourceUtils.LIBRARY_BOOK_KEY_FORMAT.format(new Object[]{libraryId, GrokResourceUtils.parseIdFromURI(bookId)})};
    }

    @Override
    public String getJsonRequestBody() {
        // A null libraryBook gives a null body instead of a NullPointerException from
        // toJSONString.
        return libraryBook != null ? libraryBook.toJSONString() : null;
    }
}
