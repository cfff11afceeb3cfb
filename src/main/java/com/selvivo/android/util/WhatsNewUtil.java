/*
 * Decides whether the what's-new screen should appear by comparing the hard-coded VERSION with the
 * version stored in the app preferences, and builds the list of image and text resource pairs to
 * show on it. A caller is expected to check shouldShowWhatsNew, show getItems, then call
 * updateLastDisplayedVersion. After that call the stored value equals VERSION, so the check stays
 * false until VERSION is raised.
 */
package com.selvivo.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.selvivo.R;

import java.util.ArrayList;
import java.util.List;

public class WhatsNewUtil {
    /**
     * When true, shouldShowWhatsNew returns false whatever value is stored.
     */
    private static final boolean SUPPRESS_WHATS_NEW = false;
    private static final String WHATS_NEW_VERSION_LAST_DISPLAYED_VERSION_KEY = "whats_new_last_displayed_version";
    /**
     * With no stored key the default 0 is read, so a fresh install sees the screen whenever
     * VERSION is above 0.
     */
    private static final int DEFAULT_LAST_DISPLAYED_VERSION = 0;
    /**
     * Stored 3 against VERSION 3 gives false; raising this to 4 makes the check true once more for
     * every user.
     */
    private static final int VERSION = 3;

    private WhatsNewUtil() {
    }

    /**
     * Class initialization runs once, so INSTANCE is created on the first getInstance call, and
     * concurrent callers still see a single object.
     */
    private static class Instance {
        private static final WhatsNewUtil INSTANCE = new WhatsNewUtil();
    }

    public static WhatsNewUtil getInstance() {
        return Instance.INSTANCE;
    }

    private int getLastDisplayedVersion(Context context) {
        SharedPreferences prefs = GoodPreferences.getAppPreferences(context);
        int lastDisplayedVersion = prefs.getInt(WHATS_NEW_VERSION_LAST_DISPLAYED_VERSION_KEY, DEFAULT_LAST_DISPLAYED_VERSION);
        Log.i(this.getClass().getSimpleName(), "Last displayed version: " + lastDisplayedVersion);
        Log.i(this.getClass().getSimpleName(), "Current version: " + VERSION);
        return lastDisplayedVersion;
    }

    public void updateLastDisplayedVersion(Context context) {
        // commit writes synchronously, so the new value is stored when this returns.
        GoodPreferences.getAppPreferences(context).edit()
                .putInt(WHATS_NEW_VERSION_LAST_DISPLAYED_VERSION_KEY, VERSION)
                .commit();
    }

    public boolean shouldShowWhatsNew(Context context) {
        return !SUPPRESS_WHATS_NEW && (VERSION > getLastDisplayedVersion(context));
    }

    public List<WhatsNewItem> getItems() {
        List<WhatsNewItem> items = new ArrayList<WhatsNewItem>();
        items.add(new WhatsNewItem(R.drawable.whats_new_scan, R.string.whats_new_v3_scanner));
        // The preview entry is optional, so the list holds two or three items in this order.
        if (BookUtils.isBookPreviewSupported()) {
            items.add(new WhatsNewItem(R.drawable.whatsnew_preview, R.string.whats_new_v3_preview));
        }
        items.add(new WhatsNewItem(R.drawable.whatsnew_buy, R.string.whats_new_v3_buy));

        return items;
    }

    public static class WhatsNewItem {
        public final int imageResourceId;
        public final int textResourceId;

        private WhatsNewItem(int imageResourceId, int textResourceId) {
            this.imageResourceId = imageResourceId;
            this.textResourceId = textResourceId;
        }
    }
}
