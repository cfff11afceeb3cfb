/*
 * Turns callback-based KcaService tasks into suspending calls: each function suspends with
 * suspendCancellableCoroutine, wraps the request or requests in a KcaBatchTask or KcaSingleTask,
 * hands it to the service's execute, and resumes the coroutine from the task's response or
 * exception callback.
 */
package com.selvivo.kindle.platform

import com.amazon.kindle.grok.GrokResource
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest
import com.selvivo.kca.KcaBatchTask
import com.selvivo.kca.KcaResponse
import com.selvivo.kca.KcaService
import com.selvivo.kca.KcaSingleTask

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Resumes with allSucceeded and the response map even when some requests failed, so callers must
 * check the flag rather than rely on an exception.
 */
suspend fun KcaService.awaitBatchRequest(
    grokServiceRequests: Collection<GrokServiceRequest>
): BatchResponse {
    return suspendCancellableCoroutine { continuation ->
        execute(object : KcaBatchTask(grokServiceRequests) {
            override fun onResponse(
                responses: Map<GrokServiceRequest?, KcaResponse?>?,
                allSucceeded: Boolean
            ) {
                continuation.resume(BatchResponse(allSucceeded, responses as Map<GrokServiceRequest, KcaResponse>?))
            }

            override fun handleException(ex: Exception?): Boolean {
                continuation.resumeWithException(ex as Throwable)
                return super.handleException(ex)
            }
        })
    }
}

/**
 * Custom onSuccess or handleException lambdas must resume the continuation themselves, or the
 * caller stays suspended until cancelled.
 */
suspend fun <ResponseType : GrokResource> KcaService.awaitRequest(
        grokServiceRequest: GrokServiceRequest,
        onSuccess: (Continuation<ResponseType>, ResponseType) -> Unit = { continuation, response ->  continuation.resume(response) },
        handleException: (Continuation<ResponseType>, Exception) -> Unit = { continuation, exception -> continuation.resumeWithException(exception) }
): ResponseType {
    return suspendCancellableCoroutine { continuation ->
        execute(object : KcaSingleTask(grokServiceRequest) {
            override fun onSuccess(kcaResponse: KcaResponse) {
                onSuccess(continuation, kcaResponse.grokResource as ResponseType)
            }

            override fun handleException(ex: Exception): Boolean {
                handleException(continuation, ex)
                // Returning true marks the exception as handled here, since the lambda has settled
                // the continuation.
                return true
            }
        })
    }
}
