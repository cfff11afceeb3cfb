package app.common2;

import logging.Logger;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;

import java.util.List;

/**
 * Various Android utility functions
 */
public abstract class AndroidUtils {
	/**
	 * Once set, this value replaces every live check; nothing in this class ever sets it.
	 */
	private static Boolean cachedConnectivity = null;

	public static void useSoftwareLayer(AppCompatRatingBar ratingBar) {
		// Draws the rating bar with a software layer.
		ratingBar.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	public static boolean isNetworkAvailable(Context context) {
		if (cachedConnectivity != null) {
			return cachedConnectivity;
		}

		// The application context is used so the system service is not tied to an activity.
		context = context.getApplicationContext();
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) return false;
		Network net = cm.getActiveNetwork();
		if (net == null) return false;
		NetworkCapabilities caps = cm.getNetworkCapabilities(net);
		if (caps == null) return false;
		// Needs both internet capability and validation, so a captive portal counts as offline.
		return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
				&& caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
	}

	/**
	 * Checks whether any application on the device can handle the specified Intent.
	 *
	 * @param context The application context.
	 * @param intent  The Intent to check.
	 * @return true if at least one app can handle it, false otherwise.
	 */
	public static boolean canHandleIntent(Context context, Intent intent) {
		PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(
				intent,
				PackageManager.MATCH_DEFAULT_ONLY
		);
		return !resolveInfoList.isEmpty();
	}

	private static final Logger LOG = new Logger("GR.AndroidUtils");

}
