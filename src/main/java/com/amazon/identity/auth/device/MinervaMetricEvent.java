package com.amazon.identity.auth.device;

import android.text.TextUtils;

import com.amazon.identity.auth.device.utils.AppLogger;

/**
 * Single meter event with value
 */
public abstract class MinervaMetricEvent {
    private final String eventName;
    private final String subEventName;
    private final String reasonCode;
    private final String url;
    private final String configKey;
    private final String configValue;
    private final Long count;
    private final Double durationMs;
    private final Boolean success;
    private final String mapVersion;
    private final String clientIdentifier;
    private final String counters;

    /**
     * Main constructor
     */
    public MinervaMetricEvent(String eventName,
                              String subEventName,
                              String reasonCode,
                              String url,
                              String configKey,
                              String configValue,
                              Long count,
                              Double durationMs,
                              Boolean success,
                              String mapVersion,
                              String clientIdentifier,
                              String counters) {
        this.eventName = eventName;
        this.subEventName = subEventName;
        this.reasonCode = reasonCode;
        this.url = url;
        this.configKey = configKey;
        this.configValue = configValue;
        this.count = count;
        this.success = success;
        this.durationMs = durationMs;
        this.mapVersion = mapVersion;
        this.counters = counters;
        // An empty or null identifier falls back to the logger's default, so the stored value is
        // never empty unless that default is.
        this.clientIdentifier = TextUtils.isEmpty(clientIdentifier) ? AppLogger.getDefaultClientIdentifier() : clientIdentifier;
    }

    /**
     * Returns the client identifier, or the default one when none was given.
     */
    public String getClientIdentifier() {
        return clientIdentifier;
    }

    public abstract void send();

    public static ThirdPartyMetricEvent.ThirdPartyMetricEventBuilder thirdPartyBuilder() {
        return new ThirdPartyMetricEvent.ThirdPartyMetricEventBuilder();
    }

    public static LogMetricEvent.LogMetricEventBuilder logBuilder() {
        return new LogMetricEvent.LogMetricEventBuilder();
    }

    public static PlatformMetricEvent.PlatformMetricEventBuilder platformBuilder() {
        return new PlatformMetricEvent.PlatformMetricEventBuilder();
    }

    /**
     * Builder for MinervaMetricEvents.
     *
     */
    public interface MetricEventBuilder<T extends MinervaMetricEvent> {
        /**
         * Set name of the sub event.
         *
         * @return Builder instance.
         */
        MetricEventBuilder setSubEventName(String subEventName);

        /**
         * Set the boolean value which indicates if particular operation succeeded or not.
         *
         * @return Builder instance
         */
        MetricEventBuilder setSuccess(Boolean success);

        /**
         * Set the reasonCode associated with the event.
         *
         * @return Builder instance.
         */
        MetricEventBuilder setReasonCode(String reason);

        /**
         * Set the URL associated with the event.
         *
         * @return Builder instance.
         */
        MetricEventBuilder setUrl(String url);

        /**
         * Set the amount of time in MS.
         *
         * @return Builder instance.
         */
        MetricEventBuilder setDurationMs(Double durationMs);

        /**
         * Set the count.
         *
         * @param count The value associated with the event.
         *
         * @return Builder instance.
         */
        MetricEventBuilder setCount(Long count);

        /**
         * Set the map version.
         *
         * @return Builder instance.
         */
        MetricEventBuilder setMapVersion(String mapVersion);

        /**
         * Set name of the event
         *
         * @return Builder instance.
         */
        MetricEventBuilder setEventName(String eventName);

        /**
         * Set metric config
         */
        MetricEventBuilder setConfig(MetricConfig config);

        /**
         * Builds a new MinervaMetricEvent
         *
         * @return a MinervaMetricEvent instance
         */
        MinervaMetricEvent build();

        /**
         * Appends a counter to the builder's counter collection
         *
         * @return Builder instance
         */
        MetricEventBuilder appendCounter(String counter);

        /**
         * Appends a double counter as a key-value pair (i.e. key=value) to the builder's counter collection
         *
         * @return Builder instance
         */
        MetricEventBuilder appendDoubleCounter(String key, Double value);

