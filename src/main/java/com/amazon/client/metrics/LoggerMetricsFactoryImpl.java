package com.amazon.client.metrics;

import android.os.Build;
import android.util.Log;

import com.amazon.client.metrics.internal.MLogUtils;
import com.amazon.fireos.sdk.annotations.Extends;
import com.amazon.fireos.sdk.annotations.FireOsSdk;
import com.amazon.fireos.sdk.annotations.HideImplements;

import java.util.List;

/**
 * This factory writes metrics to logcat instead of sending them to the metrics service. Operations
 * that need the service throw UnsupportedOperationException.
 */
@Extends(superClass = BaseMetricsFactoryImpl.class)
@HideImplements(interfaces = Constants.class)
public class LoggerMetricsFactoryImpl extends BaseMetricsFactoryImpl implements Constants {

    private static final String TAG = LoggerMetricsFactoryImpl.class.getSimpleName();

    /**
     * Engagement metric events cannot be created by this factory.
     *
     * @throws UnsupportedOperationException This method is designed to function with
     *             {@link AndroidMetricsFactoryImpl}.
     */
    @Override
    @FireOsSdk
    public EngagementMetricEvent createEngagementMetricEvent(final String source, final String pageType,
                                                             final String hitType, final String pageAction) {
        throw new UnsupportedOperationException(
                "This method is supported only by AndroidMetricsFactoryImpl.");
    }

    /**
     * Throws UnsupportedException because LoggerMetricsFactory does not talk to metrics service.
     */
    @Override
    @FireOsSdk
    public String getSessionID() {
        throw new UnsupportedOperationException(
                "getSessionID() is not supported because "
                        + "LoggerMetricsFactory does not make IPC calls to the metrics service.");
    }

    /**
     * Record a {@link MetricEvent} into the metrics system.
     *
     * @param event
     *            Metric event to be recorded. Each subclass of {@link MetricEvent} interface
     *            implements this event differently. The only method that all subclasses are expected
     *            to implement is {@link MetricEvent#getAsDataPoints()}.
     *
     *      <br>This method writes metrics data to logcat.
     */
    @Override
    @FireOsSdk
    public void record(final MetricEvent event, final Priority priority, final Channel channel) {
        // A null event is logged and dropped without throwing.
        if (null == event) {
            writeToDebugLog("record : Null metric event");
            return;
        }

        // This is a ClickStream event.
        if (event instanceof ClickStreamMetricsEvent
                && !((ClickStreamMetricsEvent) event).validateMetricEvent()) {
            writeToDebugLog("record : Not a valid ClickStreamMetricsEvent. "
                    + String.format("Program: %s, Source: %s", event.getProgram(), event.getSource()));
            return;
        }

        // Check the event's priority and type.
        if (Priority.CRITICAL.equals(priority) || (event instanceof EngagementMetricEvent)
                || EngagementMetricEvent.VALUE_PROGRAM.equals(event.getProgram())) {
            throw new IllegalArgumentException(
                    "record: Engagement metrics can be recorded only by AndroidMetricsFactoryImpl");
        }

        // Get the data points.
        List<DataPoint> dataPoints = null;
        // For a ConcurrentMetricEvent, reading and clearing happen in one call rather than in two
        // separate steps.
        if (event instanceof ConcurrentMetricEvent) {
            dataPoints = ((ConcurrentMetricEvent) event).getAsDataPointsAndClear();
        } else {
            // Copy the data points before clear() resets the event's state.
            dataPoints = event.getAsDataPoints();
            event.clear();
        }

        // The logged line has the form program:source:name=value;type;samples,...:HI|NR:channel.
        // For example, "P:S:c=1.0;COUNTER;1:NR:ANON", where the type text depends on DataPoint.
        // Any channel other than the three listed leaves the last field empty.
        if (null != dataPoints && !dataPoints.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            sb.append(event.getProgram());
            sb.append(":");
            sb.append(event.getSource());
            sb.append(":");
            for (int i = 0; i < dataPoints.size(); ++i) {
                if (i != 0) {
                    sb.append(",");
                }
                sb.append(dataPoints.get(i).getName());
                sb.append("=");
                sb.append(dataPoints.get(i).getValue());
                sb.append(";");
                sb.append(dataPoints.get(i).getType());
                sb.append(";");
                sb.append(dataPoints.get(i).getSamples());
            }

            sb.append(":");
            // priority is dereferenced here, so a null priority throws NullPointerException, but
            // only when the event has data points.
            if (priority.equals(Priority.HIGH)) {
                sb.append("HI");
            } else {
                sb.append("NR");
            }
            sb.append(":");

            if (Channel.ANONYMOUS.equals(channel)) {
                sb.append("ANON");
            } else if (Channel.NON_ANONYMOUS.equals(channel)) {
                sb.append("NON_ANON");
            } else if (Channel.LOCATION.equals(channel)) {
                sb.append("LOC");
            }
            MLogUtils.log(TAG, sb.toString());
        } else {
            writeToDebugLog("record : No valid data points in metrics event. "
                + String.format("Program: %s, Source: %s", event.getProgram(), event.getSource()));
        }

    }

    /**
     * This method log metrics using the provided {@link MetricEvent} data.
     * @param metricEvent {@link MetricEvent} to be recorded.
     * @param priority Priority of the event; reserved priorities are mapped to a channel.
     * <br>This method writes metrics data to logcat.
     */
    @Override
    @Deprecated
    public void record(final MetricEvent metricEvent, final Priority priority) {
        // Reserved priorities are turned into a channel plus NORMAL priority. Any other priority
        // goes to the anonymous channel unchanged.
        if (Priority.RESERVED_FOR_LOCATION_SERVICE.equals(priority)) {
            // If the priority is RESERVED_FOR_LOCATION_SERVICE, set the channel to Location channel
            // and call record with Normal priority.
            record(metricEvent, Priority.NORMAL, Channel.LOCATION);
        } else if (Priority.RESERVED_FOR_NON_ANONYMOUS_METRICS.equals(priority)) {
            record(metricEvent, Priority.NORMAL, Channel.NON_ANONYMOUS);
        } else {
            // Otherwise, set the channel to Anonymous and call record with given priority.
            record(metricEvent, priority, Channel.ANONYMOUS);
        }
    }

    /**
     * This is a helper method used to write some debug information to logcat.
     *
     * @param message
     *            to write to logcat.
     */
    protected void writeToDebugLog(final String message) {
        // Debug output is skipped when the build type is "user", ignoring case.
        if (!"user".equalsIgnoreCase(Build.TYPE)) {
            Log.d(TAG, message);
        }
    }

    /**
     * This is a helper method used to tell if MetricsFactory instance should
     * record the metrics.
     *
     * @return true by default.
     */
    @Override
    @FireOsSdk
    protected boolean shouldRecordMetrics() {
        return true;
    }

}
