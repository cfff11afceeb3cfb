/*
 * Describes one read-only request for the books on one shelf of a profile, read into
 * BooksOnShelfLegacy. The path is handed to the GetWebViewRequest constructor instead of coming
 * from a URL key. getUrlParameters adds the profile, shelf, page, sort and order values to
 * whatever map the base class returns.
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
public class GetBooksOnShelfLegacy extends GetWebViewRequest {

    private final String profileId;
    private final String shelfName;
    private final String pageToken;
    /**
     * May be null; getUrlParameters checks it before calling getServerValue.
     */
    private final ShelfSortOption sort;
    private final ShelfSortOrder order;

    public GetBooksOnShelfLegacy(String profileId, String shelfName, String pageToken, ShelfSortOption sort, ShelfSortOrder order) {
        // Path given to GetWebViewRequest; this class does not override getURLKey.
        super("review/list.xml");
        this.profileId = profileId;
        this.shelfName = shelfName;
        this.pageToken = pageToken;
        this.sort = sort;
        this.order = order;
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
        // Starts from the base class's map and adds to it, so the base entries survive unless a
        // key here has the same name, in which case putAll replaces it. The returned map must
        // therefore accept additions.
        Map<String, String> parameters = super.getUrlParameters();
        // sort and order become their server values only when non-null, so an unset sort or order
        // passes null instead of throwing a NullPointerException.
        parameters.putAll(params("id", profileId, "shelf", shelfName, "page", pageToken, "sort", sort != null ? sort.getServerValue() : null, "order", order != null ? order.getServerValue() : null));
        return parameters;
    }

    public String getShelfName() {
        return shelfName;
    }
}
