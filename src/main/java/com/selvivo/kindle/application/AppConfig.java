/*
 * Holds the app's network, cache and threading settings in one mutable object, which is passed
 * around as IAppConfig. The endpoint parts start at the class defaults and can be replaced at
 * runtime through the setters. The getters read the current fields on every call, so a change
 * shows up in later results such as getApiEndPoint. Cache and thread limits are fixed constants,
 * and the release flag is set once at construction.
 */
package com.selvivo.kindle.application;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.selvivo.kindle.R;

/**
 * Implementation of {@link IAppConfig} that provides configuration for the Goodreads app
 */
public class AppConfig implements IAppConfig {
    private static final String BASE_PATH = "kca";
    public static final String DEFAULT_HOST = "kca.amazon.com";
    public static final String DEFAULT_SCHEME = "https";
    public static final String DEFAULT_LEGACY_HOST = "www.selvivo.com";
    private static final String DATABASE_NAME = "ResourceCache";
    /**
     * The value is in milliseconds: 6 * 60 * 60 * 1000 = 21,600,000, and the long suffix makes the
     * arithmetic long.
     */
    private static final long MAXTIME_404_VALIDITY = 6 * 60 * 60 * 1000l; // 6 hours
    private static final int MAX_THREADS = 10;
    private static final int RESOURCE_CACHE_CAPACITY = 500;
    private static final int COLLECTION_CACHE_CAPACITY = 50;

    private final Context mContext;
    private String mHost = DEFAULT_HOST;
    private String mScheme = DEFAULT_SCHEME;
    private String mLegacyHost = DEFAULT_LEGACY_HOST;
    /**
     * Only setGrBaseUrl changes this field; setLegacyApiHost leaves it as it is, even though both
     * start with the same host.
     */
    private String mGrBaseUrl = "https://www.selvivo.com";
    private final boolean mIsRelease;

    public AppConfig(final Context context, final boolean isRelease) {
        mContext = context;
        mIsRelease = isRelease;
    }

    @Override
    public String getApiEndPoint() {
        // The endpoint is rebuilt on each call from the current scheme and host plus BASE_PATH.
        // With the defaults it is DEFAULT_SCHEME, "://", DEFAULT_HOST, "/" and "kca"; after
        // setKcaHost, only the host part differs.
        return mScheme + "://" + mHost + "/" + BASE_PATH;
    }

    @Override
    public int getMaxImageWidth() {
        // The dimension is read as pixels, already scaled for the display density.
        return mContext.getResources().getDimensionPixelSize(R.dimen.book_cover_width);
    }

    private static int dpToPx(@NonNull Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return Math.round(dp * (displayMetrics.xdpi/DisplayMetrics.DENSITY_DEFAULT));
    }

    @Override
    public String getCacheDbName() {
        return DATABASE_NAME;
    }

    @Override
    public int getCollectionCacheCapacity() {
        return COLLECTION_CACHE_CAPACITY;
    }

    @Override
    public String getGrBaseUrl() {
        return mGrBaseUrl;
    }

    @Override
    public String getKcaBasePath() {
        return BASE_PATH;
    }

    @Override
    public String getKcaHost() {
        return mHost;
    }

    @Override
    public String getKcaScheme() {
        return mScheme;
    }

    @Override
    public String getLegacyApiHost() {
        return mLegacyHost;
    }

    @Override
    public String getLegacyApiScheme() {
        // Always returns the fixed default scheme, so setKcaScheme affects only the KCA endpoint
        // and never the legacy API scheme.
        return DEFAULT_SCHEME;
    }

    @Override
    public int getMaxResourceManagerThreads() {
        return MAX_THREADS;
    }

    @Override
    public long getMaxtime404Validity() {
        return MAXTIME_404_VALIDITY;
    }

    @Override
    public int getResourceCacheCapacity() {
        return RESOURCE_CACHE_CAPACITY;
    }

    @Override
    public boolean isRelease() {
        return mIsRelease;
    }

    @Override
    public void setGrBaseUrl(String url) {
        mGrBaseUrl = url;
    }

    @Override
    public void setKcaHost(String host) {
        mHost = host;
    }

    @Override
    public void setKcaScheme(String scheme) {
        mScheme = scheme;
    }

    @Override
    public void setLegacyApiHost(String host) {
        mLegacyHost = host;
    }
}
