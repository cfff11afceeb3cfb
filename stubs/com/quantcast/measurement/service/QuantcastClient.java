// Stand-in for the Quantcast measurement SDK (not served): accepts the app's calls and measures nothing.
package com.quantcast.measurement.service;

import android.app.Activity;

public final class QuantcastClient {
    private static String userIdentifier;

    private QuantcastClient() {
    }

    public static void activityStart(Activity activity, String apiKey, String userId, String[] labels) {
        userIdentifier = userId;
    }

    public static void activityStop() {
    }

    public static void enableLogging(boolean enable) {
    }

    public static void recordUserIdentifier(String userId) {
        userIdentifier = userId;
    }

    public static void setUploadEventCount(int count) {
    }

    public static void setUsingSecureConnections(boolean secure) {
    }
}
