/*
 * Runs tasks through PlatformContext with an exception fallback for background work. Exceptions
 * that reach the default handling go to the caller-supplied handler together with their task.
 * Without that handler, they are logged at error level.
 */
package com.selvivo.kindle.platform

import android.content.Context
import com.amazon.security.DataClassification
import logging.Logger
import grok.tasks.CancelableTask
import grok.tasks.TaskExecutor

class BackgroundKcaService(
    baseKcaService: TaskExecutor,
    context: Context,
    name: String?,
    private val defaultHandler: ((Exception, CancelableTask?) -> Unit)?,
) : PlatformContext(
    baseKcaService,
    context,
    name,
) {
    private val logger : Logger = Logger("GR.Kca.Gkt.Background")

    override fun defaultHandleException(exception: Exception, task: CancelableTask?) {
        // When a handler is set, invoke returns non-null Unit, so the logger runs only when
        // defaultHandler is null.
        defaultHandler?.invoke(exception, task) ?: logger.error(DataClassification.NONE, false, exception, "Exception in background task")
    }
}
