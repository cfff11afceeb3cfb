/*
 * Describes one read-only book search read into BookSearch. It has no path variables and does not
 * override setUrlVariables, so every input travels as a query parameter. All six inputs are fixed
 * at construction.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.BookSearch;
import com.amazon.kindle.grok.GrokResource;
import java.util.Map;

/**
 * GET cmd.grok.getBookSearch (books/search), read into BookSearch.
 */
public class GetBookSearchRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getBookSearch";

    private final String query;
    private final int limit;
    private final int page;
    private final String language;
    /**
     * A primitive boolean, so include_ebooks is handed to params whether it is true or false. The
     * description flags elsewhere instead send null when unset.
     */
    private final boolean includeEbooks;
    private final String searchType;

    public GetBookSearchRequest(String query, int limit, int page, String language, boolean includeEbooks, String searchType) {
        this.query = query;
        this.limit = limit;
        this.page = page;
        this.language = language;
        this.includeEbooks = includeEbooks;
        this.searchType = searchType;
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
        return RequestMetric.GET_BOOK_SEARCH;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return BookSearch.class;
    }

    @Override
    public Map<String, String> getUrlParameters() {
        // The six values go to params as name/value pairs. For example, new
        // GetBookSearchRequest("dune", 20, 1, "en", false, null) hands it "dune", 20, 1, "en",
        // false and null. limit, page and include_ebooks always have a value; the strings may be
        // null.
        return params("q", query, "limit", limit, "page", page, "language", language, "include_ebooks", includeEbooks, "search_type", searchType);
    }
}
