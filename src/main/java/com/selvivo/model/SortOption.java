/*
 * Entries are fixed at construction and read only through four getters; the SortOrder from
 * getDefaultSortOrder prints as the API's order letter, so ORDERED starts as "position" with "a".
 */
package com.selvivo.model;

/**
 * The fields a shelf can be sorted by: the API's sort value, the label shown for it (and a short
 * one for buttons), and the order that field sorts in first.
 */
public enum SortOption {
    /**
     * ORDERED sorts by the server's position field, so its label differs from its server value.
     */
    ORDERED("position", "Ordered", "Ordered", SortOrder.ASC),
    TITLE("title", "Title", "Title", SortOrder.ASC),
    AUTHOR("author", "Author", "Author", SortOrder.ASC),
    /**
     * Ratings, counts and dates start descending, highest or newest first; the text fields and
     * CONDITION start ascending.
     */
    RATING("rating", "My rating", "Rating", SortOrder.DESC),
    AVG_RATING("avg_rating", "Average rating", "Avg rating", SortOrder.DESC),
    /**
     * Short labels write "number of" as "#", as in "# ratings".
     */
    NUM_RATINGS("num_ratings", "Number of ratings", "# ratings", SortOrder.DESC),
    NUM_PAGES("num_pages", "Number of pages", "# pages", SortOrder.DESC),
    DATE_PUB("date_pub", "Date published", "Published", SortOrder.DESC),
    DATE_ADDED("date_added", "Date added", "Added", SortOrder.DESC),
    DATE_STARTED("date_started", "Date started", "Started", SortOrder.DESC),
    DATE_READ("date_read", "Date read", "Read", SortOrder.DESC),
    DATE_UPDATED("date_updated", "Date updated", "Updated", SortOrder.DESC),
    REVIEW("review", "Review", "Review", SortOrder.DESC),
    AVAILABLE_FOR_SWAP("available_for_swap", "Available for swap", "Swap", SortOrder.DESC),
    CONDITION("condition", "Condition", "Condition", SortOrder.ASC);

    /**
     * Only serverValue goes to the API; userValue and userValueShort are display text, so changing
     * a label leaves getServerValue unchanged.
     */
    private final String serverValue;
    private final String userValue;
    private final String userValueShort;
    private final SortOrder defaultSortOrder;

    SortOption(String serverValue, String userValue, String userValueShort, SortOrder defaultSortOrder) {
        this.serverValue = serverValue;
        this.userValue = userValue;
        this.userValueShort = userValueShort;
        this.defaultSortOrder = defaultSortOrder;
    }

    public String getServerValue() { return serverValue; }
    public String getUserValue() { return userValue; }
    public String getUserValueShort() { return userValueShort; }
    public SortOrder getDefaultSortOrder() { return defaultSortOrder; }
}
