package paging;

import java.util.List;

/**
 * One loaded page of a paged list: its items, and the token that asks for the page after it
 * (null when this is the last page).
 */
public class PageData<T> {
    private final List<T> items;
    private final String nextPageToken;

    public PageData(List<T> items, String nextPageToken) {
        this.items = items;
        this.nextPageToken = nextPageToken;
    }

    public List<T> getItems() {
        return items;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    /** The token of the page after this one, as callers that page by "start after" read it. */
    public String getStartAfter() {
        return nextPageToken;
    }
}
