/*
 * Maps latency metrics to their events in insertion order. When a put pushes the size past the
 * limit, it logs an error and evicts the oldest entry.
 */
package com.selvivo.kindle.analytics;

import com.amazon.client.metrics.thirdparty.MetricEvent;
import com.selvivo.android.log.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class InstrumentedHashMap extends LinkedHashMap<LatencyMetric, MetricEvent> {

    private final int maxSize;
    private static final Log LOG = new Log("GR.InstrumentedHashMap");

    public InstrumentedHashMap(int initialCapacity) {
        // Sets only the size limit, not the map's capacity.
        this.maxSize = initialCapacity;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<LatencyMetric, MetricEvent> eldest) {
        if (this.size() > maxSize) {
            LOG.e("InstrumentedHashMap exceeded the allocated size " + this.size());
        }
        return this.size() > maxSize;
    }
}
