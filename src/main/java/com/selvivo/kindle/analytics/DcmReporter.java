/*
 * Turns app events into metric events and hands them to a MetricsFactory, each on the anonymous
 * channel under one fixed namespace. One-shot reports go through recordPmet, which validates
 * names, builds one event with a single counter and records it at once. These are debug,
 * exception, crash, availability and error codes. Latency timers span calls instead. startTimer
 * creates an event with a running load-time timer and parks it in timerMap. A later finishTimer or
 * abortTimer for the same metric takes it out, closes the timer, adds a success or failure counter
 * and records it.
 */
package com.selvivo.kindle.analytics;

import androidx.annotation.NonNull;

import com.amazon.client.metrics.thirdparty.Channel;
import com.amazon.client.metrics.thirdparty.MetricEvent;
import com.amazon.client.metrics.thirdparty.MetricsFactory;
import com.amazon.client.metrics.thirdparty.Priority;
import com.amazon.security.DataClassification;
import com.selvivo.android.log.Log;
import com.selvivo.kindle.utils.ReportingUtils;

import java.util.Collections;
import java.util.Map;

/**
 * Sends counters, timers and availability reports as metric events under the
 * "com.selvivo.release" namespace, always on the anonymous channel.
 */
public class DcmReporter implements CounterReporter, TimerReporter, AvailabilityReporter{
    /**
     * Key under which recordPmet stores the detail string, but only when that string passes
     * validation.
     */
    private final static String DETAIL_LABEL = "detail";
    private static final Log LOG = new Log("GR.Activity." + DcmReporter.class.getSimpleName());
    private static final int MAP_SIZE = 10000;
    /**
     * Holds at most one pending timer event per metric between start and finish or abort. Each
     * single get, put and remove call on it is synchronized. MAP_SIZE is passed to the map's
     * constructor.
     */
    private final Map<LatencyMetric, MetricEvent> timerMap = Collections.synchronizedMap(new InstrumentedHashMap(MAP_SIZE));
    private MetricsFactory metricsFactory;

    public DcmReporter(MetricsFactory metricsFactory){
        this.metricsFactory = metricsFactory;
    }

    public void debug(@NonNull String metric, @NonNull String type, @NonNull String detail, @NonNull DebugType debugType) {
        // The counter name joins the debug type and the type: EXCEPTION with type "Timeout" gives
        // "EXCEPTION:Timeout". The count is fixed at 1.
        recordPmet("com.selvivo.release", metric, debugType.name() + ":" + type, detail, 1, Priority.NORMAL);
    }

    public void debug(@NonNull String metric, @NonNull String type, @NonNull String detail, int counter, @NonNull DebugType debugType) {
        // Same as the overload above, but the caller chooses the counter increment instead of 1.
        recordPmet("com.selvivo.release", metric, debugType.name() + ":" + type, detail, counter, Priority.NORMAL);
    }

    @Override
    public void reportException(@NonNull Exception exception, @NonNull String metric, @NonNull String detail) {
        // The exception text becomes the type, so each distinct exception string produces its own
        // counter name.
        debug(metric, ReportingUtils.exceptionToString(exception), detail, DebugType.EXCEPTION);
    }

    @Override
    public void reportCrash(@NonNull Throwable throwable, @NonNull String metric, @NonNull String detail) {
        String exceptionName = ReportingUtils.exceptionToString(throwable);
        // Unlike reportException, the caller's detail forms the counter name, so detail "onCreate"
        // gives "EXCEPTION:onCreate". The exception text goes into the detail string instead, and
        // the event is sent at HIGH rather than NORMAL priority.
        recordPmet("com.selvivo.release", metric, DebugType.EXCEPTION.name() + ":" + detail, exceptionName, 1, Priority.HIGH);
    }

    @Override
    public void startTimer(LatencyMetric metric) {
        if (metric == null){
            return;
        }

        // Starting a metric that already has a pending timer replaces the earlier event, so a
        // later finish measures from the latest start.
        if (timerMap.get(metric) == null){
            createAndStartTimer(metric);
        } else {
            restartTimer(metric);
        }
    }

    @Override
    public void finishTimer(LatencyMetric metric) {
        if (metric == null){
            return;
        }

        // remove both returns the pending event and clears its slot in one synchronized call.
        MetricEvent metricEvent = timerMap.remove(metric);
        if (metricEvent != null){
            // Stopping the load-time timer and then adding the SUCCESS counter gives the recorded
            // event both the elapsed time and a success count of 1.
            metricEvent.stopTimer(DcmUtils.MetricState.LOADTIME.getMetric());
            recordEventAndRemoveLatencyMetric(metricEvent, metric, DcmUtils.MetricState.SUCCESS.getMetric());
            LOG.i("Finished timer for: " + metric);
        } else {
            // A finish with no pending timer records nothing and only logs. This covers a second
            // finish and one whose start failed.
            LOG.e("Metric timer doesn't exist: " + metric);
        }
    }

