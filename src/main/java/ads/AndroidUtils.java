package ads;

import logging.Logger;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;

import java.util.List;

public abstract class AndroidUtils {
    private static final Logger LOG = new Logger("GR.AndroidUtils");

    /**
     * When this is non-null, hasInternetAccess returns it without querying the system.
     */
    private static Boolean cachedNetworkState = null;

    /**
     * Forces software rendering for this rating bar.
     */
    public static void useSoftwareLayer(AppCompatRatingBar ratingBar) {
        ratingBar.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * True only when the active network reports both the internet capability and validation. A
     * network that is up but not validated, such as one behind a captive portal, counts as
     * offline.
     */
    public static boolean hasInternetAccess(final Context context) {
        if (cachedNetworkState != null) {
            return cachedNetworkState;
        }

        // The application context is used for the system service lookup.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.
                getApplicationContext().
                getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        }

        Network netInfos = connectivityManager.getActiveNetwork();

        if (netInfos == null) {
            // If this returns null, it is likely that there is no active
            // connection.
            return false;
        }

        final NetworkCapabilities capabilities =
                connectivityManager.getNetworkCapabilities(netInfos);

        if (capabilities == null) {
            // Being unable to access the network capabilities is most
            // likely an error;
            return false;
        }

        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
               capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    /**
     * Checks whether an intent has a component.
     *
     * @param context a context to find the resolver
     * @param intent  the intent to try
     * @return whether any components handle the intent
     */
    public static boolean isIntentResolvable(final Context context, final Intent intent) {
        // MATCH_DEFAULT_ONLY limits the result to activities that accept CATEGORY_DEFAULT, the
        // ones an implicit startActivity would consider.
        List activities = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return !activities.isEmpty();
    }
}
