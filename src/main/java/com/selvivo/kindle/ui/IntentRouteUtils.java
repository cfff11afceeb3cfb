/*
 * Maps incoming intents to a fragment class and its argument Bundle, returning null when no route
 * applies. Also offers checks on the referrer and on web URLs.
 */
package com.selvivo.kindle.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.fragment.app.Fragment;

/**
 * Utility methods for routing intents to fragments.
 */
public final class IntentRouteUtils {
    public static final String GOODREADS_APP_REFERRER = "android-app://com.selvivo";

    public static Pair<Class<? extends Fragment>, Bundle> routeIntent(Intent receivedIntent) {
        if (receivedIntent == null) {
            return null;
        }

        String actionString = receivedIntent.getAction();
        if (actionString == null) {
            return null;
        }

        Uri uri = receivedIntent.getData();
        if (Intent.ACTION_VIEW.equals(actionString)) {
            // Only ACTION_VIEW is routed. The data URI and extras are passed on as they are, and
            // either may be null.
            return KcaUrlRoute.makeRouteForUri(uri, receivedIntent.getExtras());
        }

        return null;
    }

    public static Pair<Class<? extends Fragment>, Bundle> routeInternally(Intent receivedIntent) {
        // A missing extra leaves args null, and the pair is still returned with a null Bundle.
        Bundle args = receivedIntent.getParcelableExtra("fragmentArgs");
        String fragmentName = receivedIntent.getStringExtra("fragmentClass");
        if (TextUtils.isEmpty(fragmentName)) {
            return null;
        }
        try {
            // Loading with initialize set to false means the class named in the intent is not
            // initialized just to be checked. Any class that is not a Fragment subclass yields
            // null.
            Class<?> namedClass = Class.forName(fragmentName, false, IntentRouteUtils.class.getClassLoader());
            if (!Fragment.class.isAssignableFrom(namedClass)) {
                return null;
            }
            Class<? extends Fragment> fragmentClass = namedClass.asSubclass(Fragment.class);
            return new Pair<>(fragmentClass, args);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Checks whether the activity was started by another app.
     */
    public static boolean isDeeplink(Activity activity) {
        Uri referrer = activity.getReferrer();
        // A null referrer counts as not a deeplink, and so does the app's own referrer string.
        return referrer != null && !GOODREADS_APP_REFERRER.equals(referrer.toString());
    }

    public static boolean isAboutUrl(String url) {
        // This is a prefix match, while the two password checks below match their text anywhere in
        // the URL. A null url throws.
        return url.startsWith("https://www.selvivo.com/about/");
    }

    public static boolean isAPForgotPasswordUrl(String url) {
        return url.contains("https://www.selvivo.com/ap/forgotpassword");
    }

    public static boolean isLegacyForgotPasswordUrl(String url) {
        return url.contains("https://www.selvivo.com/user/reset_password");
    }
}
