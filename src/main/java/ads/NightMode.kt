package ads

import android.app.UiModeManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate

/**
 * Sets default night mode to [mode].
 *
 * On SDK 31+, sets the application night mode through [UiModeManager].
 * On SDK <31, calls AppCompatDelegate on the main thread, posting the call there when
 * invoked from another thread.
 *
 * @see AppCompatDelegate.setDefaultNightMode
 * @see UiModeManager.setApplicationNightMode
 */
fun setNightMode(context: Context, mode: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        getUiModeManager(context).run {
            // AppCompat's follow-system value is mapped to MODE_NIGHT_AUTO, and every other value
            // is passed unchanged, so it must be a valid UiModeManager mode.
            if (mode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
                setApplicationNightMode(UiModeManager.MODE_NIGHT_AUTO)
            } else {
                setApplicationNightMode(mode)
            }
        }
    } else if (Looper.getMainLooper().isCurrentThread) {
        AppCompatDelegate.setDefaultNightMode(mode)
    } else {
        // Posted, the change applies after this function returns, not before.
        Handler(Looper.getMainLooper()).post { AppCompatDelegate.setDefaultNightMode(mode) }
    }
}

internal fun getUiModeManager(context: Context): UiModeManager {
    return context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
}
