/*
 * Resolves the A9VS account credentials and the server, image match and text URLs for the vision
 * feature. Credentials and the default server URL come from the MarketplaceResources service
 * registered under R.id.VISION, while a private shared preference flag, when true, swaps in a
 * fixed beta server URL. Endpoint URLs are the server URL with a path from VisionConfigConstants
 * appended. Nothing is cached, so each URL getter without arguments rechecks the flag on every
 * call.
 */
package com.amazon.mShop.vision.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import com.a9.mobile.api.auth.ClientAccountInfo;
import com.amazon.mShop.platform.AndroidPlatform;
import com.amazon.mShop.vision.MarketplaceR;
import com.amazon.mShop.vision.R;
import com.amazon.platform.service.ShopKitProvider;
import com.amazon.shopkit.service.marketplaceresources.MarketplaceResources;

public class VisionConfigUtils {
    public static final String PREFERENCE_FILE_KEY = "com.amazon.mShop.search.viewit";
    public static final String PREF_KEY_BETA_MODE_ENABLED = "scan_it_beta_mode_enabled";

    private static MarketplaceResources getMarketplaceResources() {
        return ShopKitProvider.getService(MarketplaceResources.class, R.id.VISION);
    }

    /**
     * @return the clientAccountInfo to make calls to A9VS backends
     */
    public static ClientAccountInfo getA9VSClientAccountInfo() {
        // Fetches the service once per string, so each call makes three lookups; the values are
        // passed in the order username, application, secret.
        return new ClientAccountInfo(getMarketplaceResources().getString(MarketplaceR.string.config_a9_vs_account_username),
                getMarketplaceResources().getString(MarketplaceR.string.config_a9_vs_account_application),
                getMarketplaceResources().getString(MarketplaceR.string.config_a9_vs_account_secret));
    }

    /**
     * @return the a9 VS server URl
     */
    public static String getA9VSServerUrl() {
        // Every URL getter without arguments builds on this method, so the flag redirects the
        // image match and text URLs as well.
        if (isBetaMode()) {
            return "https://visualsearch-beta.example";
        }
        else {
            return getMarketplaceResources().getString(MarketplaceR.string.config_a9_vs_server_url);
        }
    }

    private static boolean isBetaMode() {
        Context mAppContext = AndroidPlatform.getInstance().getApplicationContext();
        Context mContext = new ContextWrapper(mAppContext);
        // Reads the same file and key named by the public constants above; if the file or key is
        // missing, the default false selects the marketplace URL.
        SharedPreferences prefs = mContext.getSharedPreferences(PREFERENCE_FILE_KEY, Activity.MODE_PRIVATE);
        return prefs.getBoolean(PREF_KEY_BETA_MODE_ENABLED, false);
    }

    /**
     * @return the ImageMatchServerUrl.
     */
    public static String getA9VSImageMatchServerUrl() {
        return getA9VSImageMatchServerUrl(getA9VSServerUrl());
    }

    /**
     * @return the ImageMatchServerUrl with provided endpoint
     */
    public static String getA9VSImageMatchServerUrl(String endpoint) {
        // Plain concatenation adds no separator, so an endpoint ending in a slash yields a doubled
        // slash, and a null endpoint yields the text null followed by the path.
        return endpoint + VisionConfigConstants.IMAGE_MATCH_URL_PATH;
    }

    /**
     * @return the TextServerUrl.
     */
    public static String getA9VSTextServerUrl() {
        return getA9VSServerUrl() + VisionConfigConstants.TEXT_URL_PATH;
    }
}
