package com.amazon.kindle.restricted.grok;

/**
 * The direction of a shelf sort, with the name KCA takes in the "order" parameter.
 */
public enum ShelfSortOrder {
    ASC("a"),
    DESC("d");

    private final String serverValue;

    ShelfSortOrder(String serverValue) {
        this.serverValue = serverValue;
    }

    public String getServerValue() {
        return serverValue;
    }
}
