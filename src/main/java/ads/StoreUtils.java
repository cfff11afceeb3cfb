/*
 * String helpers for store links: a fixed app-info cookie for a given domain, and a URL with
 * wishlist, referral and tag query parameters appended.
 */
package ads;

import logging.Logger;

import android.net.Uri;

/**
 * Utilities related to the amazon store.
 */
public abstract class StoreUtils
{
    private static final Logger logger;
    
    /**
     * Example: ".selvivo.com" gives "amzn-app-info=name=goodreads&os=android&store=google-play;
     * Path=/; domain=.selvivo.com".
     */
    public static String buildAmazonAppInfoCookie(String domain) {
        return String.format("amzn-app-info=name=%s&os=%s&store=%s; Path=/; domain=%s", "goodreads", "android", "google-play", domain);
    }
    
    /**
     * Null gives null. The three parameters are appended after any existing query and encoded by
     * Uri.Builder, even if the URL already carries them.
     */
    public static String addAffiliateParams(String url) {
        String result;
        if (url == null) {
            result = null;
        }
        else {
            final android.net.Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
            uriBuilder.appendQueryParameter("wishlist", "true");
            uriBuilder.appendQueryParameter("ref", "x_gr_and_preview_bp_sin");
            uriBuilder.appendQueryParameter("tag", "YOUR_ASSOCIATE_TAG");
            result = uriBuilder.toString();
        }
        return result;
    }
    
    static {
        logger = new Logger("GR.StoreUtils");
    }
}
