/*
 * Receives analytics events from JavaScript as maps and forwards them to the analytics reporter.
 * trackEvent logs the raw map, and fireEvent extracts page, action, detail and the optional target
 * fields. The reporter is fetched from the application component when the module is constructed.
 */
package com.selvivo.react.modules;

import androidx.annotation.NonNull;

import com.amazon.security.DataClassification;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.selvivo.android.log.Log;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;

import javax.inject.Inject;

public class BusinessAnalyticsModule extends BaseModule {
    private static final Log LOG = new Log("RNAnalyticsModule");
    private static final String MODULE_NAME = "BusinessAnalyticsModule";

    private static final String PAGE = "page";
    private static final String ACTION = "action";
    private static final String ACTION_DETAIL = "actionDetail";
    private static final String TARGET_VALUE = "value";
    private static final String TARGET_TYPE = "targetType";

    /**
     * Assigned in the constructor; it is package-private so the injector class in this package can
     * also assign it.
     */
    @Inject
    AnalyticsReporter analyticsReporter;

    public BusinessAnalyticsModule(ReactApplicationContext reactContext) {
        super(reactContext);
        analyticsReporter = MyApplication.getInstance().getGoodreadsAppComponent().getAnalyticsReporter();
    }

    /**
     * @param eventDataMap Map containing the values to fire analytics data with.check analyticsReporter.reportEvent
     *                     for clarity on how these parameters map to analytics values
     */
    @ReactMethod
    public void trackEvent(@NonNull final ReadableMap eventDataMap) {
        LOG.d(DataClassification.NONE, true, "Firing Analytics event: " + eventDataMap);
        fireEvent(eventDataMap);
    }

    private void fireEvent(ReadableMap eventDataMap) {
        // page, action and actionDetail have no hasKey guard, so JavaScript callers must always
        // send all three.
        final String page = eventDataMap.getString(PAGE);
        final String action = eventDataMap.getString(ACTION);
        final String actionDetail = eventDataMap.getString(ACTION_DETAIL);

        // Optional fields fall back to defaults. A map without targetType and value reports
        // ("none", 1), while a map with only value: 5 reports ("none", 5).
        final String targetType = eventDataMap.hasKey(TARGET_TYPE) ? eventDataMap.getString(TARGET_TYPE) : "none";
        final int targetValue = eventDataMap.hasKey(TARGET_VALUE) ? eventDataMap.getInt(TARGET_VALUE) : 1;

        // The page string is wrapped in a page metric before reporting; the other four values pass
        // through unchanged.
        analyticsReporter.reportEvent(new PageMetricBuilder(page).build(), action, actionDetail, targetType, targetValue);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }
}
