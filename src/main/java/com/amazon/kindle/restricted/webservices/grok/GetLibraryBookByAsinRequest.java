/*
 * Looks up a library book by library ID and ASIN. The constructor keeps both values, and
 * setUrlVariables places them unchanged into LIBRARYID and ASIN. The response is read into
 * LibraryBookImpl, the same type GetLibraryBookRequest uses.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.restricted.grok.LibraryBookImpl;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getLibraryBookByAsin (libraries/$LIBRARYID/asins/$ASIN), read into LibraryBookImpl.
 */
public class GetLibraryBookByAsinRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getLibraryBookByAsin";

    private final String libraryId;
    private final String asin;

    public GetLibraryBookByAsinRequest(String libraryId, String asin) {
        this.libraryId = libraryId;
        this.asin = asin;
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
        return RequestMetric.GET_LIBRARY_BOOK_BY_ASIN;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return LibraryBookImpl.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // Unlike GetLibraryBookRequest, the library value is not run through parseIdFromURI, so it
        // is inserted exactly as passed.
        return fillPath(url, "LIBRARYID", libraryId, "ASIN", asin);
    }
}
