package com.amazon.raltetra.mobile.metrics;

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
 * This class is used to specify or get the {@link IMobileRaltetraMetric} used to
 * publish metrics
 */
public class MobileRaltetraMetricsUtil {

    private static final String LIBRARY_NAME = "MobileRaltetraAndroidClient";

    // Periodic metric events, keyed by client identifier and metric name
    private static ConcurrentMap<String, IMobileRaltetraMetric> periodicMetricEvents = new ConcurrentHashMap<String, IMobileRaltetraMetric>();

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
     * package-name:raltetraClientIdentifier.
     * 
     * @param raltetraClientIdentifier
     *            - NOT NULL, identify the name of the client.
     * @param metricName
     *            - NOT NULL, Name of the metric to be published
     */
    public static synchronized IMobileRaltetraMetric getPeriodicMobileRaltetraMetric(final String raltetraClientIdentifier, final String metricName) {

        // Both arguments form the map key "client:metric", so an empty part would merge distinct
        // entries.
        if (raltetraClientIdentifier == null || raltetraClientIdentifier.isEmpty()) {
            throw new IllegalArgumentException("raltetraClientIdentifier cannot be null or empty");
        }

        if(metricName == null || metricName.isEmpty()){
            throw new IllegalArgumentException("metricName cannot be null or empty");
        }

        // Check if the periodic metric event is already in the periodic metric
        // event map
        if (!periodicMetricEvents.containsKey(raltetraClientIdentifier + ":" + metricName)) {

            // Get the periodic metric reporter
            PeriodicMetricReporter periodicMetricReporter = getPeriodicMetricReporter(raltetraClientIdentifier);

            // Create the periodically reported metric event
            MetricEvent metricEvent = periodicMetricReporter.createTrackedMetricEvent(LIBRARY_NAME, mApplicationContext.getPackageName() + ":" + raltetraClientIdentifier);

            // We create the MobileRaltetraMetric with the MetricEvent preserving
            // the API
            MobileRaltetraMetric mobileRaltetraMetric = new MobileRaltetraMetric(metricEvent);

            // Add the MobileRaltetraMetric to the map
            periodicMetricEvents.putIfAbsent(raltetraClientIdentifier + ":" + metricName, mobileRaltetraMetric);
        }

        // Creation is synchronized, so only one entry is made per key, and reading back
        // from the map makes every caller get the same instance.
        return periodicMetricEvents.get(raltetraClientIdentifier + ":" + metricName);
    }

    /**
     * This method returns a metric event that is used to record metrics of a
     * particular raltetra client.
     * 
     * NOTE: These metric events are not reported periodically and have to be
     * recorded manually.
     * 
     * The ResourceId of the event is set to
     * package-name:raltetraClientIdentifier.
     * 
     * @param raltetraClientIdentifier
     *            - identify the name of the client.
     */
    public static IMobileRaltetraMetric createMobileRaltetraMetric(final String raltetraClientIdentifier) {

        if (raltetraClientIdentifier == null || raltetraClientIdentifier.isEmpty()) {
            throw new IllegalArgumentException("raltetraClientIdentifier cannot be null or empty");
        }

        // The application context must be available from ApplicationContextHolder by now, or this
        // throws a NullPointerException.
        MetricEvent metricEvent = getMetricsFactory().createMetricEvent(LIBRARY_NAME, mApplicationContext.getPackageName() + ":" + raltetraClientIdentifier);

        // We create the MobileRaltetraMetric with the MetricEvent preserving the
        // API
        return new MobileRaltetraMetric(metricEvent);
    }

    /**
     * Record a single raltetra metric with the default priority and channel.
     * 
     * @param mobileRaltetraMetric
     *            - NON NULL MWAC metric instance.
     */
    public static void recordMobileRaltetraMetric(final IMobileRaltetraMetric mobileRaltetraMetric) {

        if (mobileRaltetraMetric == null) {
            throw new IllegalArgumentException("mobileRaltetraMetric cannot be null");
        }
        // Get the metric events from the mobile raltetra metric
        final MetricEvent metricEvent = (MetricEvent) mobileRaltetraMetric.getMetric();
        final MetricsFactory metricsFactory = getMetricsFactory();
        metricsFactory.record(metricEvent);
    }

    /**
     * Record a single raltetra metric.
     * 
     * Priority: HIGH Channel: NON_ANONYMOUS
     * 
     * @param mobileRaltetraMetric
     *            - NON NULL MWAC metric instance.
     */
    public static void recordHighPriorityMobileRaltetraMetric(final IMobileRaltetraMetric mobileRaltetraMetric) {

        if (mobileRaltetraMetric == null) {
            throw new IllegalArgumentException("mobileRaltetraMetric cannot be null");
        }
        // Get the metric events from the mobile raltetra metric
        final MetricEvent mobileRaltetraMetricEvent = (MetricEvent) mobileRaltetraMetric.getMetric();
        final MetricsFactory metricsFactory = getMetricsFactory();
        metricsFactory.record(mobileRaltetraMetricEvent, Priority.HIGH, Channel.NON_ANONYMOUS);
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
    private static synchronized PeriodicMetricReporter getPeriodicMetricReporter(final String raltetraClientIdentifier) {

        // If the mApplicationContext has not been intialized get the context
        if (mApplicationContext == null) {
            mApplicationContext = ApplicationContextHolder.getApplicationContext();
        }

        if (mPeriodicMetricReporter == null) {
            // Only one reporter exists for the process, so its resource id uses whichever client
            // identifier asked first; events from later clients share it.
            mPeriodicMetricReporter = new PeriodicMetricReporterImpl(getMetricsFactory(), LIBRARY_NAME, mApplicationContext.getPackageName() + ":" + raltetraClientIdentifier);

            // Started once with a five-second interval; there is no stop, so it runs for the life
            // of the process.
            mPeriodicMetricReporter.startRecordingPeriodically(PERIODIC_METRIC_REPORTER_INTERVAL_SECONDS, TimeUnit.SECONDS);
        }
        return mPeriodicMetricReporter;
    }
}
