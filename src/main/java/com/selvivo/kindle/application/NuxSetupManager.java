package com.selvivo.kindle.application;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.selvivo.kindle.ui.activity.NewUserActivity;

/**
 * The new-user setup state of the account on this device, kept in the app's preference file (the
 * same keys SetupManager and the developer dashboard use): whether the setup flow of a new account
 * is still to be done, the step it reached, and whether it must start at the genre choice.
 */
public class NuxSetupManager {
    static final String PREFERENCES_NAME = "com.selvivo.kindle.preferences";
    static final String KEY_NUX_IN_PROGRESS = "is_new_user";
    static final String KEY_NUX_STEP = "current_nux_step";
    static final String KEY_FORCE_RNR_GENRES = "force_rnr_genres";
    static final String KEY_FROM_GR_SIGNUP = "from_gr_signup";

    private final Activity activity;

    public NuxSetupManager(Activity activity) {
        this.activity = activity;
    }

    private SharedPreferences preferences() {
        return activity.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A new account's setup flow has started and not finished.
     */
    public boolean isNuxInProgress() {
        return preferences().getBoolean(KEY_NUX_IN_PROGRESS, false);
    }

    /**
     * The start opens the new-user setup instead of the main screen while it is in progress.
     */
    public boolean isSetupNeeded() {
        return isNuxInProgress();
    }

    /**
     * A new account was just made: its setup flow is to be done.
     */
    public void markNewAccount(boolean isNewAccount) {
        preferences().edit().putBoolean(KEY_NUX_IN_PROGRESS, isNewAccount).apply();
    }

    /**
     * The step the setup flow reached (for example "NUX_STEP_RNR"); null forgets it.
     */
    public void setNuxStep(String step) {
        if (step == null) {
            preferences().edit().remove(KEY_NUX_STEP).apply();
        } else {
            preferences().edit().putString(KEY_NUX_STEP, step).apply();
        }
    }

    public String getNuxStep() {
        return preferences().getString(KEY_NUX_STEP, null);
    }

    /**
     * Whether the account came from the web sign-up.
     */
    public void setFromGrSignup(boolean fromGrSignup) {
        preferences().edit().putBoolean(KEY_FROM_GR_SIGNUP, fromGrSignup).apply();
    }

    /**
     * Continues the setup flow in NewUserActivity: at the genre choice when asked to (or when the
     * developer dashboard forced it), else where its graph starts.
     */
    public void resumeNux(boolean startAtGenres) {
        boolean forceGenres = preferences().getBoolean(KEY_FORCE_RNR_GENRES, false);
        if ((startAtGenres || forceGenres) && activity instanceof NewUserActivity) {
            ((NewUserActivity) activity).setStartDestinationToGenreSelection();
        }
    }
}
