package com.selvivo.kindle.application

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Handles starting setup flows
 */
class SetupManager(private val contextActivity: Activity) {
    /**
     * Launch the Social Network settings page
     */
    fun startSocialNetwork() {
        val intent = Intent(OOBE_SOCIAL_PAGE_ACTION)
        contextActivity.startActivity(intent)
    }

    /**
     * Starts the goodreads account setup flow for either linking or creating a goodreads account.
     */
    fun startGoodreadsSetup(requestCode: Int) {
        // Flags are written before the flow starts so it sees the new user state at step RNR.
        setNuxInProgress(true)
        setNuxState(NUX_STEP_RNR)

        GoodreadsSetupStarter(contextActivity, requestCode).start()
    }

    /**
     * Set current NUX step
     * @param nuxStep The current NUX step
     */
    fun setNuxState(nuxStep: String?) {
        // All flags live in one private preferences file shared by these methods.
        val sharedPrefs = contextActivity.getSharedPreferences(
            PREFERENCE_FILENAME,
            Context.MODE_PRIVATE
        )
        if (nuxStep == null) {
            // Null removes the stored step rather than storing null.
            sharedPrefs.edit().remove(CURRENT_NUX_STATE).apply()
        } else {
            // apply writes asynchronously; a read right after sees the in-memory value.
            sharedPrefs.edit().putString(CURRENT_NUX_STATE, nuxStep).apply()
        }
    }

    /**
     * Determines whether the user is a new user or not
     * @return The current new user state
     */
    fun isNuxInProgress(): Boolean {
        val sharedPrefs = contextActivity.getSharedPreferences(
                PREFERENCE_FILENAME,
                Context.MODE_PRIVATE
        )
        // Defaults to false when never set.
        return sharedPrefs.getBoolean(IS_NEW_USER, false)
    }

    /**
     * Set whether the user is a new user or not
     * @param isNewUser The new user state
     */
    fun setNuxInProgress(isNewUser: Boolean) {
        val sharedPrefs = contextActivity.getSharedPreferences(
                PREFERENCE_FILENAME,
                Context.MODE_PRIVATE
        )
        sharedPrefs.edit().putBoolean(IS_NEW_USER, isNewUser).apply()
    }

    /**
     * Determines if the user must complete the RNR page during login
     */
    fun isForceRnRGenres(): Boolean {
        val sharedPrefs = contextActivity.getSharedPreferences(
                PREFERENCE_FILENAME,
                Context.MODE_PRIVATE
        )
        // Defaults to false when never set.
        return sharedPrefs.getBoolean(FORCE_RNR_GENRES, false)
    }

    /**
     * Sets whether the user must complete the RNR page during login
     */
    fun setForceRnRGenres(forceRnRGenres: Boolean) {
        val sharedPrefs = contextActivity.getSharedPreferences(
                PREFERENCE_FILENAME,
                Context.MODE_PRIVATE
        )
        sharedPrefs.edit().putBoolean(FORCE_RNR_GENRES, forceRnRGenres).apply()
    }

    companion object {
        // Action to launch the Social Network settings page within Otter.
        const val OOBE_SOCIAL_PAGE_ACTION = "com.amazon.kindle.otter.settings" +
            ".LinkSocialNetwork"

        // Action to launch the Goodreads Login flow from Otter.
        const val OOBE_GR_FLOW_ACTION = "com.amazon.kindle.otter.oobe.LAUNCH_GR_FLOW"
        const val FIRE_GR_FLOW_ACTION = "com.selvivo.kindle.oobe.LAUNCH_GR_FLOW"
        const val OOBE_GR_FLOW_RESULT_EXTRA = "RESULT_REQUIRED"
        private const val OOBE_GR_FLOW_CALLER_EXTRA = "CALLING_APP"
        private const val OOBE_GR_FLOW_CALLER_NAME = "GROK"

        private const val OOBE_GR_FB_FLOW_ACTION = "com.selvivo.kindle.oobe.LAUNCH_GR_FB_FLOW"
        private const val OOBE_GR_FB_FLOW_ACTION_OLD = "com.amazon.kindle.otter.oobe.LAUNCH_GR_FB_FLOW"
        private const val OOBE_GR_FB_FLOW_DO_LINK_EXTRA = "link_gr_fb"

        // Activity request codes for launching Goodreads flows.
        const val REQUEST_CODE_FACEBOOK_LINK = 1
        /**
         * Distinct codes let onActivityResult tell the Facebook and Goodreads link flows apart.
         */
        const val REQUEST_CODE_GOODREADS_LINK = 2

        private const val PREFERENCE_FILENAME = "com.selvivo.kindle.preferences"

        private const val CURRENT_NUX_STATE = "current_nux_step"
        const val NUX_STEP_RNR = "NUX_STEP_RNR"
        const val NUX_STEP_READERS_TO_FOLLOW = "NUX_STEP_READERS_TO_FOLLOW"
        private const val IS_NEW_USER = "is_new_user"
        private const val FORCE_RNR_GENRES = "force_rnr_genres"
    }
}
