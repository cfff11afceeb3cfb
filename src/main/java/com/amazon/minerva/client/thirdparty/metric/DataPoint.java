/*
 * Immutable record of a metric's name, ValueType and value held as a string; nothing is checked
 * for null, and fields are only read after construction.
 */
package com.amazon.minerva.client.thirdparty.metric;

public class DataPoint {
    private final String name;
    private final ValueType type;
    private final String value;

    public DataPoint(String name, ValueType type, String value) {
        this.name = name;
        this.type = type;
        this.value = value;
    }

    public String getName() {
        return this.name;
    }

    public ValueType getType() {
        return this.type;
    }

    public String getValue() {
        return this.value;
    }
}
