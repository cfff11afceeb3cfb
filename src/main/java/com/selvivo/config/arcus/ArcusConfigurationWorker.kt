/*
 * Runs a blocking WorkManager job around a remote configuration sync callback and turns the
 * callback's outcome into a worker Result. doWork creates a SyncCallback, passes it to the
 * manager's j method, then blocks on the callback's one-slot queue. Each callback path goes
 * through complete, which queues success or failure and logs a flag and a timed analytics event.
 * The nested Factory supplies the worker's two extra dependencies when a child worker factory is
 * asked to create it.
 */
package com.selvivo.config.arcus

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.amazonaws.mobileconnectors.remoteconfiguration.Configuration
import com.amazonaws.mobileconnectors.remoteconfiguration.ConfigurationSyncCallback
import com.amazonaws.mobileconnectors.remoteconfiguration.RemoteConfigurationManager
import com.selvivo.kindle.analytics.AnalyticsEvent
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.workmanager.ChildWorkerFactory
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit

class ArcusConfigurationWorker(
    context: Context,
    private val remoteConfigurationManager: RemoteConfigurationManager,
    private val analyticsReporter: AnalyticsReporter,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        // The callback is built before the manager call, so its construction-time discardTimer
        // runs first.
        val callback = SyncCallback()
        remoteConfigurationManager.j(callback)
        return callback.awaitResult()
    }

    private inner class SyncCallback : ConfigurationSyncCallback {
        private val startTimeMillis = System.currentTimeMillis()
        private val syncEvent = AnalyticsEvent.create(
            "ArcusSync",
            AnalyticsEvent.Priority.NORMAL,
            AnalyticsEvent.EventType.APP
        )
        /**
         * Capacity one: only the first offer is kept. Any later callback's offer returns false and
         * is dropped, though complete still logs it.
         */
        private val resultQueue = LinkedBlockingDeque<Result>(1)

        init {
            analyticsReporter.discardTimer(syncEvent)
        }

        private fun complete(success: Boolean) {
            resultQueue.offer(if (success) Result.success() else Result.failure())
            reportResult(success)
        }

        override fun onFailure(e: Exception) {
            complete(false)
            analyticsReporter.logError(e, "ArcusSync", "FAILURE")
        }

        /**
         * Throttling is reported as a failed run, with a warning logged instead of an error.
         */
        override fun onThrottle(millis: Long) {
            complete(false)
            analyticsReporter.logWarning("ArcusSync_Throttled", "")
        }

        /**
         * Both c and d count as a successful run.
         */
        override fun c(config: Configuration?) {
            complete(true)
        }

        override fun d(config: Configuration?) {
            complete(true)
        }

        // Waits up to 30 seconds for the sync callback to deliver a result
        fun awaitResult(): Result = try {
            // poll returns null when nothing arrives in time, and that becomes failure. An
            // interrupt while waiting is caught and also becomes failure.
            resultQueue.poll(30, TimeUnit.SECONDS) ?: Result.failure()
        } catch (e: Exception) {
            Result.failure()
        }

        fun reportResult(success: Boolean) {
            analyticsReporter.logFlag("ArcusSync", success, "")
            analyticsReporter.stopTimerAndReport(syncEvent)
        }
    }

    /**
     * Supplies the remote configuration manager and reporter the worker needs besides its context
     * and parameters.
     */
    class Factory(
        private val remoteConfigurationManager: RemoteConfigurationManager,
        private val analyticsReporter: AnalyticsReporter,
    ) : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker {
            return ArcusConfigurationWorker(appContext, remoteConfigurationManager, analyticsReporter, params)
        }
    }
}
