package com.amazon.kindle.restricted.grok;

/**
 * What the books on a shelf are sorted by, with the name KCA takes in the "sort" parameter.
 */
public enum ShelfSortOption {
    TITLE("title"),
    AUTHOR("author"),
    AVG_RATING("avg_rating"),
    NUM_RATINGS("num_ratings"),
    DATE_PUBLISHED("date_pub"),
    PAGE_COUNT("num_pages"),
    YOUR_RATING("rating"),
    REVIEW("review"),
    DATE_ADDED("date_added"),
    DATE_STARTED("date_started"),
    DATE_READ("date_read"),
    DATE_UPDATED("date_updated"),
    ORDER("position");

    private final String serverValue;

    ShelfSortOption(String serverValue) {
        this.serverValue = serverValue;
    }

    public String getServerValue() {
        return serverValue;
    }
}
