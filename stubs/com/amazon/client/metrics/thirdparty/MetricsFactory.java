// Stand-in for Amazon client metrics' (third-party flavour, not served) MetricsFactory.
package com.amazon.client.metrics.thirdparty;

public interface MetricsFactory {
    MetricEvent createMetricEvent(String program, String source);

    ClickStreamMetricsEvent createClickStreamMetricEvent(String program, String source);

    void record(MetricEvent event);

    void record(MetricEvent event, Priority priority);

    void record(MetricEvent event, Priority priority, Channel channel);

    String getSessionID();
}
