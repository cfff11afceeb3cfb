/*
 * Offers the same suspend wrappers for TaskService, whose task callbacks return a TaskChainResult.
 * Each function executes an anonymous BatchTask or SingleTask and suspends until a callback
 * resumes the continuation. The single-request variants differ from the KcaService ones on
 * failure. With no handler, they run defaultHandleException and resume with null instead of
 * throwing. With a handler, they pass it the exception and the task but do not resume the caller
 * themselves.
 */
package com.selvivo.kindle.platform

import com.amazon.kindle.grok.GrokResource
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest
import com.selvivo.kca.BaseTask
import com.selvivo.kca.BatchTask
import com.selvivo.kca.KcaResponse
import com.selvivo.kca.SingleTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun TaskService.awaitBatchRequest(requests: Collection<GrokServiceRequest>): BatchResponse {
    return suspendCancellableCoroutine { continuation ->
        execute(object: BatchTask<Void, Void>(requests) {
            // Returning null means this callback yields no TaskChainResult, so only the response
            // map and the success flag reach the caller.
            override fun onResponse(responses: MutableMap<GrokServiceRequest, KcaResponse>?, allSucceeded: Boolean): TaskChainResult<Void, Void>? {
                continuation.resume(BatchResponse(allSucceeded, responses))
                return null
            }
        })
    }
}


/**
 * Unlike the KcaService variant, handleException gets the exception and this task, not the
 * continuation. With no handler given, the default handler runs and the suspended call is then
 * resumed with null.
 */
suspend fun <ResponseType : GrokResource> TaskService.awaitRequest(
        grokServiceRequest: GrokServiceRequest,
        onSuccess: (Continuation<ResponseType?>, ResponseType?) -> Unit = { continuation, grokResource ->
            continuation.resume(grokResource)
        },
        handleException: ((Exception, BaseTask<*, *>) -> Unit)? = null): ResponseType? {
    return suspendCancellableCoroutine { continuation ->
        execute(object : SingleTask<Void, Void>(grokServiceRequest) {
            override fun onSuccess(kcaResponse: KcaResponse?): TaskChainResult<Void, Void>? {
                // A null kcaResponse gives null through the safe call, so the default onSuccess
                // resumes the caller with null.
                onSuccess(continuation, kcaResponse?.getGrokResource() as ResponseType?)
                return null
            }

            override fun handleException(exception: Exception): Boolean {
                // The custom handler gets no continuation, so nothing on this path resumes the
                // caller.
                if (handleException != null) {
                    handleException(exception, this)
                } else {
                    defaultHandleException(exception, this)
                    // Skips the resume when the continuation is no longer active, such as after
                    // cancellation or an earlier resume, since resuming an already resumed
                    // continuation throws.
                    if (continuation.isActive) {
                        continuation.resume(null)
                    }
                }
                return true
            }
        })
    }
}

/**
 * Resumes with the whole KcaResponse, with no cast to a resource type. Exceptions follow the same
 * path as awaitRequest and resume the continuation with null when no handler is given.
 */
suspend fun TaskService.awaitRequestForKcaResponse(
        grokServiceRequest: GrokServiceRequest,
        onSuccess: (Continuation<KcaResponse?>, KcaResponse?) -> Unit = { continuation, kcaResponse ->
            continuation.resume(kcaResponse)
        },
        handleExc: ((Exception, BaseTask<*, *>) -> Unit)? = null): KcaResponse? {
    return suspendCancellableCoroutine { continuation ->
        execute(object : SingleTask<Void, Void>(grokServiceRequest) {
            override fun onSuccess(kcaResponse: KcaResponse?): TaskChainResult<Void, Void>? {
                // Passes the raw response through without extracting a resource, so a null
                // response resumes the caller with null.
                onSuccess(continuation, kcaResponse)
                return null
            }

            override fun handleException(exception: Exception): Boolean {
                if (handleExc != null) {
                    handleExc(exception, this)
                } else {
                    defaultHandleException(exception, this)
                    if (continuation.isActive) {
                        continuation.resume(null)
                    }
                }
                return true
            }
        })
    }
}
