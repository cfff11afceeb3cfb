package com.selvivo.kindle.ui;

import android.app.Activity;

import com.selvivo.kindle.application.MyApplication;

/**
 * Activity helpers for screens that need a signed-in user.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * While the current profile is not a connected user, hands the activity (when it listens for
     * it) the must-be-user case.
     */
    public static void checkUser(Activity activity) {
        if (activity instanceof MustBeUserListener
                && !MyApplication.getInstance().getComponent().getCurrentProfileProvider().isGoodreadsConnected()) {
            ((MustBeUserListener) activity).handleMustBeUser();
        }
    }
}
