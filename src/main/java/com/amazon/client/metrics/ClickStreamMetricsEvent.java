package com.amazon.client.metrics;

import com.amazon.client.metrics.clickstream.ECommerceInfo;
import com.amazon.client.metrics.clickstream.GenericClickStreamMetricEvent;
import com.amazon.client.metrics.clickstream.ImpressionTrackingData;
import com.amazon.client.metrics.clickstream.UsageInfo;
import com.amazon.fireos.sdk.annotations.FireOsSdk;

/*
 * Contract for clickstream metrics events.
 * @see GenericClickStreamMetricEvent
 */
public interface ClickStreamMetricsEvent extends GenericClickStreamMetricEvent {

    /**
     * Sets the ECommerceInfo object of this metrics event.
     * 
     * @param eci Carries user feedback like AddToCart, PlaceOrder.
     */
    @FireOsSdk
    void setECommerceInfo(ECommerceInfo eci);
    
    /**
     * Sets the {@link UsageInfo} object of this metrics event.
     * 
     * @param usageInfo the usage information
     */
    @FireOsSdk
    void setUsageInfo(UsageInfo usageInfo);

    /**
     * This API is deprecated. Please avoid usage of this API.
     * @param iti Any Impression Tracking Data.
     */
    @Deprecated
    void setImpressionTrackingData(ImpressionTrackingData iti);
}
