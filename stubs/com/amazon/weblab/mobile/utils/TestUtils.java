// Stand-in for part of the Weblab mobile client (Amazon experiments SDK, not served; the tree holds the rest): debug logging switch of the client.
package com.amazon.weblab.mobile.utils;

import android.util.Log;

public final class TestUtils {
    private static volatile boolean loggingEnabled;

    private TestUtils() {
    }

    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    public static boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public static boolean isLogEnabled() {
        return loggingEnabled;
    }

    public static void log(String message) {
        if (loggingEnabled) {
            Log.d("MobileRaltetra", message);
        }
    }
}
