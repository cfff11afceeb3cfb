/*
 * A WorkManager coroutine job that asks Google Play services' ProviderInstaller to install or
 * update the security provider, then reports the outcome to analytics. If the install returns
 * normally, the job records a successful UpdateSecurityProvider event. Each of the two caught Play
 * services exceptions is logged, recorded as a failed event with its own code (100 or 200) plus an
 * error report, and ends the job with failure, which WorkManager does not retry. The nested
 * Factory supplies the analytics reporter that each new worker needs.
 */
package com.selvivo.kindle.workmanager

import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.amazon.security.DataClassification
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.google.android.gms.security.ProviderInstaller
import logging.Logger

@StabilityInferred(parameters = 0)
class UpdateSecurityProviderWorker(
    private val appContext: Context,
    workerParameters: WorkerParameters,
    private val analyticsReporter: AnalyticsReporter
) : CoroutineWorker(appContext, workerParameters) {

    private val logger = Logger("com.selvivo.UpdateSecurityProviderWorker")
    override suspend fun doWork(): Result {
        try {
            // installIfNeeded is a blocking call and runs here on the CoroutineWorker's default
            // dispatcher. Only the two caught exception types are handled, so any other exception
            // escapes doWork.
            ProviderInstaller.installIfNeeded(appContext)
        } catch (e: GooglePlayServicesRepairableException) {
            logger.log(
                DataClassification.NONE,
                false,
                "Exception when upgrading - not repairable."
            )
            // For the repairable case, Play services shows the user a notification for the
            // exception's connection status code.
            GoogleApiAvailability.getInstance().showErrorNotification(
                appContext,
                e.connectionStatusCode
            )
            analyticsReporter.recordEvent(
                "UpdateSecurityProvider",
                false,
                "Error:100"
            )
            // The code 100 appears in both the event detail and the error-report name. The
            // not-available path uses 200, so the two failure paths can be told apart.
            analyticsReporter.reportError("UpdateSecurityProviderFailure_Error:100", "")
            return Result.failure()

        } catch (e: GooglePlayServicesNotAvailableException) {
            // Unlike the repairable case, no notification is shown here; the failure is only
            // logged and reported with code 200.
            logger.log(
                DataClassification.NONE,
                false,
                "Exception when upgrading - services not available."
            )
            analyticsReporter.recordEvent(
                "UpdateSecurityProvider",
                false,
                "Error:200"
            )
            analyticsReporter.reportError("UpdateSecurityProviderFailure_Error:200", "")
            return Result.failure()
        }
        // This is reached only when installIfNeeded returns without throwing. The success event
        // carries an empty detail string.
        analyticsReporter.recordEvent(
            "UpdateSecurityProvider",
            true,
            ""
        )

        return Result.success()
    }

    /**
     * WorkManager passes only the context and parameters, so this factory supplies the analytics
     * reporter that the worker needs.
     */
    class Factory(
        private val analyticsReporter: AnalyticsReporter
    ) : ChildWorkerFactory {
        override fun create(
            appContext: Context,
            params: WorkerParameters
        ): ListenableWorker = UpdateSecurityProviderWorker(
            appContext,
            params,
            analyticsReporter
        )
    }
}
