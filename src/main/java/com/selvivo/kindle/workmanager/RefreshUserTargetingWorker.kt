/*
 * A WorkManager coroutine job that, when it runs, closes two cold-start tracing spans through the
 * analytics reporter and then sends an app broadcast with the refresh-user-targeting action. It
 * reports success as long as nothing throws. The nested Factory holds the injected collaborators
 * and passes them into each new worker, along with the context and parameters that WorkManager
 * supplies.
 */
package com.selvivo.kindle.workmanager

import ads.BroadcastHelper
import com.selvivo.kindle.utils.UserTargetingFetcher
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.selvivo.android.util.PreferenceManager
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.analytics.ColdStartApplicationTracker
import com.selvivo.kindle.analytics.ColdStartTracker2
import com.selvivo.kindle.utils.ad.NewsfeedAdFetcher as AdSettings
import com.selvivo.kindle.utils.ad.NewsfeedAdRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class RefreshUserTargetingWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    private val userTargetingFetcher: UserTargetingFetcher,
    private val newsfeedAdFetcher: AdSettings,
    private val newsfeedAdRepository: NewsfeedAdRepository,
    private val preferenceManager: PreferenceManager,
    private val analyticsReporter: AnalyticsReporter
) : CoroutineWorker(appContext, workerParameters) {
    override suspend fun doWork(): Result = coroutineScope {
        // Both cold-start spans are finished before the IO switch and the broadcast, on the
        // worker's own dispatcher, in the order written here.
        ColdStartTracker2.finishColdStartSpan(analyticsReporter)
        ColdStartApplicationTracker.finishApplicationSpan(analyticsReporter)

        // The broadcast is sent on the IO dispatcher. The value of this block becomes the result
        // of coroutineScope and so the result of the worker.
        withContext(Dispatchers.IO) {
            BroadcastHelper.sendBroadcast(
                applicationContext,
                "com.selvivo.kindle.refresh_user_targeting"
            )
            // The broadcast's outcome is never checked, so the job succeeds whenever sendBroadcast
            // returns without throwing.
            Result.success()
        }
    }

    /**
     * WorkManager supplies only the context and parameters, so this factory carries the remaining
     * collaborators needed to build the worker.
     */
    class Factory(
        private val userTargetingFetcher: UserTargetingFetcher,
        private val newsfeedAdFetcher: AdSettings,
        private val newsfeedAdRepository: NewsfeedAdRepository,
        private val preferenceManager: PreferenceManager,
        private val analyticsReporter: AnalyticsReporter
    ) : ChildWorkerFactory {
        override fun create(
            appContext: Context,
            params: WorkerParameters
        ): ListenableWorker = RefreshUserTargetingWorker(
            appContext,
            params,
            userTargetingFetcher,
            newsfeedAdFetcher,
            newsfeedAdRepository,
            preferenceManager,
            analyticsReporter
        )
    }
}
