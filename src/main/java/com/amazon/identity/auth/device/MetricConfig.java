package com.amazon.identity.auth.device;

/**
 * A config class that defines metric stream config
 */
public interface MetricConfig {

    /**
     * Stream used by ThirdPartyMetricEvent.
     */
    String getStreamName();

    /**
     * Stream used by PlatformMetricEvent.
     */
    String getAltStreamName();

    boolean isCountersEnabled();

    String getGroupId();

}