    @Override
    public void abortTimer(LatencyMetric metric) {
        if (metric == null){
            return;
        }

        MetricEvent metricEvent = timerMap.remove(metric);
        if (metricEvent != null){
            // The timer is removed rather than stopped, and the event is recorded with the FAILURE
            // counter instead of SUCCESS.
            metricEvent.removeTimer(DcmUtils.MetricState.LOADTIME.getMetric());
            recordEventAndRemoveLatencyMetric(metricEvent, metric, DcmUtils.MetricState.FAILURE.getMetric());
            LOG.i("Aborted timer for: " + metric);
        } else {
            LOG.e("Metric timer doesn't exist: " + metric);
        }
    }

    private void createAndStartTimer(LatencyMetric metric){
        try {
            // The event is created under the metric's own name. If the factory throws
            // IllegalArgumentException, no entry is stored, so a later finish or abort only logs a
            // missing timer.
            MetricEvent metricEvent = metricsFactory.createMetricEvent("com.selvivo.release", metric.metric());
            timerMap.put(metric, metricEvent);
            metricEvent.startTimer(DcmUtils.MetricState.LOADTIME.getMetric());
            LOG.i("Started timer for: " + metric);
        } catch(IllegalArgumentException iae){
            iae.printStackTrace();
            LOG.e(DataClassification.NONE, false, "Metric may not be null or empty.");
        }
    }

    private void restartTimer(LatencyMetric metric){
        MetricEvent metricEvent = timerMap.get(metric);
        // The old event's timer is removed and the event is then replaced in the map by
        // createAndStartTimer, so the old event itself is never recorded. If creating the new
        // event fails, the old event stays in the map with its timer removed.
        metricEvent.removeTimer(DcmUtils.MetricState.LOADTIME.getMetric());
        createAndStartTimer(metric);
    }

    private void recordEventAndRemoveLatencyMetric(@NonNull MetricEvent metricEvent, @NonNull LatencyMetric metric, String type){
        // The entry has already been taken out of the map, so a repeated finish or abort for the
        // same metric finds nothing and records no second event; a timer started since is kept.
        if (metricEvent != null){
            LOG.i("Load time for " + metric.metric() + " = " + metricEvent.getAsDataPoints());
        }
        // type is the SUCCESS or FAILURE metric name, so each recorded timer event carries exactly
        // one outcome counter with value 1.
        metricEvent.addCounter(type, 1);
        // Priority comes from the metric itself through DcmUtils, not from the caller. Unlike
        // recordPmet, no additional properties are attached to timer events.
        metricsFactory.record(metricEvent, DcmUtils.getPMETMetricPriority(metric.priority()), Channel.ANONYMOUS);
    }

    private void recordPmet(@NonNull String namespace, @NonNull String metric, @NonNull String counter, @NonNull String detail, int counterCount, Priority priority){
        // We don't want to proceed here if the metric or counter name are invalid
        if (DcmUtils.validateMetricValue(metric) && DcmUtils.validateMetricValue(counter)) {
            if (priority == null) {
                priority = Priority.NORMAL;
            }

            MetricEvent metricEvent = metricsFactory.createMetricEvent(namespace, metric);
            // only add the detail when it is a valid value
            if (DcmUtils.validateMetricValue(detail)) {
                metricEvent.addString(DETAIL_LABEL, detail);
            }
            // Shared extra properties are attached to every one-shot event before its counter is
            // added.
            DcmUtils.addAdditionalProperties(metricEvent);
            metricEvent.addCounter(counter, counterCount);
            metricsFactory.record(metricEvent, priority, Channel.ANONYMOUS);
        }
    }

    @Override
    public void reportUnavailable(String metric) {
        // Both availability reports use the single counter "Available", with value 0 here and 1 in
        // reportAvailable, so the two cases differ only in the value.
        recordPmet("com.selvivo.release", metric, "Available", "", 0, Priority.NORMAL);
    }

    @Override
    public void reportAvailable(String metric) {
        recordPmet("com.selvivo.release", metric, "Available", "", 1, Priority.NORMAL);
    }

    public void reportError(String metric, int code) {
        // The code becomes part of the counter name, so code 404 yields the counter "Error:404"
        // with a count of 1.
        recordPmet("com.selvivo.release", metric, "Error:" + code, "", 1, Priority.NORMAL);
    }
}
