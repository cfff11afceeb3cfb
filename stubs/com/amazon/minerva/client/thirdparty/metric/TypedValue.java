// Stand-in for the Minerva metrics client's (Amazon, not served) TypedValue: one value of an event; c() is the value.
package com.amazon.minerva.client.thirdparty.metric;

public final class TypedValue<T> {
    private final T value;

    public TypedValue(T value) {
        this.value = value;
    }

    public T c() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
