package com.selvivo.util;

import java.util.List;

/**
 * A page of results together with the token to request the next page.
 */
public class Paginated<T> {
    private final List<T> list;

    /**
     * Nullable field for determining whether this is the last page
     */
    private final String nextPageStartAfter;

    public Paginated(List<T> list, String nextPageStartAfter) {
        // A null list is rejected here, so getList never returns null; an empty page is allowed.
        if (list == null) {
            throw new IllegalArgumentException("list should never be null");
        }
        this.list = list;
        // An empty token is treated the same as null, so callers only need a null check to detect
        // the last page.
        if (nextPageStartAfter == null || nextPageStartAfter.isEmpty()) {
            // Normalize an empty token to null.
            this.nextPageStartAfter = null;
        } else {
            this.nextPageStartAfter = nextPageStartAfter;
        }
    }

    public List<T> getList() {
        return list;
    }

    /**
     * @return null if it is the last page
     */
    public String getNextPageStartAfter() {
        return nextPageStartAfter;
    }
}
