// Stand-in for Amazon's crash manager SDK (not served) CrashDetectionHelper: remembers the setup; crashes go to the platform's default handler.
package com.amazon.device.crashmanager;

import android.content.Context;

public final class CrashDetectionHelper {
    private static String appId;
    private static String deviceSerialNumber;

    private CrashDetectionHelper() {
    }

    public static synchronized void setUpCrashDetection(String crashAppId, String serialNumber, Context context) {
        appId = crashAppId;
        deviceSerialNumber = serialNumber;
    }

    public static synchronized boolean isSetUp() {
        return appId != null;
    }
}
