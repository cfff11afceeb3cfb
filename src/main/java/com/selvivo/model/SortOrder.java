package com.selvivo.model;

/**
 * Ascending or descending; toString gives the value the API's order parameter takes.
 */
public enum SortOrder {
    ASC("a"),
    DESC("d");

    private final String serverValue;

    SortOrder(String serverValue) {
        this.serverValue = serverValue;
    }

    @Override
    public String toString() {
        return serverValue;
    }
}
