/*
 * Turns the builder's fields into a minerva client MetricEvent at construction time and records
 * that event on send. The builder from MinervaMetricEvent.platformBuilder() gathers the values,
 * and build() reaches createPlatformEvent. The constructor then settles the config, opens the
 * event on the config's group id and alternate stream name, and adds the predefined device fields
 * and each value that was set. send() hands that same prepared event to the client held by
 * MinervaClientProvider.
 */
package com.amazon.identity.auth.device;

import android.text.TextUtils;

import com.amazon.identity.auth.device.utils.Base64Utils;
import com.amazon.identity.auth.device.utils.VersionUtils;
import com.amazon.identity.platform.metric.minerva.client.MinervaClientProvider;
import com.amazon.minerva.client.api.MetricEvent;
import com.amazon.minerva.client.api.Predefined;

/**
 * Simple wrapper for minerva client library MetricEvent
 */
public final class PlatformMetricEvent extends MinervaMetricEvent {

    private final MetricEvent metricEvent;
    private final MetricConfig metricConfig;

    private PlatformMetricEvent(String eventName, String subEventName, String reasonCode, String url,
            String configKey, String configValue, Long count, Double durationMs, Boolean success,
            String clientIdentifier, String counters, MetricConfig metricConfig) {
        super(eventName, subEventName, reasonCode, url, configKey, configValue, count, durationMs, success,
                VersionUtils.getMapVersion(), clientIdentifier, counters);

        // A builder that never had setConfig called passes null here, so the default config, with
        // counters off, applies.
        if (metricConfig == null) {
            this.metricConfig = MetricConfigs.DEFAULT_CONFIG;
        }
        else {
            this.metricConfig = metricConfig;
        }

        // Opens on the alternate stream name, unlike the third-party event, which uses
        // getStreamName().
        metricEvent = new MetricEvent(this.metricConfig.getGroupId(), this.metricConfig.getAltStreamName());
        // Include predefined PMET
        metricEvent.addPredefined(Predefined.PLATFORM);
        metricEvent.addPredefined(Predefined.BUILD_TYPE);
        metricEvent.addPredefined(Predefined.SOFTWARE_VERSION);
        metricEvent.addPredefined(Predefined.MODEL);
        metricEvent.addPredefined(Predefined.HARDWARE);
        metricEvent.addPredefined(Predefined.DEVICE_TYPE);
        metricEvent.addPredefined(Predefined.TIME_ZONE);
        metricEvent.addPredefined(Predefined.MARKETPLACE_ID);
        metricEvent.addPredefined(Predefined.COUNTRY_OF_RESIDENCE);
        metricEvent.addPredefined(Predefined.DEVICE_LANGUAGE);

        metricEvent.addString("map_version", VersionUtils.getMapVersion());
        metricEvent.addString("client_identifier", getClientIdentifier());
        // Every event carries occurrence 1, while count is added only when the builder set one.
        metricEvent.addLong("occurrence", 1l);

        // Optional string fields are skipped when Base64Utils.isNullOrEmpty reports them, so unset
        // builder values leave no key on the event.
        if (!Base64Utils.isNullOrEmpty(eventName)) {
            metricEvent.addString("event_name", eventName);
        }

        if (!Base64Utils.isNullOrEmpty(subEventName)) {
            metricEvent.addString("subevent_name", subEventName);
        }

        if (null != success) {
            metricEvent.addString("success", success.toString());
        }

        if (null != count) {
            metricEvent.addLong("count", count);
        }

        if (null != durationMs) {
            metricEvent.addDouble("duration_ms", durationMs);
        }

        if (!Base64Utils.isNullOrEmpty(reasonCode)) {
            metricEvent.addString("reason_code", reasonCode);
        }

        if (!Base64Utils.isNullOrEmpty(url)) {
            metricEvent.addString("url", url);
        }

        if (!Base64Utils.isNullOrEmpty(configKey)) {
            metricEvent.addString("config_key", configKey);
        }

        if (!Base64Utils.isNullOrEmpty(configValue)) {
            metricEvent.addString("config_value", configValue);
        }

        // Counters need both a non-empty string and a config that enables them. For example,
        // appendCounter("a") then appendDoubleCounter("b", 2.0) gives "a,b=2.0", which is kept
        // under ALTERNATE_CONFIG but dropped under DEFAULT_CONFIG.
        if (!TextUtils.isEmpty(counters) && this.metricConfig.isCountersEnabled()) {
            metricEvent.addString("counters", counters);
        }
    }

    @Override
    public void send() {
        // When the provider has no client, the event is dropped without error. The client is
        // fetched a second time for the record call.
        if (MinervaClientProvider.getClient() != null) {
            MinervaClientProvider.getClient().record(metricEvent);
        }
    }

    static class PlatformMetricEventBuilder extends MinervaMetricEvent.MetricEventBuilderBase<PlatformMetricEvent> {

        @Override
        protected MinervaMetricEvent build2() {
            return createPlatformEvent();
        }

        /**
         * The builder's config goes in last and may be null, which the constructor replaces with
         * the default config.
         */
        protected PlatformMetricEvent createPlatformEvent() {
            // the builder's map version goes in as the client identifier
            return new PlatformMetricEvent(eventName, subEventName,
                    reasonCode, url, configKey, configValue,
                    count, durationMs, success,
                    mapVersion,
                    countersBuilder == null ? "" : countersBuilder.toString(), config);
        }

    }

}
