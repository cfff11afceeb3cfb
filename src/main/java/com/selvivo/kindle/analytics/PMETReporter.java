package com.selvivo.kindle.analytics;

import androidx.annotation.NonNull;

import com.amazon.client.metrics.Channel;
import com.amazon.client.metrics.MetricEvent;
import com.amazon.client.metrics.MetricsFactory;
import com.amazon.client.metrics.Priority;
import com.selvivo.android.log.Log;
import com.selvivo.kindle.utils.ReportingUtils;

import java.util.Collections;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Front-end class for all PMET recording.
 */
@Singleton
public class PMETReporter implements CounterReporter, TimerReporter {

    /**
     * Events are sent with Channel.ANONYMOUS. Debug and crash events go under
     * METRICS_SERVICE_NAME. Timer events are keyed by LatencyMetric, with at most one open event
     * per metric.
     */
    private static final Log LOG = new Log("GR.Activity.PMETReporter");

    /**
     * Name of the Goodreads on Kindle service.
     */
    private final String METRICS_SERVICE_NAME = "com.selvivo.release";
    private static final String DETAIL_LABEL = "detail";

    /**
     * Map to store the time-metrics
     */
    private final Map<LatencyMetric,MetricEvent> timerMap;
    private static final int MAP_SIZE = 10000;

    /**
     * API for creating and recording PMET events.
     */
    private MetricsFactory metricsFactory;

    @Inject
    public PMETReporter(MetricsFactory factory) {
        // Individual get, put and remove calls are synchronized, so timers for different metrics
        // can be started and finished from different threads.
        timerMap = Collections.synchronizedMap(new InstrumentedHashMap<LatencyMetric,MetricEvent>(MAP_SIZE));
        this.metricsFactory = factory;
    }

    @Override
    public void debug(@NonNull String methodName, @NonNull String bookAsin, @NonNull String message,
            @NonNull DebugType type) {
        // The counter is named type plus ASIN: type EXCEPTION and ASIN "B00X" give counter
        // "EXCEPTION:B00X" with value 1. The message text goes into the "detail" string. Nothing
        // is recorded if the method name or counter name is blank or contains " ; ".
        recordPmet(METRICS_SERVICE_NAME, methodName, type.name() + ":" + bookAsin,
                message, 1, Priority.NORMAL);
    }

    @Override
    public void reportException(@NonNull Exception e, @NonNull String methodName, @NonNull String bookAsin) {
        String message = ReportingUtils.exceptionToString(e);
        debug(methodName, bookAsin, message, DebugType.EXCEPTION);
    }

    @Override
    public void reportCrash(@NonNull Exception e, @NonNull String methodName, @NonNull String bookAsin) {
        String message = ReportingUtils.exceptionToString(e);
        // Same counter and detail as reportException, but recorded at HIGH priority instead of
        // NORMAL.
        recordPmet(METRICS_SERVICE_NAME, methodName, DebugType.EXCEPTION.name() + ":" + bookAsin,
                message, 1, Priority.HIGH);
    }

    @Override
    public void startTimer(LatencyMetric metric) {
        // A null metric is ignored and no event is created.
        if (metric == null) {
            return;
        }

        MetricEvent metricEvent = timerMap.get(metric);

        if(metricEvent == null) {
            // start with a clean slate - create, put and start a new metric event.
            // no need to manually create the metric. This will be done in the createAndStartTimer method;
            createAndStartTimer(metric);
        }else {
            // if a metric event exists in the map, then an event has already been started, so restart it.
            restartTimer(metric);
        }
    }


    @Override
    public void finishTimer(LatencyMetric metric) {

        if (metric == null) {
            return;
        }

        MetricEvent metricEvent = timerMap.get(metric);

        // Only a started timer is recorded. It is recorded with its LoadTime timer and a Success
        // counter of 1. Without one, an error is logged and nothing is sent.
        if(metricEvent != null) {
            // stop the timer event
            metricEvent.stopTimer(PMETUtils.MetricState.LOADTIME.getMetric());

            // remove the metric and record event
            recordEventAndRemoveLatencyMetric(metricEvent, metric, PMETUtils.MetricState.SUCCESS.getMetric());
            LOG.i("Finished timer for: " + metric);
        } else {
            LOG.e("Metric timer doesn't exist: "+ metric);
        }
    }

