// Stand-in for the old Google Analytics for Android SDK (GoogleAnalyticsTracker, never on Maven): accepts tracking calls and drops them.
package com.google.android.apps.analytics;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps only custom variables and the referrer; unlike the SDK, page views and events are dropped,
 * not queued and sent.
 */
public final class GoogleAnalyticsTracker {
    private static GoogleAnalyticsTracker instance;
    private final Map<Integer, String[]> customVars = new HashMap<>();
    private String referrer;

    private GoogleAnalyticsTracker() {
    }

    public static synchronized GoogleAnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new GoogleAnalyticsTracker();
        }
        return instance;
    }

    public void setDebug(boolean debug) {
    }

    public void startNewSession(String accountId, int dispatchPeriod, Context context) {
    }

    public void trackPageView(String page) {
    }

    public void trackEvent(String category, String action, String label, int value) {
    }

    /**
     * Takes any index, while the SDK allows only slots 1 to 5.
     */
    public synchronized boolean setCustomVar(int index, String name, String value) {
        customVars.put(index, new String[] {name, value});
        return true;
    }

    public synchronized boolean setReferrer(String referrer) {
        this.referrer = referrer;
        return true;
    }

    /** The campaign source of the referrer ("utm_source"), or null. */
    public synchronized String getOrigin() {
        return param("utm_source");
    }

    /** The campaign name of the referrer ("utm_campaign"), or null. */
    public synchronized String getExperiment() {
        return param("utm_campaign");
    }

    private String param(String key) {
        if (referrer == null) {
            return null;
        }
        for (String part : referrer.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).equals(key)) {
                return part.substring(eq + 1);
            }
        }
        return null;
    }

    public boolean dispatch() {
        return true;
    }

    public void stopSession() {
    }
}
