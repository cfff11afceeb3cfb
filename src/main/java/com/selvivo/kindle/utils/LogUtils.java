/*
 * Produces a screen name for logging from the current context. For the main activity it names the
 * fragment on screen, preferring a GoodFragment's analytics page name over the fragment's class
 * name. For the new-user activity it names the current step's class, and any other context gives
 * its own class name.
 */
package com.selvivo.kindle.utils;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.activity.NewUserActivity;
import com.selvivo.kindle.ui.fragments.GoodFragment;

public class LogUtils {
    public static String getCurrentScreenName(Context context) {
        // Stays the literal text "null" when the main activity has no current fragment. The
        // context must be non-null, because a null one falls through to the last branch, which
        // calls getClass on it.
        String currentScreen = "null";

        if (context instanceof MainActivity) {
            MainActivity activity = (MainActivity) context;
            Fragment currentFragment = activity.getFragmentStrategy().getCurrentFragment();

            if (currentFragment instanceof GoodFragment) {
                currentScreen = ((GoodFragment) currentFragment).getAnalyticsPageName();
            } else if (currentFragment != null) {
                currentScreen = currentFragment.getClass().getName();
            }
        } else if (context instanceof NewUserActivity) {
            NewUserActivity activity = (NewUserActivity) context;
            currentScreen = activity.getCurrentNuxStepClassName();
        } else {
            currentScreen = context.getClass().getName();
        }

        return currentScreen;
    }
}
