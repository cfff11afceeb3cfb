/*
 * Holds the metric-type labels and the client tag, which is concatenated once when the class
 * loads.
 */
package com.selvivo.kindle.analytics;

public abstract class AnalyticsConstants {

    /**
     * name() gives e.g. "FAILURE" while getMetric gives "Failure"; AnalyticsReporter compares
     * sources with name() ignoring case, so both match.
     */
    public enum MetricType {
        SUCCESS("Success"),
        FAILURE("Failure"),
        LOADTIME("LoadTime"),
        COUNT("Count");

        private final String state;

        MetricType(String state) {
            this.state = state;
        }

        public String getMetric() {
            return this.state;
        }
    }

    private static final String clientTag = new StringBuilder().append("Goodreads").append("1A").append("-").append("R").toString();

    public static String getClientTag() {
        return clientTag;
    }

    public static String getAppId() {
        return "YOUR_APP_ID";
    }
}
