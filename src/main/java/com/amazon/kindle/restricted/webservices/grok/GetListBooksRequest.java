/*
 * Fetches one page of the books on a list. The constructor keeps the list value, and
 * setUrlVariables fills LISTID with it after GrokResourceUtils.parseIdFromURI. Query parameters
 * come only from PagedRequest, and the response is read into BookUris.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.BookUris;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getListBooks (lists/$LISTID/books), read into BookUris: one page of a list's books.
 */
public class GetListBooksRequest extends PagedRequest {
    private static final String URL_KEY = "cmd.grok.getListBooks";

    private final String listId;

    public GetListBooksRequest(String listId) {
        this.listId = listId;
    }

    @Override
    public String getURLKey() {
        return URL_KEY;
    }

    @Override
    public String getHttpRequestMethod() {
        return "GET";
    }

    /**
     * Returns the same RequestMetric.GET_LIST value as GetListRequest.
     */
    @Override
    public RequestMetric getMetric() {
        return RequestMetric.GET_LIST;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return BookUris.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // The list value is reduced with parseIdFromURI before being inserted.
        return fillPath(url, "LISTID", GrokResourceUtils.parseIdFromURI(listId));
    }
}
