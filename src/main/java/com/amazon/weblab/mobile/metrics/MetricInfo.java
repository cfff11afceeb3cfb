/*
 * Aggregates values for one metric into an event that is created on first use, tagged with client
 * type, region and originator, and later handed to the client by flush. Recording happens under a
 * per-instance lock. A static contention event shared by every instance samples how many threads
 * were queued on that lock, and flush sends it only when a nonzero sample was seen. Callers poll
 * shouldFlush to learn when the pending event is old enough to send.
 */
package com.amazon.weblab.mobile.metrics;

import com.amazon.minerva.client.thirdparty.api.AggregatedMetricEvent;
import com.amazon.minerva.client.thirdparty.api.AggregationType;
import com.amazon.minerva.client.thirdparty.api.AmazonMinerva;
import com.amazon.minerva.client.thirdparty.api.MetricEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class MetricInfo {
    /**
     * Maps each metric to the code used when building its events; a metric with no entry yields a
     * null code.
     */
    private static Map metricCodes = new HashMap<Metrics, String>();
    private static AggregatedMetricEvent lockContentionEvent;
    /**
     * lockContentionEvent and hasContention are static and shared by every instance, and are
     * guarded by contentionLock.
     */
    private static boolean hasContention;
    private static final Object contentionLock = new Object();
    
    static {
        metricCodes.put(Metrics.WMCInitializationTime, "ofaa/2/02330400");
        metricCodes.put(Metrics.WMCGetTreatmentAssignmentsInvokeTime, "d5h4/2/02330400");
        metricCodes.put(Metrics.WMCGetTreatmentAssignmentsFailure, "d1jf/2/01330400");
        metricCodes.put(Metrics.WMCRecordTriggerInvokeTime, "bj6i/2/02330400");
        metricCodes.put(Metrics.WMCRecordTriggerFailure, "c8gz/2/02330400");
        metricCodes.put(Metrics.WMCLockContention, "iy52/2/03330400");
    }
    
    private AmazonMinerva client;
    private String region;
    private String originator;
    private AggregatedMetricEvent event;
    private final Metrics metric;
    /**
     * Time in nanoseconds when the current event was created, used by shouldFlush to measure its
     * age.
     */
    private long startTime;
    /**
     * Guards event and startTime; its queue of waiting threads is what the contention metric
     * samples.
     */
    private final ReentrantLock lock = new ReentrantLock();
    
    public MetricInfo(final Metrics metric, AmazonMinerva client, String region, String originator) {
        this.metric = metric;   
        this.region = region;
        this.client = client;
        this.originator = originator;
        this.event = null;
    }
    
    private void addCommonDimensions(MetricEvent event) {
        event.e(MobileWeblabMetric.ClientType.class.getSimpleName(), MobileWeblabMetric.ClientType.Droid.name());
        event.e("Region", region);
        event.e("Originator", originator);
    }
    
    /**
     * Runs only with lock held, so the lock is taken before contentionLock, the same order flush
     * uses. A flushed event is rebuilt here, which also restarts the 30 second age clock.
     */
    private void ensureEvents() {
        if(event == null) {
            startTime = System.nanoTime();
            event = new AggregatedMetricEvent("y0p7gwcf", (String) metricCodes.get(metric));
            addCommonDimensions(event);
        }
        synchronized(contentionLock) {
            if(lockContentionEvent == null) {
                lockContentionEvent = new AggregatedMetricEvent("y0p7gwcf", (String) metricCodes.get(Metrics.WMCLockContention));
                addCommonDimensions(lockContentionEvent);
            }
            
            // Counts threads blocked on this instance's lock right now; zero samples are not
            // recorded, so an uncontended run never sets hasContention.
            int queueLen = lock.getQueueLength();
            if(queueLen > 0) {
                hasContention = true;
                lockContentionEvent.o(Metrics.WMCLockContention.toString(), queueLen, AggregationType.SIMPLE_AVG);
            }
        }
    }
    
    public void recordAverage(double value, AggregationType type) {
        lock.lock();
        try {
            ensureEvents();
            event.n(metric.toString(), value, type);
        } finally {
            lock.unlock();
        }
    }
    
    public void recordSum(long value, AggregationType type) {
        lock.lock();
        try {
            ensureEvents();
            event.o(metric.toString(), value, type);
        } finally {
            lock.unlock();
        }
    }
    
    /**
     * Skips aggregation and the lock, sending one value at once in its own event.
     */
    public void sendSingle(double value) {
        MetricEvent e = new MetricEvent("y0p7gwcf", (String) metricCodes.get(metric));
        addCommonDimensions(e);
        e.b(metric.toString(), value);
        client.b(e);
    }
    
    /**
     * Events are detached under the locks and sent after they are released, so recorders are not
     * kept waiting on the client.
     */
    public void flush() {
        AggregatedMetricEvent currentEvent;
        AggregatedMetricEvent currentLockEvent = null;
        lock.lock();
        try {
            currentEvent = event;
            event = null;
            synchronized(contentionLock) {
                if(hasContention) {
                    hasContention = false;
                    // Without contention the shared event is kept and keeps gathering samples for
                    // a later flush.
                    currentLockEvent = lockContentionEvent;
                    lockContentionEvent = null;
                }
            }
        } finally {
            lock.unlock();
        }

        if(currentEvent != null) {
            client.b(currentEvent);
        }
        if(currentLockEvent != null) {
            client.b(currentLockEvent);
        }
    }
    
    /**
     * With a pending event, forced returns true at once; otherwise an event created 31 seconds ago
     * returns true and one exactly 30 seconds old returns false.
     */
    public boolean shouldFlush(boolean forced) {
        if(event == null) {
            return false;
        } else if(forced) {
            return true;
        }
        long elapsedTime = System.nanoTime() - startTime;
        return elapsedTime > TimeUnit.NANOSECONDS.convert(30, TimeUnit.SECONDS);
    }
}
