/*
 * Describes one read-only request that finds a book by ASIN and reads it into BookImpl. The ASIN
 * fills the path. An optional flag decides whether the "description" query parameter carries
 * "true".
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.restricted.grok.BookImpl;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * GET cmd.grok.getBookByAsin (asins/$ASIN/book), read into BookImpl.
 */
public class GetBookByAsinRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getBookByAsin";

    private final String asin;
    /**
     * False when the one-argument constructor is used. The class has no setter for it, so it stays
     * fixed after construction.
     */
    private boolean descriptionNeeded;

    public GetBookByAsinRequest(String asin) {
        this.asin = asin;
    }

    public GetBookByAsinRequest(String asin, boolean descriptionNeeded) {
        this.asin = asin;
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
        return RequestMetric.GET_BOOK_BY_ASIN;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return BookImpl.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // The ASIN goes into the path unchanged, with no parseIdFromURI step, unlike the requests
        // keyed by book ID.
        return fillPath(url, "ASIN", asin);
    }

    @Override
    public Map<String, String> getUrlParameters() {
        // When no description is wanted, the value passed for "description" is null rather than
        // "false", so "true" is the only non-null value this parameter can get.
        return params("description", descriptionNeeded ? "true" : null);
    }
}
