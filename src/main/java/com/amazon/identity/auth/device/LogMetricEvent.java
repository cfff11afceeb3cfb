package com.amazon.identity.auth.device;

import com.amazon.identity.auth.device.utils.AppLogger;
import com.amazon.identity.auth.device.utils.VersionUtils;

/**
 * Simple clone of other MinervaMetricEvent implementation which logs in debug
 */
public final class LogMetricEvent extends MinervaMetricEvent {

    /**
     * The tag under which the event text is handed to the logger.
     */
    private static final String TAG = "bj";

    /**
     * Takes no MetricConfig, since this event only logs and never reaches a stream.
     */
    private LogMetricEvent(final String eventName,
                          final String subEventName,
                          final String reason,
                          final String url,
                          final String configKey,
                          final String configValue,
                          final Long count,
                          final Double durationMs,
                          final Boolean success,
                          final String clientIdentifier,
                          final String counters) {
        // As in the other events, the stored map version comes from VersionUtils.
        super(eventName, subEventName, reason, url, configKey, configValue, count, durationMs, success, VersionUtils.getMapVersion(), clientIdentifier, counters);
    }

    @Override
    public void send() {
        // the tag and the event description are passed to the logger
        AppLogger.debug(TAG, toString());
    }

    static class LogMetricEventBuilder extends MinervaMetricEvent.MetricEventBuilderBase<LogMetricEvent> {

        @Override
        protected MinervaMetricEvent build2() {
            return createLogEvent();
        }

        /**
         * A config set on this builder is ignored because the log event has no use for it.
         */
        protected LogMetricEvent createLogEvent() {
            // the builder's map version goes in as the client identifier
            return new LogMetricEvent(eventName, subEventName,
                    reasonCode, url, configKey, configValue,
                    count, durationMs, success, mapVersion,
                    countersBuilder == null ? "" : countersBuilder.toString());
        }

    }

}
