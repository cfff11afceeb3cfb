/*
 * Launches external setup activities for linking social-network accounts and records
 * new-user-experience progress in one private SharedPreferences file. The link flows start through
 * implicit intents built from action strings. The Facebook flow retries an older action name when
 * no activity answers the newer one, and it asks for its result under REQUEST_CODE_FACEBOOK_LINK.
 * startGoodreadsSetup saves the in-progress flag and NUX_STEP_RNR before GoodreadsSetupStarter is
 * started. Every preference read and write goes through the activity given at construction.
 */
package com.selvivo.kindle.application;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

/**
 * Fire Goodreads connection support
 */
public class SetupManager {

    public static final String OOBE_GR_FLOW_RESULT_EXTRA = "RESULT_REQUIRED";

    public static final String OOBE_SOCIAL_PAGE_ACTION = "com.amazon.kindle.otter.settings.LinkSocialNetwork";
    public static final String OOBE_GR_FLOW_ACTION = "com.amazon.kindle.otter.oobe.LAUNCH_GR_FLOW";
    private static final String OOBE_GR_FB_FLOW_ACTION_OLD = "com.amazon.kindle.otter.oobe.LAUNCH_GR_FB_FLOW";

    public static final String FIRE_GR_FLOW_ACTION = "com.selvivo.kindle.oobe.LAUNCH_GR_FLOW";
    private static final String OOBE_GR_FB_FLOW_ACTION = "com.selvivo.kindle.oobe.LAUNCH_GR_FB_FLOW";

    private static final String OOBE_GR_FLOW_CALLER_EXTRA = "CALLING_APP";
    private static final String OOBE_GR_FLOW_CALLER_NAME = "GROK";

    private static final String OOBE_GR_FB_FLOW_DO_LINK_EXTRA = "link_gr_fb";

    /**
     * Request codes for startActivityForResult: the Facebook flow always uses 1, while the
     * Goodreads code is whatever the caller passes to startGoodreadsSetup.
     */
    public static final int REQUEST_CODE_FACEBOOK_LINK = 1;
    public static final int REQUEST_CODE_GOODREADS_LINK = 2;
    public static final String NUX_STEP_RNR = "NUX_STEP_RNR";
    public static final String NUX_STEP_READERS_TO_FOLLOW = "NUX_STEP_READERS_TO_FOLLOW";

    /**
     * Used both to launch intents and to open the preferences file, for the whole life of this
     * manager.
     */
    private final Activity contextActivity;

    public SetupManager(Activity contextActivity) {
        this.contextActivity = contextActivity;
    }

    public void startSocialNetwork() {
        Intent intent = new Intent(OOBE_SOCIAL_PAGE_ACTION);
        // If no activity handles this action, startActivity throws ActivityNotFoundException
        // straight to the caller, since nothing here catches it.
        contextActivity.startActivity(intent);
    }

    public void startGoodreadsSetup(int requestCode) {
        setNuxInProgress(true);
        setNuxState(NUX_STEP_RNR);

        GoodreadsSetupStarter starter = new GoodreadsSetupStarter(contextActivity, requestCode);
        starter.start();
    }

    /**
     * The fragment's host activity launches the flow, so the result arrives in that activity's
     * onActivityResult; call this only while the fragment is attached, because getActivity returns
     * null otherwise.
     */
    public void startFacebookSetupFromFragment(Fragment fragment) {
        try {
            launchFacebookSetup(OOBE_GR_FB_FLOW_ACTION, fragment.getActivity());
        } catch (ActivityNotFoundException e) {
            // fall back to the older action name
            launchFacebookSetup(OOBE_GR_FB_FLOW_ACTION_OLD, fragment.getActivity());
        }
    }

    public void startFacebookSetup() {
        try {
            // If the older action also has no handler, the second ActivityNotFoundException
            // propagates out of the catch block.
            launchFacebookSetup(OOBE_GR_FB_FLOW_ACTION, contextActivity);
        } catch (ActivityNotFoundException e) {
            // fall back to the older action name
            launchFacebookSetup(OOBE_GR_FB_FLOW_ACTION_OLD, contextActivity);
        }
    }

    private void launchFacebookSetup(String facebookNetworkAction, Activity activity) {
        Intent intent = new Intent(facebookNetworkAction);

        // Specifies the caller of the LAUNCH_GR_FB_FLOW event
        intent.putExtra(OOBE_GR_FLOW_CALLER_EXTRA, OOBE_GR_FLOW_CALLER_NAME);
        // Specifies whether Fire/Otter should return the result of the social 
        // networks flow via onActivityResult
        intent.putExtra(OOBE_GR_FLOW_RESULT_EXTRA, true);
        intent.putExtra(OOBE_GR_FB_FLOW_DO_LINK_EXTRA, true);

        activity.startActivityForResult(intent, REQUEST_CODE_FACEBOOK_LINK);
        // Passing 0 for both the enter and exit animations turns off the window transition into
        // the launched flow.
        activity.overridePendingTransition(0, 0);
    }

    public void setNuxState(String stepName) {
        SharedPreferences sharedPreferences = contextActivity.getSharedPreferences(
                "com.selvivo.kindle.preferences", Context.MODE_PRIVATE);
        // A null step removes the key, so readers get their own default, while any other value
        // overwrites the stored step.
        if (stepName == null) {
            sharedPreferences.edit().remove("current_nux_step").apply();
        } else {
            sharedPreferences.edit().putString("current_nux_step", stepName).apply();
        }
    }
    
    /**
     * isNuxInProgress reads the same key back with a default of false, so nothing counts as in
     * progress until this method or startGoodreadsSetup has written true.
     */
    public void setNuxInProgress(boolean newInProgress) {
        contextActivity.getSharedPreferences("com.selvivo.kindle.preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("is_new_user", newInProgress).apply();
    }

    public boolean isNuxInProgress() {
        return contextActivity.getSharedPreferences("com.selvivo.kindle.preferences", Context.MODE_PRIVATE).getBoolean("is_new_user", false);
    }

    /**
     * apply() writes to disk asynchronously, but later reads through the same SharedPreferences
     * instance see the new value at once; isForceRnRGenres returns false when the flag was never
     * written.
     */
    public void setForceRnRGenres(boolean forceRnRGenres) {
        contextActivity.getSharedPreferences("com.selvivo.kindle.preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("force_rnr_genres", forceRnRGenres).apply();
    }

    public boolean isForceRnRGenres() {
        return contextActivity.getSharedPreferences("com.selvivo.kindle.preferences", Context.MODE_PRIVATE)
                .getBoolean("force_rnr_genres", false);
    }
}
