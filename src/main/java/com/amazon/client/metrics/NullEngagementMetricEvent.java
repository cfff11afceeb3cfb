/*
 * Stands in for an engagement event whose data is discarded: every mutator does nothing and the
 * queries report no data points, so code holding one can call it freely without anything being
 * recorded.
 */
package com.amazon.client.metrics;

import java.util.Collections;
import java.util.List;

/**
 * An EngagementMetricEvent implementation that ignores all data and records nothing.
 */
class NullEngagementMetricEvent extends EngagementMetricEvent {
    private static final String NULL_REQUEST_ID = "";

    NullEngagementMetricEvent(String program, String source, String requestId, String sessionId) {
        super(program, source, requestId, sessionId);
    }

    @Override
    public String getRequestId() {
        // Returns the fixed constant, not the requestId passed to the constructor.
        return NULL_REQUEST_ID;
    }

    @Override
    public void addString(String key, String value) {
        // no impl
    }

    @Override
    public void appendString(String key, String value) {
        // no impl
    }

    @Override
    public void removeString(String key) {
        // no impl
    }

    @Override
    public void clear() {
        // no impl
    }

    @Override
    public List<DataPoint> getAsDataPoints() {
        // Always empty, matching hasDataPoints returning false.
        return Collections.emptyList();
    }

    /**
     * Declares MetricsException to match the overridden signature but never throws it.
     */
    @Override
    public void addDataPoint(DataPoint dataPoint) throws MetricsException {
        // no impl
    }

    @Override
    public void addDataPoints(List<DataPoint> dataPoints) throws MetricsException {
        // no impl
    }

    @Override
    public boolean hasDataPoints() {
        return false;
    }
}
