/*
 * Queues a one-time WorkManager job that runs AccountLinkChangeWorker with the given link state
 * and GoodReads claim flag, always leaving shouldClearApp false.
 */
package com.selvivo.kindle.application

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

fun enqueueAccountLinkChange(
    context: Context,
    linkState: LinkState,
    claimGoodReads: Boolean,
    canPromptInKindleApp: Boolean,
) {
    val workRequest = OneTimeWorkRequest.Builder(AccountLinkChangeWorker::class.java)
        .setInputData(
            AccountLinkChangeWorker.getDataForRequest(
                linkState,
                claimGoodReads,
                shouldClearApp = false
            )
        )
        .build()
    // This is a plain enqueue rather than unique work, so each call adds its own separate run.
    WorkManager.getInstance(context).enqueue(workRequest)
}
