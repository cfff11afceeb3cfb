package com.selvivo.kindle.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.annotation.VisibleForTesting;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.selvivo.android.log.Log;

import java.util.List;

/**
 * Misc. helper functions for accessing data or preparing for data access.
 */
public final class AndroidUtils {

    private static final Log LOG = new Log("GR.AndroidUtils");
    /**
     * A non-null value overrides the real connectivity check for every caller, and it stays until
     * it is reset to null.
     */
    private static Boolean mockIsConnectedOrConnecting = null;

    private AndroidUtils() {
    }

    /**
     * Checks whether the given intent is available.
     *
     * @return {@code true} if the intent is available
     */
    public static boolean isIntentAvailable(Context context, String intent) {
        return isIntentAvailable(context, new Intent(intent));
    }

    /**
     * Searches the installed applications for one that can handle the given intent.
     *
     * @return {@code true} if there is an application to handle the intent
     */
    public static boolean isIntentAvailable(Context context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        // Only activities that accept the default category count, which matches what startActivity
        // would resolve for an implicit intent.
        final List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                                                    PackageManager.MATCH_DEFAULT_ONLY);

        // An empty result means no activity can handle the intent, so starting it would fail.
        return !list.isEmpty();
    }

    /**
     * Returns {@code true} if any network is connected or connecting.
     *
     * @return {@code true} if a network is connected or connecting
     */
    public static boolean isConnectedOrConnecting(Context context) {

        // Check if this flag is set for test purposes
        if (mockIsConnectedOrConnecting != null) {
            return mockIsConnectedOrConnecting;
        }

        // The application context is used so that the system service lookup does not keep hold of
        // an activity.
        ConnectivityManager connectivityManager = (ConnectivityManager)
                            context.getApplicationContext().getSystemService(
                            Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        }

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @SuppressLint("NewApi")
    public static void disableHardwareAccelerationForRatingBar(AppCompatRatingBar ratingBar){
        // Software layering turns off hardware acceleration for this single view only.
        ratingBar.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

     @VisibleForTesting
    public static void setMockIsConnectedOrConnecting(Boolean mockIsConnectedOrConnecting) {
        AndroidUtils.mockIsConnectedOrConnecting = mockIsConnectedOrConnecting;
    }
}
