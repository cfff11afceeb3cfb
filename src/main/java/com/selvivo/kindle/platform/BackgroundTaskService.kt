package com.selvivo.kindle.platform

import android.content.Context

import com.amazon.security.DataClassification
import com.selvivo.android.log.Log
import com.selvivo.kca.BaseTask
import com.selvivo.kca.KcaService

/**
 * KcaService, which is used for executing background tasks that other tasks might depend on.
 * Exceptions are handled by the optional handleException lambda, or logged when it is not given.
 *
 * @property [baseKcaService] parent service used for sending and queueing all {@link KcaTask} requests
 * @property [context] the calling activity context for this service, for tracking the top activity
 * @property [analyticsPageName] the analytics page name for this service, will be used for metrics
 * @property [handleException] optional handler for exceptions thrown by the tasks of this service.
 */
class BackgroundTaskService(
        baseKcaService: KcaService,
        context: Context,
        analyticsPageName: String?,
        private val handleException: ((Exception, BaseTask<*, *>?) -> Unit)? = null)
    : SectionLoadingTaskService(baseKcaService, context, analyticsPageName) {

    /**
     * Tag prefix groups these logs with the other Kca task logs.
     */
    private val LOG = Log("GR.Kca.Gkt.Background")

    /**
     * Either the caller's handler receives the exception, or it is only logged at debug level; it
     * is never rethrown, so a failed background task does not fail the screen.
     */
    override fun defaultHandleException(exception: Exception, task: BaseTask<*, *>?) {
        when (handleException) {
            // The stack trace is marked unsafe, so it is logged only where that classification
            // allows.
            null -> LOG.d(
                DataClassification.NONE,
                false,
                exception,
                "Exception in background task"
            )
            else -> handleException.invoke(exception, task)
        }
    }
}
