package com.amazon.identity.auth.device;

import com.amazon.identity.auth.device.utils.AppLogger;
import com.amazon.identity.auth.device.utils.VersionUtils;

/**
 * Simple clone of other MinervaMetricEvent implementation which logs in debug
 */
public final class LogMetricEvent extends MinervaMetricEvent {

    /**
     * The tag is the only text handed to the logger.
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
        // only the tag is passed to the logger
        toString();
        // The toString result above is discarded, so the log line carries no event fields.
        AppLogger.debug(TAG);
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
