/*
 * Mirrors the platform event for the third-party minerva client. The constructor settles the
 * config, opens a third-party MetricEvent on the config's group id and main stream name, and
 * passes it the predefined device fields and each value the builder set. send() then gives that
 * event to the client from MetricsRecorder. Unlike the platform event, it checks strings with
 * TextUtils.isEmpty, leaves out the device type and marketplace predefined fields, and always
 * writes a count.
 */
package com.amazon.identity.auth.device;

import android.text.TextUtils;

import com.amazon.identity.auth.device.utils.VersionUtils;
import com.amazon.identity.platform.metric.minerva.client.MetricsRecorder;
import com.amazon.minerva.client.thirdparty.api.MetricEvent;
import com.amazon.minerva.client.thirdparty.api.Predefined;

/**
 * Simple wrapper for minerva client library third party MetricEvent
 */
public final class ThirdPartyMetricEvent extends MinervaMetricEvent {

    private final MetricEvent metricEvent;
    private final MetricConfig metricConfig;

    private ThirdPartyMetricEvent(String eventName, String subEventName, String reason, String url,
            String configKey, String configValue, Long count, Double durationMs, Boolean success,
            String clientIdentifier, String counters, MetricConfig metricConfig) {
        super(eventName, subEventName, reason, url, configKey, configValue, count, durationMs, success,
                VersionUtils.getMapVersion(), clientIdentifier, counters);

        // A null config from the builder falls back to the default config, under which counters
        // are never attached.
        if (metricConfig == null) {
            this.metricConfig = MetricConfigs.DEFAULT_CONFIG;
        }
        else {
            this.metricConfig = metricConfig;
        }
        metricEvent = new MetricEvent(this.metricConfig.getGroupId(), this.metricConfig.getStreamName());

        // Include predefined PMET
        metricEvent.d(Predefined.PLATFORM);
        metricEvent.d(Predefined.BUILD_TYPE);
        metricEvent.d(Predefined.SOFTWARE_VERSION);
        metricEvent.d(Predefined.MODEL);
        metricEvent.d(Predefined.HARDWARE);
        metricEvent.d(Predefined.TIME_ZONE);
        metricEvent.d(Predefined.COUNTRY_OF_RESIDENCE);
        metricEvent.d(Predefined.DEVICE_LANGUAGE);

        metricEvent.e("map_version", VersionUtils.getMapVersion());
        metricEvent.e("client_identifier", getClientIdentifier());
        // The occurrence value is fixed at 1 for every event, whatever count holds.
        metricEvent.c("occurrence", 1l);

        if (!TextUtils.isEmpty(eventName)) {
            metricEvent.e("event_name", eventName);
        }

        if (!TextUtils.isEmpty(subEventName)) {
            metricEvent.e("subevent_name", subEventName);
        }

        if (null != success) {
            metricEvent.e("success", success.toString());
        }

        // Aggregate counter value
        if (null != count) {
            metricEvent.c("count", count);
        }
        else {
            // Without a count on the builder, 1 is written, so count is always present. For
            // example, setCount(5L) gives 5, and no call gives 1.
            metricEvent.c("count", 1L);
        }

        if (null != durationMs) {
            metricEvent.b("duration_ms", durationMs);
        }

        // TextUtils.isEmpty treats null and "" alike, so an empty reason code adds nothing, the
        // same as an unset one.
        if (!TextUtils.isEmpty(reason)) {
            metricEvent.e("reason_code", reason);
        }

        if (!TextUtils.isEmpty(url)) {
            metricEvent.e("url", url);
        }

        if (!TextUtils.isEmpty(configKey)) {
            metricEvent.e("config_key", configKey);
        }

        if (!TextUtils.isEmpty(configValue)) {
            metricEvent.e("config_value", configValue);
        }

        // Counters go through only when non-empty and the config enables them, as ALTERNATE_CONFIG
        // does.
        if (!TextUtils.isEmpty(counters) && this.metricConfig.isCountersEnabled()) {
            metricEvent.e("counters", counters);
        }
    }

    @Override
    public void send() {
        // A null client from MetricsRecorder means the event is not sent and no error is raised.
        if (MetricsRecorder.getClient() != null) {
            MetricsRecorder.getClient().b(metricEvent);
        }
    }

    static class ThirdPartyMetricEventBuilder extends MinervaMetricEvent.MetricEventBuilderBase<ThirdPartyMetricEvent> {

        @Override
        protected MinervaMetricEvent build2() {
            return createThirdPartyEvent();
        }

        protected ThirdPartyMetricEvent createThirdPartyEvent() {
            // the builder's map version goes in as the client identifier
            return new ThirdPartyMetricEvent(eventName, subEventName,
                    reasonCode, url, configKey, configValue,
                    count, durationMs, success, mapVersion,
                    countersBuilder == null ? "" : countersBuilder.toString(), config);
        }

    }

}
