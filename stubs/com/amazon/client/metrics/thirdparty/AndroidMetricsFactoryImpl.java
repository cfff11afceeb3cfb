// Stand-in for Amazon client metrics' (third-party flavour, not served) AndroidMetricsFactoryImpl: takes the app's events and drops them (no metrics service to send to); the last ones are kept for inspection.
package com.amazon.client.metrics.thirdparty;

import android.content.Context;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.UUID;

public class AndroidMetricsFactoryImpl implements MetricsFactory {
    private static final int KEEP = 100;
    private static AndroidMetricsFactoryImpl instance;
    private static String deviceType;
    private static String deviceId;
    private static String preferredMarketplace;
    private static String countryOfResidence;

    private final String sessionId = UUID.randomUUID().toString();
    private final Deque<MetricEvent> recent = new ArrayDeque<>();

    protected AndroidMetricsFactoryImpl() {
    }

    public static synchronized MetricsFactory getInstance(Context context) {
        if (instance == null) {
            instance = new AndroidMetricsFactoryImpl();
        }
        return instance;
    }

    public static void setOAuthHelper(Context context, Object oAuthHelper) {
    }

    public static void setDeviceType(Context context, String type) {
        deviceType = type;
    }

    public static void setDeviceId(Context context, String id) {
        deviceId = id;
    }

    public static void setPreferredMarketplace(Context context, String marketplace) {
        preferredMarketplace = marketplace;
    }

    public static void setCountryOfResidence(Context context, String country) {
        countryOfResidence = country;
    }

    @Override
    public MetricEvent createMetricEvent(String program, String source) {
        return new BasicMetricEvent(program, source);
    }

    @Override
    public ClickStreamMetricsEvent createClickStreamMetricEvent(String program, String source) {
        return new ClickStreamMetricsEvent(program, source);
    }

    @Override
    public void record(MetricEvent event) {
        record(event, Priority.NORMAL, Channel.ANONYMOUS);
    }

    @Override
    public void record(MetricEvent event, Priority priority) {
        record(event, priority, Channel.ANONYMOUS);
    }

    @Override
    public synchronized void record(MetricEvent event, Priority priority, Channel channel) {
        if (event == null) {
            return;
        }
        recent.addLast(event);
        while (recent.size() > KEEP) {
            recent.removeFirst();
        }
    }

    /** The last events recorded, oldest first. */
    public synchronized List<MetricEvent> getRecentEvents() {
        return new ArrayList<>(recent);
    }

    @Override
    public String getSessionID() {
        return sessionId;
    }
}