    @Override
    public void abortTimer(LatencyMetric metric) {

        if (metric == null) {
            return;
        }

        MetricEvent metricEvent = timerMap.get(metric);

        // The LoadTime timer is dropped, but the event is still recorded with a Failure counter of
        // 1.
        if(metricEvent != null) {
            // remove the timer event
            metricEvent.removeTimer(PMETUtils.MetricState.LOADTIME.getMetric());

            recordEventAndRemoveLatencyMetric(metricEvent, metric, PMETUtils.MetricState.FAILURE.getMetric());
            LOG.i("Aborted timer for: " + metric);
        } else {
            LOG.e("Metric timer doesn't exist: "+ metric);
        }
    }

    /**
     * Creates and starts a metric event. This method is needed as MetricEvent has to be created using the
     * metricsFactory.
     *
     * @param metric Metric identifying the event that the timer is associated with
     */
    private void createAndStartTimer(LatencyMetric metric) {
        // The event is named by metric.metric() under the release service name.
        MetricEvent metricEvent = metricsFactory.createMetricEvent(METRICS_SERVICE_NAME, metric.metric());
        // This replaces any previous event for the same metric, so only the newest start is ever
        // recorded.
        timerMap.put(metric, metricEvent);
        // start a timer
        metricEvent.startTimer(PMETUtils.MetricState.LOADTIME.getMetric());
        LOG.i("Started timer for: " + metric);
    }


    /**
     * Restarts a timer event.
     *
     * @param metric Metric identifying the event that the timer is associated with
     *
     */
    private void restartTimer(LatencyMetric metric) {
        // The previous event's timer is removed and that event is discarded without recording. An
        // entry for the metric must already exist.
        timerMap.get(metric).removeTimer(PMETUtils.MetricState.LOADTIME.getMetric());
        createAndStartTimer(metric);
    }

    /**
     * Records a MetricEvent to the PMET service. The metric is removed from the map
     * and the event is published to PMET. The metricEvent needs to be non-null.
     *
     * @param metricEvent The metric event
     * @param metric The metric associated with the metric event
     * @param state If the operation was successful or not
     */
    private void recordEventAndRemoveLatencyMetric(@NonNull MetricEvent metricEvent,
                                                   @NonNull LatencyMetric metric,
                                                   String state) {
        // remove the event from map and record the event
        timerMap.remove(metric);
        // The entry is removed before recording, so a later startTimer for this metric begins a
        // fresh event.
        metricEvent.addCounter(state, 1);

        // Resolve PMET priority
        Priority pmetPriority = PMETUtils.getPMETMetricPriority(metric.priority());
        // Record the pmet event
        metricsFactory.record(metricEvent, pmetPriority, Channel.ANONYMOUS);
    }

    /**
     * The counter is named by the message, and the detail string is optional. A null priority
     * falls back to NORMAL.
     */
    private void recordPmet(@NonNull String customMetricServiceName, @NonNull String methodName, @NonNull String message,
        @NonNull String detail, int counterCount, Priority pmetPriority) {
        // parameter checking
        if (!PMETUtils.validateMetricValue(methodName) ||
            !PMETUtils.validateMetricValue(message)) {
            return;
        }

        if (pmetPriority == null) {
            pmetPriority = Priority.NORMAL;
        }

        MetricEvent metricEvent = metricsFactory
            .createMetricEvent(customMetricServiceName, methodName);
        if (PMETUtils.validateMetricValue(detail)) {
            metricEvent.addString(DETAIL_LABEL, detail);
        }
        // Every debug or crash event also carries the app name and the OS release.
        PMETUtils.addAdditionalProperties(metricEvent);
        metricEvent.addCounter(message, counterCount);
        metricsFactory.record(metricEvent, pmetPriority, Channel.ANONYMOUS);
    }
}
