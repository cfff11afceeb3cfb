/*
 * Holds the title bar and status bar drawable ids taken from an optional bundle, with defaults
 * when the bundle or keys are absent. initialize builds a fresh instance on every call, and
 * getInstance returns whatever was last built. The approval activity reads both ids and falls back
 * itself when an id does not resolve.
 */
package com.amazon.identity.mobi.authenticator.ui;

import android.os.Bundle;

import com.amazon.identity.mobi.authenticator.R;

/**
 * Hold the customized configurations from App developers.
 */
public final class UIConfig {

    /**
     * Null until initialize is first called.
     */
    private static UIConfig instance;
    private final int titleBarDrawable;
    private final int statusBarDrawable;

    private UIConfig(Bundle uiConfigBundle) {
        if (uiConfigBundle != null) {
            // The status bar falls back to the title bar drawable.
            this.titleBarDrawable = uiConfigBundle.getInt("key_title_bar_background_drawable_int", R.drawable.default_bar_background);
            this.statusBarDrawable = uiConfigBundle.getInt("key_status_bar_background_drawable_int", titleBarDrawable);
        } else {
            this.titleBarDrawable = R.drawable.default_bar_background;
            this.statusBarDrawable = R.drawable.default_bar_background;
        }
    }

    /**
     * Returns null before initialize, so callers that dereference it depend on initialization
     * having happened.
     */
    public static synchronized UIConfig getInstance() {
        return instance;
    }

    public static synchronized void initialize(Bundle uiConfigBundle) {
        instance = new UIConfig(uiConfigBundle);
    }

    public int getStatusBarDrawable() {
        return statusBarDrawable;
    }

    public int getTitleBarDrawable() {
        return titleBarDrawable;
    }
}
