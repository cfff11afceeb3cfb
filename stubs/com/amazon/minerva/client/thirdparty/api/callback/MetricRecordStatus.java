// Stand-in for the Minerva metrics client's (Amazon, not served) MetricRecordStatus.
package com.amazon.minerva.client.thirdparty.api.callback;

public enum MetricRecordStatus {
    SUCCESS,
    THROTTLED,
    SAMPLED,
    INVALID_METRIC_EVENT
}
