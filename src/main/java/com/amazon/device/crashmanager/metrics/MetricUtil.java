/*
 * Wraps a metrics client to build, fill and record crash events. Callers get an event from
 * getCrash3PMetricEvent or getAggregatedCrash3PMetricEvent, which fix the group id and schema and
 * attach four predefined fields. They then add values through the add methods, pass the event to
 * the matching record method, and call shutdown when done. Every add and record method ignores a
 * null event, and record and shutdown do nothing when the client is null.
 */
package com.amazon.device.crashmanager.metrics;

import com.amazon.minerva.client.thirdparty.api.AggregatedMetricEvent;
import com.amazon.minerva.client.thirdparty.api.AggregationType;
import com.amazon.minerva.client.thirdparty.api.AmazonMinerva;
import com.amazon.minerva.client.thirdparty.api.MetricEvent;
import com.amazon.minerva.client.thirdparty.api.Predefined;

public class MetricUtil
{
  private static final String CRASH_3P_SCHEMA = "okqt/2/06330400";
  private static final String METRIC_GROUP_ID = "xm76ellv";
  private final AmazonMinerva mAmazonMinerva;

  public MetricUtil(AmazonMinerva amazonMinerva)
  {
    this.mAmazonMinerva = amazonMinerva;
  }

  /**
   * Builds the aggregated variant with the same group id and the same four predefined fields as
   * getMetricEvent, so the two must be changed together.
   */
  private AggregatedMetricEvent getAggregatedMetricEvent(String schema)
  {
    // The literal equals METRIC_GROUP_ID, so changing that constant alone does not change the
    // events built here or in getMetricEvent.
    AggregatedMetricEvent event = new AggregatedMetricEvent("xm76ellv", schema);
    event.d(Predefined.COUNTRY_OF_RESIDENCE);
    event.d(Predefined.DEVICE_TYPE);
    event.d(Predefined.SOFTWARE_VERSION);
    event.d(Predefined.PLATFORM);
    return event;
  }

  private MetricEvent getMetricEvent(String schema)
  {
    MetricEvent event = new MetricEvent("xm76ellv", schema);
    event.d(Predefined.COUNTRY_OF_RESIDENCE);
    event.d(Predefined.DEVICE_TYPE);
    event.d(Predefined.SOFTWARE_VERSION);
    event.d(Predefined.PLATFORM);
    return event;
  }

  public void addAggregatedLong(AggregatedMetricEvent event, String key, long value, AggregationType type)
  {
    if (event != null)
      event.o(key, value, type);
  }

  public void addAggregatedString(AggregatedMetricEvent event, String key, String value)
  {
    if (event != null)
      event.e(key, value);
  }

  public void addLong(MetricEvent event, String key, long value)
  {
    if (event != null)
      event.c(key, value);
  }

  public void addString(MetricEvent event, String key, String value)
  {
    if (event != null)
      event.e(key, value);
  }

  public AggregatedMetricEvent getAggregatedCrash3PMetricEvent()
  {
    // The literal equals CRASH_3P_SCHEMA, and getCrash3PMetricEvent repeats it, so a schema change
    // must edit both calls.
    return getAggregatedMetricEvent("okqt/2/06330400");
  }

  public MetricEvent getCrash3PMetricEvent()
  {
    return getMetricEvent("okqt/2/06330400");
  }

  /**
   * With no client the event is simply dropped, and nothing is kept for later.
   */
  public void recordAggregatedMetric(AggregatedMetricEvent event)
  {
    if ((this.mAmazonMinerva != null) && (event != null))
      this.mAmazonMinerva.b(event);
  }

  public void recordMetric(MetricEvent event)
  {
    if ((this.mAmazonMinerva != null) && (event != null))
      this.mAmazonMinerva.b(event);
  }

  public void shutdown()
  {
    if (this.mAmazonMinerva != null)
      this.mAmazonMinerva.shutdown();
  }
}
