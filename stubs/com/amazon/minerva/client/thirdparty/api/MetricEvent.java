// Stand-in for the Minerva metrics client's (Amazon, not served) MetricEvent: key/values of one event for a schema.
package com.amazon.minerva.client.thirdparty.api;

import com.amazon.minerva.client.thirdparty.metric.TypedValue;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class MetricEvent {
    private final String groupId;
    private final String schemaId;
    private final Map<String, TypedValue<?>> values = new LinkedHashMap<>();
    private final Set<Predefined> predefined = EnumSet.noneOf(Predefined.class);

    public MetricEvent(String groupId, String schemaId) {
        this.groupId = groupId;
        this.schemaId = schemaId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getSchemaId() {
        return schemaId;
    }

    public String l() {
        return schemaId;
    }

    /** Asks the client to fill in a predefined field. */
    public void d(Predefined field) {
        predefined.add(field);
    }

    public Set<Predefined> getPredefined() {
        return Collections.unmodifiableSet(predefined);
    }

    /** Adds a string value. */
    public void e(String key, String value) {
        values.put(key, new TypedValue<>(value));
    }

    /** Adds a long value. */
    public void c(String key, long value) {
        values.put(key, new TypedValue<>(value));
    }

    /** The key/values added so far. */
    public Map<String, TypedValue<?>> h() {
        return getKeyValuePairs();
    }

    public Map<String, TypedValue<?>> getKeyValuePairs() {
        return Collections.unmodifiableMap(values);
    }
}
