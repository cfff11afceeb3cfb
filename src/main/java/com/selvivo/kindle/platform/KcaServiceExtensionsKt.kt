/*
 * Bridges callback-based KcaService tasks into suspend functions. Each function builds an
 * anonymous task, hands it to execute, and suspends until a task callback resumes the
 * continuation. The batch call resumes with a BatchResponse or with the thrown exception. The
 * single call routes success and failure through caller-supplied lambdas.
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

suspend fun KcaService.awaitBatchRequest(
        requests: Collection<GrokServiceRequest>): BatchResponse {
    // The caller stays suspended until one of the overrides below resumes this continuation or the
    // coroutine is cancelled.
    return suspendCancellableCoroutine { continuation ->
        execute(object : KcaBatchTask(requests) {
            override fun onResponse(responses: Map<GrokServiceRequest, KcaResponse>?, allSucceeded: Boolean) {
                continuation.resume(BatchResponse(allSucceeded, responses))
            }

            override fun handleException(ex: Exception?): Boolean {
                // Fails the awaiting caller with the exception, then still lets the base task
                // handle it and returns the base result.
                continuation.resumeWithException(ex as Throwable)
                return super.handleException(ex)
            }
        })
    }
}

suspend fun <ResponseType : GrokResource?> KcaService.awaitRequest(
        grokServiceRequest: GrokServiceRequest,
        onSuccess: (Continuation<ResponseType?>, ResponseType?) -> Unit = { continuation, grokResource ->
            continuation.resume(grokResource)
        },
        handleException: (Continuation<ResponseType?>, Exception) -> Unit = { continuation, exception ->
            continuation.resumeWithException(exception)
        }): ResponseType? {
    // Custom onSuccess or handleException lambdas receive the continuation and must resume it
    // themselves, or the caller stays suspended until cancelled.
    return suspendCancellableCoroutine { continuation ->
        execute(object : KcaSingleTask(grokServiceRequest) {
            override fun onSuccess(kcaResponse: KcaResponse) {
                onSuccess(continuation, kcaResponse.getGrokResource() as ResponseType?)
            }

            override fun handleException(ex: Exception): Boolean {
                handleException(continuation, ex)
                return true
            }
        })
    }
}
