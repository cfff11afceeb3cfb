/*
 * Lets each worker type build its own instance from context and WorkManager parameters.
 */
package com.selvivo.kindle.workmanager

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface ChildWorkerFactory {
    fun create(appContext: Context, params: WorkerParameters): ListenableWorker
}
