// Stand-in for the Minerva metrics client's (Amazon, not served) AmazonMinervaV2 client.
package com.amazon.minerva.client.thirdparty.api;

import com.amazon.minerva.client.thirdparty.api.callback.MetricRecordCallback;

public interface AmazonMinervaV2 {
    /** Records an event; the callback hears how it went. */
    void a(MetricEvent event, MetricRecordCallback callback);

    void flush();
}
