/*
 * Carries one metric event as Ion values: kind, source, timestamp, payload and an attribute
 * struct, all fixed by the constructor, plus a tag and count that are filled in later through
 * setters.
 */
package com.amazon.minerva.client.thirdparty.metric;

import com.amazon.ion.IonString;
import com.amazon.ion.IonStruct;
import com.amazon.ion.IonSymbol;
import com.amazon.ion.IonTimestamp;

import java.util.Objects;

/**
 * Ion metric event data object
 */
public class IonMetricEvent {
    private IonTimestamp timestamp;
    private IonStruct attributes;
    private IonString payload;
    private IonSymbol kind;
    private IonSymbol source;
    private String tag;
    /**
     * Stays 0, and tag stays null, until the matching setter is called.
     */
    private long count;


    /**
     * No argument is checked; null fields are allowed, and equals treats two nulls in the same
     * field as equal through Objects.equals.
     */
    public IonMetricEvent(IonSymbol kind, IonSymbol source, IonTimestamp timestamp, IonString payload, IonStruct attributes) {
        this.kind = kind;
        this.source = source;
        this.timestamp = timestamp;
        this.payload = payload;
        this.attributes = attributes;
    }

    public IonTimestamp getTimestamp() {
        return timestamp;
    }

    public IonStruct getAttributes() {
        return attributes;
    }

    public IonString getPayload() {
        return payload;
    }

    public IonSymbol getKind() {
        return kind;
    }

    public IonSymbol getSource() {
        return source;
    }

    /**
     * Tag and count are left out, so events that differ only in those compare equal. hashCode
     * uses the same fields to match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance is never equal to an
        // instance of a subclass.
        if (o == null || getClass() != o.getClass())
            return false;
        IonMetricEvent that = (IonMetricEvent) o;
        return Objects.equals(kind, that.kind) &&
                Objects.equals(source,that.source) &&
                Objects.equals(timestamp, that.timestamp) &&
                Objects.equals(payload, that.payload) && Objects.equals(attributes, that.attributes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(kind, source, timestamp, payload, attributes);
    }

    public String getTag() {
        return tag;
    }


    public long getCount() {
        return count;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Since neither tag nor count feeds hashCode, setting them on an event already used as a
     * HashMap key or HashSet member leaves lookups working.
     */
    public void setCount(long count) {
        this.count = count;
    }
}
