/*
 * Supplies two fixed MetricConfig instances as shared constants. Each nested class returns
 * constant stream names, a group id and a counters flag, so every event given one of them reads
 * the same values each time.
 */
package com.amazon.identity.auth.device;

public abstract class MetricConfigs {

    /**
     * The event constructors fall back to this whenever the builder got no config, so counters are
     * dropped by default.
     */
    public static final MetricConfig DEFAULT_CONFIG = new DefaultMetricConfig();
    public static final MetricConfig ALTERNATE_CONFIG = new AlternateMetricConfig();

    static class DefaultMetricConfig implements MetricConfig {

        @Override
        public String getStreamName() {
            return "ozc1/2/02330410";
        }

        @Override
        public String getAltStreamName() {
            return "pocx/2/02330410";
        }

        @Override
        public boolean isCountersEnabled() {
            // With this false, events built on the default config never attach their counters
            // string.
            return false;
        }

        @Override
        public String getGroupId() {
            return "sxayqhri";
        }
    }

    static class AlternateMetricConfig implements MetricConfig {

        @Override
        public String getStreamName() {
            return "n9vs/2/02330410";
        }

        @Override
        public String getAltStreamName() {
            return "tft5/2/02330410";
        }

        @Override
        public boolean isCountersEnabled() {
            // Pick this config when counters appended on a builder should reach the recorded
            // event.
            return true;
        }

        @Override
        public String getGroupId() {
            return "ersmqpys";
        }
    }
}
