package com.selvivo.kindle.platform

import android.content.Context
import com.selvivo.kca.BaseTask
import com.selvivo.kca.KcaService
import grok.tasks.ChainResponse

/**
 * A [LoadingViewStateTask] whose tasks' unclaimed exceptions go to [onException], with the chain
 * (or task) that raised them when it is known.
 */
class ExceptionHandler(
    kcaService: KcaService,
    context: Context,
    analyticsPageName: String,
    private val onException: (Exception, ChainResponse<*>?) -> Unit
) : LoadingViewStateTask(kcaService, context, analyticsPageName) {

    override fun defaultHandleException(e: Exception, task: ChainResponse<*>?) {
        onException(e, task)
    }

    /** Tasks of the com.selvivo.kca form have no chain to pass. */
    override fun defaultHandleException(e: Exception, task: BaseTask<*, *>?) {
        onException(e, null)
    }
}
