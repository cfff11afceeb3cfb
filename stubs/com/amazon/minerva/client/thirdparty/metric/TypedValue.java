// Stand-in for the Minerva metrics client's (Amazon, not served) TypedValue: one value of an event; c() is the value as text, b() as stored.
package com.amazon.minerva.client.thirdparty.metric;

public final class TypedValue<T> {
    private final T value;

    public TypedValue(T value) {
        this.value = value;
    }

    /** The value as text. */
    public String c() {
        return value == null ? null : String.valueOf(value);
    }

    /** The value as stored. */
    public T b() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
