package com.amazon.raltetra.mobile.metrics;

public interface IMobileRaltetraMetricClient {    
    void recordCount(Metrics metric, int count);
    
    /**
     * Callers pass the elapsed time in nanoseconds.
     */
    void recordTime(Metrics metric, double elapsed, boolean aggregate);
}
