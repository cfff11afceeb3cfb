package com.selvivo.android.tracking;

/**
 * Defines a header field which will be tracked as part of each api request
 * and reported to the server.
 */
public abstract class HeaderField {
    /**
     * The name is fixed at construction. Only the value may change between requests.
     */
    private String mName;

    public HeaderField(String name) {
        mName = name;
    }

    /**
     * Returns the header field name. The name should follow HTTP specifications
     * so that they don't conflict with existing request headers.
     */
    public String getName() {
        return mName;
    }

    /**
     * Returns the current header field value. This value will change over time.
     */
    public abstract String getValue();
}
