package com.selvivo.android.tracking;

/**
 * Defines a header field which will be tracked as part of each server
 * request and reported as a named value pair.
 *
 * The header value will not change
 */
public class StaticHeaderField extends HeaderField {
    /**
     * The value is set once at construction.
     */
    private String mValue;

    public StaticHeaderField(String name, String value) {
        super(name);
        mValue = value;
    }

    @Override
    public String getValue() {
        return mValue;
    }
}
