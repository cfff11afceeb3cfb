package com.selvivo.android.util;

import android.content.Context;
import android.content.Intent;

/**
 * Android platform helpers.
 */
public final class AndroidUtils {

    private AndroidUtils() {
    }

    /** True when some installed activity can handle intent. */
    public static boolean isIntentAvailable(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
