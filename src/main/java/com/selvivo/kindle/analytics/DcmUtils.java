/*
 * Holds shared constants and small helpers for building client metric events: hit and source
 * labels, attribute names, a fixed site-variant string and a device type. validateMetricValue
 * screens attribute values. addAdditionalProperties stamps an event with the app name and the OS
 * release. getPMETMetricPriority maps a LatencyMetric priority onto the metrics library's
 * Priority.
 */
package com.selvivo.kindle.analytics;

import android.os.Build;

import com.amazon.client.metrics.thirdparty.MetricEvent;
import com.amazon.client.metrics.thirdparty.Priority;
import com.selvivo.kindle.utils.StringUtils;

public final class DcmUtils {
    public static final String ACTION_ONLY_HIT = "actionOnly";
    public static final String PAGE_HIT = "pageHit";
    public static final String POPUP_HIT = "popUp";

    public static final String TEAM_NAME = "Goodreads";

    public static final String SOURCE_PAGE_VIEWS = "PageViews";

    public static final String SOURCE_ACTIONS = "Actions";

    public static final String METRICS_APP_NAME = "AppName";
    public static final String METRICS_APP_DEVICE_OS_VERSION = "DeviceOSVersion";



    private static final String SITE_VARIANT_NAME = "Goodreads";
    private static final String SITE_VARIANT_TYPE_DELIMITER = "-";
    private static final String SITE_VARIANT_FLAVOR_ANDROID = "1A";
    private static final String SITE_VARIANT_FLAVOR_FIRE = "Fire";
    private static final String SITE_VARIANT_TYPE_DEBUG = "D";
    private static final String SITE_VARIANT_TYPE_RELEASE = "R";

    /**
     * Evaluated once at class load by joining the name, the Android flavour, the delimiter and the
     * release type, with no spaces between them.
     */
    private static final String SITE_VARIANT = SITE_VARIANT_NAME + SITE_VARIANT_FLAVOR_ANDROID +
            SITE_VARIANT_TYPE_DELIMITER + SITE_VARIANT_TYPE_RELEASE;

    public static final String PAGE_VIEWED = "PageViewed";

    public static final String GOODREADS_DEVICE_TYPE = "YOUR_DEVICE_TYPE";

    // Metric values containing this delimiter are rejected
    private static final String ATTRIBUTE_DELIMITER = " ; ";

    /**
     * Check that a value for a Client Metrics record is valid.
     */
    public static boolean validateMetricValue(String metricValue) {
        // Null, empty or blank values fail here, before the delimiter test.
        if (StringUtils.isBlank(metricValue)) {
            return false;
        }
        // The delimiter includes its surrounding spaces, so "a ; b" is rejected while "a;b"
        // passes.
        return !metricValue.contains(ATTRIBUTE_DELIMITER);
    }

    public static void addAdditionalProperties(MetricEvent metricEvent) {
        metricEvent.addString(METRICS_APP_NAME, "2.57.2 Build 15");
        // Build.VERSION.RELEASE is the device's user-visible Android version string.
        metricEvent.addString(METRICS_APP_DEVICE_OS_VERSION, Build.VERSION.RELEASE);
    }

    public static Priority getPMETMetricPriority(LatencyMetric.PriorityState priorityState) {
        // Null, and every state other than HIGH, map to NORMAL.
        if (priorityState == null) return Priority.NORMAL;
        if (LatencyMetric.PriorityState.HIGH.equals(priorityState)) {
            return Priority.HIGH;
        }
        return Priority.NORMAL;
    }

    public static String getGoodreadsDeviceType(){
        return GOODREADS_DEVICE_TYPE;
    }

    public static String getSiteVariant() {
        return SITE_VARIANT;
    }

    public enum MetricState {
        /**
         * getMetric returns the label given here; for example, LOADTIME gives "LoadTime".
         */
        SUCCESS("Success"), FAILURE("Failure"), LOADTIME("LoadTime"), COUNT("Count");

        private final String state;

        MetricState(String state) {
            this.state = state;
        }
        public String getMetric() {
            return state;
        }
    }
}
