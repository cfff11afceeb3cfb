package com.selvivo.kindle.analytics;

import android.os.Build;

import com.amazon.client.metrics.MetricEvent;
import com.amazon.client.metrics.Priority;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.kindle.utils.StringUtils;

import java.util.UUID;

/**
 * Class that stores all constant variables that are used in PMET recording.
 */
public final class PMETUtils {

    private static final String GOODREADS_DEVICE_TYPE = "YOUR_DEVICE_TYPE";
    /**
     * Metric keys
     */
    public static final String METRICS_APP_NAME = "AppName";
    public static final String METRICS_APP_DEVICE_OS_VERSION = "DeviceOSVersion";

    /**
     * The delimiter includes the surrounding spaces, so a value with a bare ";" still passes
     * validation.
     */
    private static final String ATTRIBUTE_DELIMITER = " ; ";

    /**
     * Enum for describing metric states
     */
    public enum MetricState {
        /**
         * These labels become counter and timer names on events, so renaming one changes the
         * reported metric name.
         */
        SUCCESS("Success"), FAILURE("Failure"), LOADTIME("LoadTime"), COUNT("Count");

        private final String state;

        MetricState(String emf) {
            this.state = emf;
        }

        public String getMetric() {
            return this.state;
        }
    }

    /**
     * Validate metric attributes
     *
     * Attribute name/value is not allowed to be empty and not contain delimiter characters
     */
    public static boolean validateMetricValue(String value) {
        // Blank values and values containing " ; " are rejected. Callers skip the whole event or
        // the field when this returns false.
        return !StringUtils.isBlank(value) &&
                !value.contains(PMETUtils.ATTRIBUTE_DELIMITER);
    }

    /**
     * Add necessary properties to the given PMET metric
     *
     * @param metricEvent
     */
    public static void addAdditionalProperties(MetricEvent metricEvent) {
        metricEvent.addString(PMETUtils.METRICS_APP_NAME, "2.6.0 Build 22");
        metricEvent.addString(PMETUtils.METRICS_APP_DEVICE_OS_VERSION, android.os.Build.VERSION.RELEASE);
    }

    /**
     * Retrieve the Goodreads device ID used for device-based PMET logging
     */
    public static String getGoodreadsDeviceID(PreferenceManager preferenceManager) {
        // The ID is generated once and kept under "android_user_uuid", so it stays stable across
        // calls.
        if (preferenceManager != null) {
            String key = "android_user_uuid";
            String deviceID = preferenceManager.getString(key, null);
            if (deviceID == null) {
                deviceID = generateRandomDeviceID();
                preferenceManager.setString(key, deviceID);
            }
            return  deviceID;
        }
        // Without a preference manager, each call returns a new random UUID, so the ID is not
        // stable.
        return generateRandomDeviceID();
    }

    public static Priority getPMETMetricPriority(LatencyMetric.PriorityState priorityState) {
        Priority pmetPriority;
        // Null and every state except HIGH map to NORMAL.
        if (priorityState != null && LatencyMetric.PriorityState.HIGH.equals(priorityState)) {
            pmetPriority = Priority.HIGH;
        } else {
            pmetPriority = Priority.NORMAL;
        }
        return pmetPriority;
    }

    private static String generateRandomDeviceID() {
        return UUID.randomUUID().toString();
    }


    public static String getGoodreadsDeviceType() {
        return GOODREADS_DEVICE_TYPE;
    }
}
