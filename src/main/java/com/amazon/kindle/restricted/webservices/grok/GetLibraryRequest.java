/*
 * Fetches a library page by page, optionally limited to certain shelves. The constructor fixes the
 * library value, which setUrlVariables reduces with GrokResourceUtils.parseIdFromURI. The shelves
 * list is set separately with setShelves. getUrlParameters hands that list to params under shelves
 * and merges it into the PagedRequest parameters.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Library;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * GET cmd.grok.getLibrary (libraries/$LIBRARYID), read into Library.
 */
public class GetLibraryRequest extends PagedRequest {
    private static final String URL_KEY = "cmd.grok.getLibrary";

    private final String libraryId;
    /**
     * Null until setShelves is called. setShelves stores the caller's list reference, so changes
     * the caller makes to that list later show up in getUrlParameters.
     */
    private List<String> shelves;

    public GetLibraryRequest(String libraryId) {
        this.libraryId = libraryId;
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
        return RequestMetric.GET_LIBRARY;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return Library.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "LIBRARYID", GrokResourceUtils.parseIdFromURI(libraryId));
    }

    @Override
    public Map<String, String> getUrlParameters() {
        Map<String, String> parameters = super.getUrlParameters();
        // Uses the params overload that takes a List, so the whole shelves list goes under a
        // single shelves key.
        parameters.putAll(params("shelves", shelves));
        return parameters;
    }

    public void setShelves(List<String> shelves) {
        this.shelves = shelves;
    }

    /**
     * Returns the stored reference itself, not a copy.
     */
    public List<String> getShelves() {
        return shelves;
    }
}
