package com.selvivo.kindle.application;

import android.content.Context;

import com.amazon.kindle.database.GrokDatabase;
import com.amazon.kindle.discovery.data.GrokCacheManager;
import com.selvivo.android.database.AndroidGrokDatabase;
import com.selvivo.kindle.analytics.AnalyticsReporter;

/**
 * Initializes the Grok Platform library
 */
public class GrokPlatformManager {
    /**
     * static wrapper for grok onStop
     */
    public static void grokPlatformCleanup() {
        // Writes cached data to the database; call before the process may stop.
        GrokCacheManager.flushToDatabase();
    }

    /**
     * Create the permanent storage and the resource cache.
     * static wrapper for grok onCreate
     */
    public static void initializeGrokPlatform(final Context context, final IAppConfig appConfig, final AnalyticsReporter analyticsReporter) {
        // The database must be initialized first, because the cache manager takes
        // GrokDatabase.getInstance().
        try {
            AndroidGrokDatabase.initInstance(context, appConfig.getCacheDbName(), analyticsReporter);
            GrokCacheManager.init(GrokDatabase.getInstance(), appConfig.getResourceCacheCapacity(), appConfig.getCollectionCacheCapacity(), appConfig.getMaxtime404Validity());
        } catch (Throwable t) {
            // Any failure, including Errors, is rethrown unchecked, so startup stops here.
            throw new RuntimeException("Critical error. Failed to prepare the GrokPlatform library", t);
        }
    }
}
