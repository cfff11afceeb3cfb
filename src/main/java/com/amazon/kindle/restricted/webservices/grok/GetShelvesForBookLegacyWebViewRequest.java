/*
 * Describes a GET for the shelves holding one book, read into ShelvesForBookLegacyImpl. It uses
 * the legacy shelf/for_book.xml path, handed to the web view base class in place of a URL key. The
 * book id is sent as the book_id query parameter, merged into the base class's parameters.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.restricted.grok.ShelvesForBookLegacyImpl;
import java.util.Map;

/**
 * GET of the legacy web path shelf/for_book.xml, through KCA's web view proxy, read into ShelvesForBookLegacyImpl.
 */
public class GetShelvesForBookLegacyWebViewRequest extends GetWebViewRequest {

    private final String bookId;

    public GetShelvesForBookLegacyWebViewRequest(String bookId) {
        // The legacy path goes to the base class through super, and this class supplies no URL key
        // of its own.
        super("shelf/for_book.xml");
        this.bookId = bookId;
    }

    @Override
    public String getHttpRequestMethod() {
        return "GET";
    }

    @Override
    public RequestMetric getMetric() {
        return RequestMetric.GET_SHELVES_FOR_BOOK_LEGACY_WEB_VIEW;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return ShelvesForBookLegacyImpl.class;
    }

    @Override
    public Map<String, String> getUrlParameters() {
        Map<String, String> parameters = super.getUrlParameters();
        parameters.putAll(params("book_id", bookId));
        return parameters;
    }
}
