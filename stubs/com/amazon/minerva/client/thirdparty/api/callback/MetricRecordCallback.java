// Stand-in for the Minerva metrics client's (Amazon, not served) MetricRecordCallback.
package com.amazon.minerva.client.thirdparty.api.callback;

import com.amazon.minerva.client.thirdparty.api.MetricEvent;

public interface MetricRecordCallback {
    void onRecord(MetricRecordStatus status, MetricEvent event);
}
