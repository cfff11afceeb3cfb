/*
 * Builds a one-time WorkManager request for AccountLinkChangeWorker, packs the target link state
 * and the promote and clear flags into its input data, and enqueues it.
 */
package com.selvivo.kindle.application

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

/**
 * Enqueues a one time work request to update the app state to [linkState].
 */
internal fun enqueueAccountLinkChangeWorker(context: Context,
                                            linkState: LinkState,
                                            shouldPromoteApp: Boolean,
                                            shouldClearApp: Boolean) {
    val workRequest = OneTimeWorkRequest.Builder(AccountLinkChangeWorker::class.java)
            .setInputData(
                    AccountLinkChangeWorker.getDataForRequest(
                            linkState,
                            shouldPromoteApp,
                            shouldClearApp)).build()

    // Enqueueing does not wait for the work, so when this function returns, the app state may
    // still be unchanged.
    WorkManager.getInstance(context).enqueue(workRequest)
}
