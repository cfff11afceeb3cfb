/*
 * Reads and writes onboarding flags in the activity's private shared-preferences file, and
 * launches a setup flow. Each call opens the preferences afresh, and writes use apply(), which
 * updates the in-memory values at once and saves them to disk later. startRnrNux stores the
 * new-user flag and the current step before it starts the setup.
 */
package app.config

import android.app.Activity
import android.content.Intent
import com.selvivo.kindle.application.GoodreadsSetupStarter

class NuxPreferences(private val activity: Activity) {
    val isNewUser: Boolean
        get() {
            val preferences =
                activity.getSharedPreferences("com.selvivo.kindle.preferences", Activity.MODE_PRIVATE)
            // A missing key reads as false, so a user counts as new only once setNewUser(true) has
            // stored the flag.
            return preferences.getBoolean("is_new_user", false)
        }

    fun setForceRnrGenres(forceRnrGenres: Boolean) {
        activity.getSharedPreferences("com.selvivo.kindle.preferences", Activity.MODE_PRIVATE)
            .edit()
            .putBoolean("force_rnr_genres", forceRnrGenres)
            .apply()
    }

    fun setNewUser(isNewUser: Boolean) {
        activity.getSharedPreferences("com.selvivo.kindle.preferences", Activity.MODE_PRIVATE)
            .edit()
            .putBoolean("is_new_user", isNewUser)
            .apply()
    }

    fun setCurrentNuxStep(step: String?) {
        val preferences =
            activity.getSharedPreferences("com.selvivo.kindle.preferences", Activity.MODE_PRIVATE)
        // Null removes the key instead of storing a value, so a later read with a default gets
        // that default.
        if (step == null) {
            preferences.edit().remove("current_nux_step").apply()
        } else {
            preferences.edit().putString("current_nux_step", step).apply()
        }
    }

    fun startRnrNux(requestCode: Int) {
        // Both values are in place before GoodreadsSetupStarter.start() runs.
        setNewUser(true)
        setCurrentNuxStep("NUX_STEP_RNR")
        GoodreadsSetupStarter(activity, requestCode).start()
    }

    fun openSocialNetworkSettings() {
        // The intent names only an action, so startActivity throws ActivityNotFoundException if no
        // activity on the device handles it.
        val intent = Intent("com.amazon.kindle.otter.settings.LinkSocialNetwork")
        activity.startActivity(intent)
    }
}
