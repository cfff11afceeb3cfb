// Stand-in for part of the Weblab mobile client (Amazon experiments SDK, not served; the tree holds the rest): logs the client's own metrics (to the device log; no metrics service).
package com.amazon.weblab.mobile.metrics;

import android.util.Log;

public final class MobileWeblabMetricTask {
    private static final String TAG = "MobileRaltetraMetric";

    private MobileWeblabMetricTask() {
    }

    public static void logMetric(String name, String clientIdentifier) {
        Log.d(TAG, name + " (" + clientIdentifier + ")");
    }

    public static void logErrorMetric(String name, String clientIdentifier) {
        Log.w(TAG, name + " (" + clientIdentifier + ")");
    }
}