        /**
         * Returns Counters attached to this builder as a comma separated string.
         */
        String getCounters();

    }

    /**
     * Shared mutable state for all three builders; one instance collects values until build and is
     * not synchronized.
     */
    static abstract class MetricEventBuilderBase<T extends MinervaMetricEvent> implements MetricEventBuilder<T> {

        String subEventName;
        /**
         * Boxed fields stay null when unset so the events can tell "not given" apart from false or
         * zero.
         */
        Boolean success = null;
        String reasonCode;
        String url;
        Double durationMs = null;
        Long count = null;
        String eventName;
        String mapVersion;
        /**
         * No setter here assigns configKey or configValue, so builders pass them to events as
         * null.
         */
        String configKey;
        String configValue;
        MetricConfig config;
        /**
         * Stays null until the first append, which lets getCounters return an empty string rather
         * than a separator.
         */
        StringBuilder countersBuilder;

        public MetricEventBuilder setSubEventName(final String subEventName) {
            this.subEventName = subEventName;
            return this;
        }

        public MetricEventBuilder setSuccess(final Boolean success) {
            this.success = success;
            return this;
        }

        public MetricEventBuilder setReasonCode(final String reason) {
            this.reasonCode = reason;
            return this;
        }

        public MetricEventBuilder setUrl(final String url) {
            this.url = url;
            return this;
        }

        public MetricEventBuilder setDurationMs(final Double durationMs) {
            this.durationMs = durationMs;
            return this;
        }

        public MetricEventBuilder setCount(final Long count) {
            this.count = count;
            return this;
        }

        @Override
        public MetricEventBuilder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        @Override
        public MetricEventBuilder setMapVersion(String mapVersion) {
            this.mapVersion = mapVersion;
            return this;
        }

        /**
         * A null config is kept here and replaced by the default config inside the platform and
         * third-party events.
         */
        public MetricEventBuilder setConfig(MetricConfig config) {
            this.config = config;
            return this;
        }

        @Override
        public MinervaMetricEvent build() {
            // Each subclass supplies build2, so every build call creates a new event from the
            // current field values.
            return build2();
        }

        /**
         * Counters are joined with commas and no escaping, so a counter holding a comma reads back
         * as two entries.
         */
        public MetricEventBuilder appendCounter(String counter) {
            if (countersBuilder == null) {
                countersBuilder = new StringBuilder(counter);
            }
            else {
                // Later appends add a leading comma; with "a" then "b" the result is "a,b".
                countersBuilder.append(",").append(counter);
            }
            return this;
        }

        public MetricEventBuilder appendDoubleCounter(String key,
                                                      Double value) {
            if (countersBuilder == null) {
                countersBuilder = new StringBuilder(key);
                // Renders as key=value, for example key "t" with 2.0 gives "t=2.0"; a null value
                // gives "t=null".
                countersBuilder.append("=").append(value);
            }
            else {
                // Mixed plain and double counters share one list, e.g. "a" then ("t", 2.0) yields
                // "a,t=2.0".
                countersBuilder.append(",").append(key).append("=").append(value);
            }
            return this;
        }

        public String getCounters() {
            // Empty string, never null, when nothing was appended.
            return countersBuilder == null ? "" : countersBuilder.toString();
        }

        protected abstract MinervaMetricEvent build2();

    }

    /**
     * LogMetricEvent calls this in send; it prints every field including nulls.
     */
    @Override
    public String toString() {
        return "MinervaMetricEvent{" +
               "eventName='" + eventName + '\'' +
               ", subEventName='" + subEventName + '\'' +
               ", reasonCode='" + reasonCode + '\'' +
               ", url='" + url + '\'' +
               ", configKey='" + configKey + '\'' +
               ", configValue='" + configValue + '\'' +
               ", count=" + count +
               ", durationMs=" + durationMs +
               ", success=" + success +
               ", mapVersion='" + mapVersion + '\'' +
               ", clientIdentifier='" + clientIdentifier + '\'' +
               ", counters='" + counters + '\'' +
               '}';
    }
}
