/*
 * Builds store links and cookies: buildWishlistUrl adds three fixed query parameters to a url, and
 * buildAppInfoCookie formats an app-info cookie for a domain.
 */
package app.common2;

import logging.Logger;

import android.net.Uri;

public abstract class StoreUtils {
    private static final Logger LOG = new Logger("GR.StoreUtils");

    public static String buildWishlistUrl(String url) {
        // A null url gives null; otherwise buildUpon keeps the existing query parameters and
        // appends the new ones after them.
        if (url == null) {
            return null;
        }
        Uri.Builder buildUpon = Uri.parse(url).buildUpon();
        buildUpon.appendQueryParameter("wishlist", "true");
        buildUpon.appendQueryParameter("ref", "x_gr_and_preview_bp_sin");
        buildUpon.appendQueryParameter("tag", "x_gr_and_preview_bp_sin-20");
        return buildUpon.toString();
    }

    public static String buildAppInfoCookie(String domain) {
        return String.format("amzn-app-info=name=%s&os=%s&store=%s; Path=/; domain=%s", new Object[]{"goodreads", "android", "google-play", domain});
    }
}
