package com.amazon.weblab.mobile.metrics;

/**
 * Contract for recording counts and timings, optionally aggregated, per Metrics value.
 */
public interface IMobileWeblabMetricClient {    
    void recordCount(Metrics metric, int count);
    
    void recordTime(Metrics metric, double elapsed, boolean aggregate);
}
