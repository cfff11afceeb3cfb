/*
 * Keeps the page size and start token shared by paged requests and turns them into the limit and
 * start_after query parameters. Subclasses add their own entries to the map this returns.
 */
package com.amazon.kindle.restricted.webservices.grok;

import java.util.Map;

/**
 * A request for one page of a collection: it sends the page size as "limit" and the token of the
 * page to start after (the previous page's next_page_token) as "start_after".
 */
public abstract class PagedRequest extends GrokServiceRequest {
    /**
     * An Integer, so that null means no limit is sent. Every size setter below writes this same
     * field, so the last call wins.
     */
    private Integer limit;
    /**
     * All the token setters below write this field, and the last one called is what goes out.
     */
    private String startAfter;

    protected PagedRequest() {
    }

    protected PagedRequest(Integer limit, String startAfter) {
        this.limit = limit;
        this.startAfter = startAfter;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPageSize(int pageSize) {
        this.limit = pageSize;
    }

    public void setMaxItems(int maxItems) {
        this.limit = maxItems;
    }

    public void setPageLimit(int pageLimit) {
        this.limit = pageLimit;
    }

    public String getStartAfter() {
        return startAfter;
    }

    public void setStartAfter(String startAfter) {
        this.startAfter = startAfter;
    }

    public void setPageToken(String pageToken) {
        this.startAfter = pageToken;
    }

    public void setNextPageToken(String nextPageToken) {
        this.startAfter = nextPageToken;
    }

    public void setPaginationToken(String paginationToken) {
        this.startAfter = paginationToken;
    }

    public void setPageKey(String pageKey) {
        this.startAfter = pageKey;
    }

    public void setPageAfterToken(String pageAfterToken) {
        this.startAfter = pageAfterToken;
    }

    @Override
    public Map<String, String> getUrlParameters() {
        // Returns a fresh map on each call. Nulls are dropped, so limit 20 with no token gives
        // just limit=20.
        return params("limit", limit, "start_after", startAfter);
    }
}
