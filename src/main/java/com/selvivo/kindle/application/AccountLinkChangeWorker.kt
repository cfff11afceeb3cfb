package com.selvivo.kindle.application

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.analytics.AnalyticsSpanHelper
import com.selvivo.kindle.workmanager.ChildWorkerFactory
import com.selvivo.kindle.application.ICurrentProfileProvider

/**
 * Worker to be run when the account linking changes in order to finish any
 * ongoing spans.
 */
class AccountLinkChangeWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    private val profileProvider: ICurrentProfileProvider,
    private val analyticsReporter: AnalyticsReporter,
) : Worker(appContext, workerParameters) {
    /**
     * Always reports success, so WorkManager never retries this work, even if no spans were open.
     */
    override fun doWork(): Result {
        AnalyticsSpanHelper.finishAllSpans(analyticsReporter)
        // An unlink clears the app's user data, which signs the app out
        if (inputData.getBoolean("shouldClearApp", false)) MyApplication.clearAppData(applicationContext)

        return Result.success()
    }

    companion object {
        /**
         * The input data of one account link change request.
         */
        fun getDataForRequest(linkState: LinkState, shouldPromoteApp: Boolean, shouldClearApp: Boolean): Data =
            Data.Builder()
                .putString("linkState", linkState.name)
                .putBoolean("shouldPromoteApp", shouldPromoteApp)
                .putBoolean("shouldClearApp", shouldClearApp)
                .build()
    }

    /**
     * Worker's constructor needs more than a context and parameters, so this factory holds the
     * extra dependencies and supplies them in create.
     */
    class Factory(
        private val profileProvider: ICurrentProfileProvider,
        private val analyticsReporter: AnalyticsReporter,
    ) : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker {
            return AccountLinkChangeWorker(
                appContext,
                params,
                profileProvider,
                analyticsReporter
            )
        }
    }
}
