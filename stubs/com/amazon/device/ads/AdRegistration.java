// Stand-in for Amazon Publisher Services' (APS/DTB ads SDK, not served) AdRegistration: SDK setup, remembered only.
package com.amazon.device.ads;

import android.content.Context;

public final class AdRegistration {
    private static AdRegistration instance;
    private static String appKey;
    private static boolean testing;
    private static boolean logging;

    private AdRegistration() {
    }

    /**
     * The context is ignored and the key is only remembered, whereas the real SDK starts its setup
     * in this call.
     */
    public static synchronized AdRegistration getInstance(String key, Context context) {
        appKey = key;
        if (instance == null) {
            instance = new AdRegistration();
        }
        return instance;
    }

    public static AdRegistration j(String key, Context context) {
        return getInstance(key, context);
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static void enableTesting(boolean enable) {
        testing = enable;
    }

    public static void c(boolean enable) {
        enableTesting(enable);
    }

    public static void enableLogging(boolean enable) {
        logging = enable;
    }

    public static void b(boolean enable) {
        enableLogging(enable);
    }

    public static boolean isTestMode() {
        return testing;
    }
}
