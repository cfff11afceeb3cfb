/*
 * Builds the request cache and the preference store from dependencies passed in by the caller. The
 * module keeps no state of its own, so each call returns a new object.
 */
package app.di

import android.content.Context
import com.selvivo.android.util.PreferenceManager
import app.bundle.PreferenceStore
import com.selvivo.kindle.analytics.AnalyticsReporter
import network.RequestQueue
import cache.DefaultRequestCache
import cache.RequestCache

class CacheAndPreferenceModule {

    fun provideRequestCache(
        requestQueue: RequestQueue,
        analyticsReporter: AnalyticsReporter
    ): RequestCache {
        // The cache is given the queue and the reporter, so a request queue must exist before the
        // cache can be built.
        return DefaultRequestCache(requestQueue, analyticsReporter)
    }

    fun provideKindleForAndroidPrefStore(
        context: Context,
        preferenceManager: PreferenceManager,
        analyticsReporter: AnalyticsReporter,
    ): PreferenceStore {
        return PreferenceStore(
            context,
            preferenceManager,
            analyticsReporter
        )
    }

}
