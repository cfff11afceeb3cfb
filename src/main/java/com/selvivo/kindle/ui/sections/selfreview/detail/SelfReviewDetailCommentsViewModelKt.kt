/*
 * Turns a callback-based Grok request run through ActionService into a suspending call.
 * awaitRequest suspends, hands ActionService a BookRequestTask, and lets that task's callbacks
 * resume the coroutine through handlers the caller can replace. By default the handlers resume
 * with the response or rethrow the exception. On success the progress view-state manager is also
 * notified.
 */
package com.selvivo.kindle.ui.sections.selfreview.detail

import com.amazon.kindle.grok.GrokResource
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest
import com.selvivo.kindle.platform.ActionService
import com.selvivo.kindle.ui.viewstatemanagers.ProgressViewStateManager
import kotlinx.coroutines.suspendCancellableCoroutine
import grok.tasks.BookRequestTask
import grok.tasks.ChainResponse
import grok.tasks.GrokResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

private suspend fun <ResponseType : GrokResource> ActionService.awaitRequest(
        grokServiceRequest: GrokServiceRequest,
        progressVsm: ProgressViewStateManager,
        analyticsComponentName: String?,
        onSuccessHandler: (continuation: Continuation<ResponseType?>, response: ResponseType?) -> Unit =
            { continuation, response ->
                continuation.resume(response)
            },
        onExceptionHandler: (continuation: Continuation<ResponseType?>, exception: Exception) -> Unit =
            { continuation, exception ->
                continuation.resumeWithException(exception)
            }): ResponseType? = suspendCancellableCoroutine { continuation ->
    this.execute(
        object : BookRequestTask<Any>(grokServiceRequest) {
            // Passes the exception to the handler and returns true. progressVsm is not touched on
            // this path.
            override fun handleException(exception: Exception): Boolean {
                onExceptionHandler(continuation, exception)
                return true
            }

            override fun onSuccess(response: GrokResponse?): ChainResponse.ChainResult<*>? {
                // This cast is unchecked. A null response, or one without a resource, resumes the
                // caller with null.
                val grokResource = response?.grokResource as ResponseType?

                onSuccessHandler(continuation, grokResource)

                // Runs after the success handler has resumed the continuation, so only the success
                // path reaches the progress manager here.
                progressVsm.onSuccess()

                return null
            }
        },
        progressVsm,
        analyticsComponentName)
}
