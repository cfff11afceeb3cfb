package com.amazon.weblab.mobile.metrics;

import android.content.Context;

import com.amazon.client.metrics.common.AndroidMetricsFactoryImpl;
import com.amazon.client.metrics.common.Channel;
import com.amazon.client.metrics.common.MetricEvent;
import com.amazon.client.metrics.common.MetricsFactory;
import com.amazon.client.metrics.common.PeriodicMetricReporter;
import com.amazon.client.metrics.common.PeriodicMetricReporterImpl;
import com.amazon.client.metrics.common.Priority;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;

/**
 * This class is used to specify or get the {@link IMobileWeblabMetric} used to
 * publish metrics
 */
public class MobileWeblabMetricsUtil {

    private static final String LIBRARY_NAME = "MobileRaltetraAndroidClient";

    // Periodic metric events, keyed by client identifier and metric name
    private static ConcurrentMap<String, IMobileWeblabMetric> periodicMetricEvents = new ConcurrentHashMap<String, IMobileWeblabMetric>();

    // We set the default reporter interval to five seconds for periodic metric
    // events
    private static final int PERIODIC_METRIC_REPORTER_INTERVAL_SECONDS = 5;

    private static PeriodicMetricReporter mPeriodicMetricReporter;

    private static Context mApplicationContext;

    /**
     * This method returns a metric event that is used to periodically record
     * metrics. It is recorded every 5 seconds and is created as a tracked
     * metric event.
     * 
     * The ResourceId of the event is set to
     * package-name:weblabClientIdentifier.
     * 
     * @param weblabClientIdentifier
     *            - NOT NULL, identify the name of the client.
     * @param metricName
     *            - NOT NULL, Name of the metric to be published
     */
    public static synchronized IMobileWeblabMetric getPeriodicMobileWeblabMetric(final String weblabClientIdentifier, final String metricName) {

        // Both arguments form the map key "client:metric", so an empty part would merge distinct
        // entries.
        if (weblabClientIdentifier == null || weblabClientIdentifier.isEmpty()) {
            throw new IllegalArgumentException("raltetraClientIdentifier cannot be null or empty");
        }

        if(metricName == null || metricName.isEmpty()){
            throw new IllegalArgumentException("metricName cannot be null or empty");
        }

        // Check if the periodic metric event is already in the periodic metric
        // event map
        if (!periodicMetricEvents.containsKey(weblabClientIdentifier + ":" + metricName)) {

            // Get the periodic metric reporter
            PeriodicMetricReporter periodicMetricReporter = getPeriodicMetricReporter(weblabClientIdentifier);

            // Create the periodically reported metric event
            MetricEvent metricEvent = periodicMetricReporter.createTrackedMetricEvent(LIBRARY_NAME, mApplicationContext.getPackageName() + ":" + weblabClientIdentifier);

            // We create the MobileWeblabMetric with the MetricEvent preserving
            // the API
            MobileWeblabMetric mobileWeblabMetric = new MobileWeblabMetric(metricEvent);

            // Add the MobileWeblabMetric to the map
            periodicMetricEvents.putIfAbsent(weblabClientIdentifier + ":" + metricName, mobileWeblabMetric);
        }

        // Creation is synchronized, so only one entry is made per key, and reading back
        // from the map makes every caller get the same instance.
        return periodicMetricEvents.get(weblabClientIdentifier + ":" + metricName);
    }

    /**
     * This method returns a metric event that is used to record metrics of a
     * particular weblab client.
     * 
     * NOTE: These metric events are not reported periodically and have to be
     * recorded manually.
     * 
     * The ResourceId of the event is set to
     * package-name:weblabClientIdentifier.
     * 
     * @param weblabClientIdentifier
     *            - identify the name of the client.
     */
    public static IMobileWeblabMetric createMobileWeblabMetric(final String weblabClientIdentifier) {

        if (weblabClientIdentifier == null || weblabClientIdentifier.isEmpty()) {
            throw new IllegalArgumentException("raltetraClientIdentifier cannot be null or empty");
        }

        // The application context must be available from ApplicationContextHolder by now, or this
        // throws a NullPointerException.
        MetricEvent metricEvent = getMetricsFactory().createMetricEvent(LIBRARY_NAME, mApplicationContext.getPackageName() + ":" + weblabClientIdentifier);

        // We create the MobileWeblabMetric with the MetricEvent preserving the
        // API
        return new MobileWeblabMetric(metricEvent);
    }

    /**
     * Record a single weblab metric with the default priority and channel.
     * 
     * @param mobileWeblabMetric
     *            - NON NULL MWAC metric instance.
     */
    public static void recordMobileWeblabMetric(final IMobileWeblabMetric mobileWeblabMetric) {

        if (mobileWeblabMetric == null) {
            throw new IllegalArgumentException("mobileRaltetraMetric cannot be null");
        }
        // Get the metric events from the mobile weblab metric
        final MetricEvent metricEvent = (MetricEvent) mobileWeblabMetric.getMetric();
        final MetricsFactory metricsFactory = getMetricsFactory();
        metricsFactory.record(metricEvent);
    }

    /**
     * Record a single weblab metric.
     * 
     * Priority: HIGH Channel: NON_ANONYMOUS
     * 
     * @param mobileWeblabMetric
     *            - NON NULL MWAC metric instance.
     */
    public static void recordHighPriorityMobileWeblabMetric(final IMobileWeblabMetric mobileWeblabMetric) {

        if (mobileWeblabMetric == null) {
            throw new IllegalArgumentException("mobileRaltetraMetric cannot be null");
        }
        // Get the metric events from the mobile weblab metric
        final MetricEvent mobileWeblabMetricEvent = (MetricEvent) mobileWeblabMetric.getMetric();
        final MetricsFactory metricsFactory = getMetricsFactory();
        metricsFactory.record(mobileWeblabMetricEvent, Priority.HIGH, Channel.NON_ANONYMOUS);
    }

    /**
     * Returns the metrics factory. The application context is taken from the
     * ApplicationContextHolder.
     */
    private static MetricsFactory getMetricsFactory() {

        // If the mApplicationContext has not been intialized get the context
        if (mApplicationContext == null) {
            // The context is cached on first use and never refreshed; this lazy set is not
            // synchronized, unlike the reporter path.
            mApplicationContext = ApplicationContextHolder.getApplicationContext();
        }

        return AndroidMetricsFactoryImpl.getInstance(mApplicationContext);
    }

    /**
     * Get the periodic metric reporter, creating and starting it the first time.
     */
    private static synchronized PeriodicMetricReporter getPeriodicMetricReporter(final String weblabClientIdentifier) {

        // If the mApplicationContext has not been intialized get the context
        if (mApplicationContext == null) {
            mApplicationContext = ApplicationContextHolder.getApplicationContext();
        }

        if (mPeriodicMetricReporter == null) {
            // Only one reporter exists for the process, so its resource id uses whichever client
            // identifier asked first; events from later clients share it.
            mPeriodicMetricReporter = new PeriodicMetricReporterImpl(getMetricsFactory(), LIBRARY_NAME, mApplicationContext.getPackageName() + ":" + weblabClientIdentifier);

            // Started once with a five-second interval; there is no stop, so it runs for the life
            // of the process.
            mPeriodicMetricReporter.startRecordingPeriodically(PERIODIC_METRIC_REPORTER_INTERVAL_SECONDS, TimeUnit.SECONDS);
        }
        return mPeriodicMetricReporter;
    }
}
