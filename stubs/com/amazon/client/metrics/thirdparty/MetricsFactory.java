// Stand-in for Amazon client metrics' (third-party flavour, not served) MetricsFactory.
package com.amazon.client.metrics.thirdparty;

public interface MetricsFactory {
    MetricEvent createMetricEvent(String program, String source);

    ClickStreamMetricsEvent createClickStreamMetricEvent(String program, String source);

    void record(MetricEvent event);

    void record(MetricEvent event, Priority priority);

    void record(MetricEvent event, Priority priority, Channel channel);

    String getSessionID();

    /** Same as createClickStreamMetricEvent. */
    default ClickStreamMetricsEvent b(String program, String source) {
        return createClickStreamMetricEvent(program, source);
    }

    /** Same as record(event, priority, channel). */
    default void a(MetricEvent event, Priority priority, Channel channel) {
        record(event, priority, channel);
    }
}
