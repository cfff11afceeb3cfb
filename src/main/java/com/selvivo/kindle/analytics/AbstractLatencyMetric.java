/*
 * An immutable analytics event that names a latency metric, with an optional priority and a
 * required event type; getEventName returns the metric string. The constructor throws
 * NullPointerException for a null metric or type, so equals and hashCode dereference both without
 * checks and treat only priority as nullable.
 */
package com.selvivo.kindle.analytics;

abstract class AbstractLatencyMetric extends AnalyticsEvent {
    private final String metric;
    private final Priority priority;
    private final EventType type;

    AbstractLatencyMetric(
            String metric,
            Priority priority,
            EventType type) {
        if (metric == null) {
            throw new NullPointerException("Null metric");
        }
        this.metric = metric;
        this.priority = priority;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
    }

    @Override
    public String getEventName() {
        return metric;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    @Override
    public EventType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "LatencyMetric{"
                + "metric=" + metric + ", "
                + "priority=" + priority + ", "
                + "type=" + type
                + "}";
    }

    /**
     * Matches any AnalyticsEvent with the same name, priority and type, not only instances of this
     * class.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AnalyticsEvent) {
            AnalyticsEvent that = (AnalyticsEvent) o;
            return this.metric.equals(that.getEventName())
                    && (this.priority == null ? that.getPriority() == null : this.priority.equals(that.getPriority()))
                    && this.type.equals(that.getType());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in a fixed order, multiplying by 1000003 and then XOR-ing each hash; a
        // null priority contributes 0, consistent with equals treating two null priorities as
        // equal.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= metric.hashCode();
        h$ *= 1000003;
        h$ ^= (priority == null) ? 0 : priority.hashCode();
        h$ *= 1000003;
        h$ ^= type.hashCode();
        return h$;
    }
}
