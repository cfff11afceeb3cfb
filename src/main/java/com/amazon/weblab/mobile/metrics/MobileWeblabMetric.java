/*
 * Keeps one shared MetricInfo per Metrics value in a static map and routes counts and timings into
 * it. Each constructor call validates its arguments and, only while Minerva is enabled, registers
 * a MetricInfo for its metric if none exists; the record methods then look that entry up, add the
 * value, and let every registered entry flush if it is due.
 */
package com.amazon.weblab.mobile.metrics;

import com.amazon.minerva.client.thirdparty.api.AggregationType;
import com.amazon.minerva.client.thirdparty.api.AmazonMinerva;
import com.amazon.weblab.mobile.experimental.PlatformWeblabsGlobalState;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

public class MobileWeblabMetric {
	enum ClientType {
		iOS,
		Droid,
	}
	
	/**
	 * A concurrent map shared across threads, holding one MetricInfo per metric.
	 */
	private final static Map instances = new ConcurrentHashMap();
	
	private final Metrics metric;
	private final long startNanos;

	MobileWeblabMetric(final Metrics metric, 
	        final AmazonMinerva metricClient, 
	        final String devIdId, 
	        final String region) {
		
	    if(metricClient == null) {
	        throw new IllegalArgumentException("metricClient cannot be null");
	    }
        if(devIdId == null || devIdId.isEmpty()) {
            throw new IllegalArgumentException("clientIdentifier cannot be null or empty");
        }
        if(region == null || region.isEmpty()) {
            throw new IllegalArgumentException("region cannot be null or empty");
        }
		this.metric = metric;
		startNanos = System.nanoTime();

        if (PlatformWeblabsGlobalState.isMinervaEnabled()) {

            // Synchronizing makes the check and insert one step, so concurrent first calls create
            // a single MetricInfo; later calls' client, region and identifier go unused.
            synchronized (instances) {
                if(instances.get(metric) == null) {
                    instances.put(metric, new MetricInfo(metric, metricClient, region, devIdId));
                }
            }
        }
	}

	private static void flushAll(boolean forced) {
        Collection entries = instances.values();
        
        // Iterates over an array snapshot of the values rather than the live map view.
        for(MetricInfo info : (MetricInfo[])entries.toArray(new MetricInfo[] {})) {
            if(info.shouldFlush(forced)) {
                info.flush();
            }
        }
	}

	/**
	 * Adds the supplied count to the aggregated metric
	 */
	void recordCount(int count) {
		MetricInfo entry = (MetricInfo)instances.get(metric);
		// No entry exists when Minerva was disabled as the metric was first constructed, so the
		// count is dropped.
		if (entry == null) {
			return;
		}
		
		entry.recordSum(count, AggregationType.SIMPLE_SUM);
		flushAll(false);
	}

	/**
	 * Records the supplied elapsed nanoseconds as milliseconds
	 */
	void recordTime(final double elapsed, boolean aggregate) {
		// Nanoseconds to milliseconds: an elapsed of 2,500,000 gives 2.5.
		double duration = (elapsed / 1e6);
		MetricInfo entry = (MetricInfo)instances.get(metric);
		if (entry == null) {
			return;
		}
		
        // Aggregated timings feed the running average and may trigger flushes; otherwise the
        // single value is sent on its own.
        if(aggregate) {
            entry.recordAverage(duration, AggregationType.SIMPLE_AVG);
            flushAll(false);
        } else {
            entry.sendSingle(duration);
        }
	}
}
