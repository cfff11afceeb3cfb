package com.selvivo.kindle.analytics

import android.content.Context
import android.os.Build

object AnalyticsUtils {
    private const val DEVICE_TYPE_ID = "YOUR_DEVICE_TYPE_ID"
    /* Application header */
    const val APPLICATION_HEADER = "GrAnd-1A"

    val deviceName: String?
        get() = Build.MODEL

    /**
     * Returns the constant regardless of context.
     */
    fun getDeviceTypeId(context: Context): String {
        return DEVICE_TYPE_ID
    }

    /** Counts a received push notification. */
    @JvmStatic
    fun reportPushNotificationReceived(analyticsReporter: AnalyticsReporter) {
        analyticsReporter.reportEvent("PushNotificationReceived", "")
    }
}
