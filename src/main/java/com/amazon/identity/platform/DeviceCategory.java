/*
 * Classifies the running device into one of five categories, each carrying a fixed string returned
 * by getValue. getDeviceCategory checks first-party status first. Only first-party devices are
 * then tested for cloud stream and streamline. Every other device is split into isolation app or
 * plain third-party Android.
 */
package com.amazon.identity.platform;

import android.content.Context;

import com.amazon.identity.auth.device.DeviceUtils;
import com.amazon.identity.auth.device.RegulationRequestContext;

/**
 * Enum describing the device category.
 */
public enum DeviceCategory {
    DEVICE_CATEGORY_3P_ANDROID ("3P_Android"),
    DEVICE_CATEGORY_ISOLATION("Isolation_App"),
    DEVICE_CATEGORY_1P_FIREOS ("1P_FireOS"),
    DEVICE_CATEGORY_1P_STREAMLINE ("1P_Streamline"),
    DEVICE_CATEGORY_1P_CLOUD_STREAM ("1P_CloudStream");

    private final String mValue;

    DeviceCategory(final String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }

    /**
     * Helper function that provides the DeviceCategory for a device.
     */
    public static DeviceCategory getDeviceCategory(final Context ctx) {
        if (DeviceUtils.isFirstPartyDevice(ctx)) {
            // Cloud stream is tested before streamline, so a first-party device matching both
            // reports 1P_CloudStream.
            if (DeviceUtils.isCloudStream(ctx)){
                return DEVICE_CATEGORY_1P_CLOUD_STREAM;
            }

            if (DeviceUtils.isStreamline(ctx)) {
                return DEVICE_CATEGORY_1P_STREAMLINE;
            }
            return DEVICE_CATEGORY_1P_FIREOS;
        } else {
            if (DeviceUtils.isIsolationApp(RegulationRequestContext.get(ctx))) {
                return DEVICE_CATEGORY_ISOLATION;
            } else {
                return DEVICE_CATEGORY_3P_ANDROID;
            }
        }
    }
}
