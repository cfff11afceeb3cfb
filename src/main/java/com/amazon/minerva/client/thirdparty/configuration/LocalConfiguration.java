/*
 * Wraps one string fixed at construction, with no setter, and returns it unchanged from
 * getLocalValue.
 */
package com.amazon.minerva.client.thirdparty.configuration;

public class LocalConfiguration {

    private String localValue;

    public LocalConfiguration(final String localVal) {
        localValue = localVal;
    }

    public String getLocalValue() {
        return localValue;
    }

}
