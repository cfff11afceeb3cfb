/*
 * Exposes the device model from Build.MODEL and an app identifier that is a fixed string
 * regardless of context.
 */
package com.selvivo.kindle.analytics

import android.content.Context
import android.os.Build

object DeviceInfo {
    val deviceModel: String
        get() = Build.MODEL

    fun getAppIdentifier(context: Context): String {
        return "APP_ID_PLACEHOLDER"
    }
}
