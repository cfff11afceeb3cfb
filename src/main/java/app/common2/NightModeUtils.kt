/*
 * Applies an app night mode setting given as an AppCompatDelegate mode constant. On Android 12 and
 * later, it goes to the system UiModeManager, with follow-system translated to its auto mode. On
 * older versions, AppCompatDelegate is set on the main thread: directly when already there, or
 * else posted to the main looper.
 */
package app.common2

import android.app.UiModeManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate

object NightModeUtils {

    @JvmStatic
    fun getUiModeManager(context: Context): UiModeManager {
        return context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
    }

    @JvmStatic
    fun setNightMode(context: Context, mode: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            getUiModeManager(context)
                .setApplicationNightMode(
                    if (mode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) UiModeManager.MODE_NIGHT_AUTO
                    else mode
                )
        } else {
            if (Looper.getMainLooper().isCurrentThread) {
                applyNightMode(mode)
            } else {
                Handler(Looper.getMainLooper()).post {
                    applyNightMode(mode)
                }
            }
        }
    }

    private fun applyNightMode(mode: Int) {
       AppCompatDelegate.setDefaultNightMode(mode)
    }

}
