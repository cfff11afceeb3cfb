/*
 * Describes one read-only shelf listing request through the web-view path, read into
 * BooksOnShelfLegacy. Unlike GetBooksOnShelfLegacy, it also sends an API key and a page size. The
 * base class supplies the starting parameter map, and this class merges its seven values into it.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.BooksOnShelfLegacy;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.restricted.grok.ShelfSortOption;
import com.amazon.kindle.restricted.grok.ShelfSortOrder;
import java.util.Map;

/**
 * GET of the legacy web path review/list.xml, through KCA's web view proxy, read into BooksOnShelfLegacy.
 */
public class GetBooksOnShelfLegacyRequest extends GetWebViewRequest {

    /**
     * Sent as the "key" query parameter; the class does nothing else with it.
     */
    private final String apiKey;
    private final String profileId;
    private final String shelfName;
    private final String pageToken;
    private final ShelfSortOption sort;
    private final ShelfSortOrder order;
    /**
     * A primitive int, so "per_page" is handed to params on every request, 0 included.
     */
    private final int perPage;

    public GetBooksOnShelfLegacyRequest(String apiKey, String profileId, String shelfName, String pageToken, ShelfSortOption sort, ShelfSortOrder order, int perPage) {
        // This path replaces a URL key; the class does not override getURLKey.
        super("review/list.xml");
        this.apiKey = apiKey;
        this.profileId = profileId;
        this.shelfName = shelfName;
        this.pageToken = pageToken;
        this.sort = sort;
        this.order = order;
        this.perPage = perPage;
    }

    @Override
    public String getHttpRequestMethod() {
        return "GET";
    }

    @Override
    public RequestMetric getMetric() {
        return RequestMetric.GET_BOOKS_ON_SHELF_LEGACY;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return BooksOnShelfLegacy.class;
    }

    @Override
    public Map<String, String> getUrlParameters() {
        Map<String, String> parameters = super.getUrlParameters();
        // Pairs go in the order key, id, shelf, page, sort, order, per_page. sort and order are
        // null-checked before getServerValue, so leaving either unset yields null rather than an
        // exception. putAll overwrites any base entry with the same name.
        parameters.putAll(params("key", apiKey, "id", profileId, "shelf", shelfName, "page", pageToken, "sort", sort != null ? sort.getServerValue() : null, "order", order != null ? order.getServerValue() : null, "per_page", perPage));
        return parameters;
    }

    public String getShelfName() {
        return shelfName;
    }
}
