/*
 * Hands out SharedPreferences files: the app default file, a fixed-name nook file, and per-user
 * volatile and persistent files named from the authenticated user id. The per-user files are null
 * when there is no user id. clear wipes only the volatile and nook files, so persistent and
 * app-wide values survive it.
 */
package com.selvivo.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.util.StringUtils;

public class GoodPreferences {
    private static final String NOOK_NAME = "com.selvivo.nook";

    private static final String PERSISTENT_PATTERN = "%s-persistent";

    private static final String VOLATILE_PATTERN = "%s-volatile";

    public static SharedPreferences getVolatilePreferences(Context context) {
        return getUserPreferences(context, VOLATILE_PATTERN);
    }

    public static SharedPreferences getPersistentPreferences(Context context) {
        return getUserPreferences(context, PERSISTENT_PATTERN);
    }

    public static SharedPreferences getAppPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences getNookPreferences(Context context) {
        return getPreferences(context, NOOK_NAME);
    }

    /**
     * Clears the volatile and nook preferences.
     *
     * @param context - the current Activity
     */
    public static void clear(Context context) {
        SharedPreferences[] preferencesList = new SharedPreferences[] {
            getVolatilePreferences(context),
            getNookPreferences(context)
        };
        // The null check is needed because the volatile file is null when no authenticated user id
        // exists. commit writes synchronously before it returns.
        for(SharedPreferences p : preferencesList) {
            if (p != null) {
                p.edit().clear().commit();
            }
        }
    }

    /**
     * The pattern takes the user id, so id '42' gives '42-volatile' or '42-persistent'.
     */
    private static SharedPreferences getUserPreferences(Context context, String pattern) {
        String userId = GoodreadsApi.getAuthenticatedUserId();
        return StringUtils.isNullOrEmpty(userId) ? null : getPreferences(context, String.format(pattern, userId));
    }

    private static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
