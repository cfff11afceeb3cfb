package com.selvivo.kindle.utils

import android.app.UiModeManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatDelegate

/**
 * Utilities used with UI components.
 */

/**
 * Applies the night mode setting that you should use.
 * On Android 12 and above the setting is applied through UiModeManager.
 */
fun applyApplicationNightModeSetting(context: Context, darkModeOption: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val uiModeManager = getUiModeManager(context)
        if (darkModeOption == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
            // UiModeManager has its own constant for following the system, so FOLLOW_SYSTEM is
            // mapped to MODE_NIGHT_AUTO.
            uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_AUTO)
        } else {
            uiModeManager.setApplicationNightMode(darkModeOption) // MODE_NIGHT_NO and MODE_NIGHT_YES are equivalent
        }
    } else {
        // Must be called from the Main thread
        if(Looper.getMainLooper().isCurrentThread) {
            AppCompatDelegate.setDefaultNightMode(darkModeOption)
        } else {
            // Off the main thread the change is posted, so it takes effect only after this
            // function returns.
            Handler(Looper.getMainLooper()).post{AppCompatDelegate.setDefaultNightMode(darkModeOption)}
        }
    }
}

@VisibleForTesting
internal fun getUiModeManager(context: Context): UiModeManager =
    context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
