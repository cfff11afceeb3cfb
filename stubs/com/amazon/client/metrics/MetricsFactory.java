// Stand-in for Amazon client metrics' (Fire OS flavour, not served; the tree holds only parts of it) MetricsFactory.
package com.amazon.client.metrics;

public interface MetricsFactory {
    MetricEvent createMetricEvent(String program, String source);

    void record(MetricEvent event);

    void record(MetricEvent event, Priority priority, Channel channel);

    String getSessionID();
}
