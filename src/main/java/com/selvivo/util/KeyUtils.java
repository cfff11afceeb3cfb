package com.selvivo.util;

import com.selvivo.android.oauth.GoodreadsOAuthConfig;

/**
 * The developer key that the legacy web requests (shelves, featured content, choice awards)
 * carry: the app's OAuth consumer key. Callers ask for it under several names.
 */
public final class KeyUtils {

    private KeyUtils() {
    }

    public static String getApiKey() {
        return GoodreadsOAuthConfig.getOAuthKey();
    }

    public static String getKey() {
        return getApiKey();
    }

    public static String getProfileId() {
        return getApiKey();
    }

    public static String b() {
        return getApiKey();
    }
}
