/*
 * Describes one read-only request for a book by ID, read into BookImpl. The book ID fills the
 * path. A description flag, set through the constructor or a setter, controls the "description"
 * query parameter. getBookId returns the unparsed ID.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.restricted.grok.BookImpl;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * GET cmd.grok.getBook (books/$BOOKID), read into BookImpl.
 */
public class GetBookRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getBook";

    /**
     * Stored unparsed. setUrlVariables puts parseIdFromURI's result into BOOKID, while getBookId
     * returns this original string.
     */
    private final String bookId;
    /**
     * False unless the two-argument constructor or setDescriptionNeeded sets it. Because the
     * setter can change it after construction, it must be called before getUrlParameters is read
     * for the change to affect the query.
     */
    private boolean descriptionNeeded;

    public GetBookRequest(String bookId) {
        this.bookId = bookId;
    }

    public GetBookRequest(String bookId, boolean descriptionNeeded) {
        this.bookId = bookId;
        this.descriptionNeeded = descriptionNeeded;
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
        return RequestMetric.GET_BOOK;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return BookImpl.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "BOOKID", GrokResourceUtils.parseIdFromURI(bookId));
    }

    @Override
    public Map<String, String> getUrlParameters() {
        // Gives "true" when a description is wanted and null otherwise, never "false".
        return params("description", descriptionNeeded ? "true" : null);
    }

    public void setDescriptionNeeded(boolean descriptionNeeded) {
        this.descriptionNeeded = descriptionNeeded;
    }

    public String getBookId() {
        return bookId;
    }
}
