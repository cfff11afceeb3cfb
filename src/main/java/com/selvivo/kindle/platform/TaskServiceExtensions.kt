/*
 * Turns the service's callback-driven tasks into suspending calls. Each function wraps a BatchTask
 * or SingleTask in suspendCancellableCoroutine, submits it to the TaskService, and resumes the
 * waiting coroutine from the task's callback. awaitRequest extracts and casts the Grok resource,
 * while awaitRequestForKcaResponse returns the raw response. When callers supply their own success
 * or failure callbacks, those callbacks must resume the given continuation exactly once, or the
 * caller stays suspended.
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
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Sends a batch of requests asynchronously and returns the response.
 */
suspend fun TaskService.awaitBatchRequest(collection: Collection<GrokServiceRequest>): BatchResponse {
    // The coroutine resumes only from onResponse, because this batch task overrides no failure
    // path.
    return suspendCancellableCoroutine { continuation ->
        this.execute(
            object : BatchTask<Void?, Void?>(collection) {
                override fun onResponse(responses: Map<GrokServiceRequest, KcaResponse>?, allSucceeded: Boolean): TaskChainResult<Void?, Void?>? {
                    // Both the success flag and the response map pass through unchanged, and the
                    // map may be null.
                    continuation.resume(BatchResponse(allSucceeded, responses))
                    return null
                }
            }
        )
    }
}

/**
 * Sends a request asynchronously and returns the parsed resource.
 */
suspend fun <ResponseType : GrokResource?> TaskService.awaitRequest(
    grokServiceRequest: GrokServiceRequest,
    componentName: String? = null,
    onSuccess: (continuation: Continuation<ResponseType?>, result: ResponseType?) -> Unit = { continuation, resource ->
        continuation.resume(resource)
    },
    handleException: ((exception: Exception, baseTask: BaseTask<*, *>) -> Unit)? = null
): ResponseType? {
    return suspendCancellableCoroutine { continuation ->
        this.executeWithComponentName(
            object : SingleTask<Void?, Void?>(grokServiceRequest) {
                // The default onSuccess resumes immediately. A custom one that resumes twice makes
                // the continuation throw IllegalStateException.
                override fun onSuccess(kcaResponse: KcaResponse?): TaskChainResult<Void?, Void?>? {
                    // The cast is unchecked because ResponseType is erased. A wrong type fails
                    // only where the caller uses the result, not here. A null response yields a
                    // null resource.
                    onSuccess.invoke(continuation, kcaResponse?.getGrokResource<GrokResource>() as ResponseType)
                    return null
                }

                override fun handleException(exception: Exception): Boolean {
                    // A supplied handler leaves the caller suspended unless it resumes it; with
                    // none, the service's default handler runs and the caller is resumed with null.
                    if (handleException != null) {
                        handleException.invoke(exception, this)
                    } else {
                        defaultHandleException(exception, this)
                        // This guard skips resuming when the coroutine was cancelled or already
                        // resumed, for example by an earlier onSuccess.
                        if (continuation.isActive) {
                            continuation.resume(null)
                        }
                    }
                    return true
                }
            },
            componentName
        )
    }
}

/**
 * Sends a request asynchronously and returns the KcaResponse.
 */
suspend fun TaskService.awaitRequestForKcaResponse(
    grokServiceRequest: GrokServiceRequest,
    componentName: String? = null,
    onSuccess: (continuation: Continuation<KcaResponse?>, response: KcaResponse?) -> Unit = { continuation, response ->
        continuation.resume(response)
    },
    handleException: ((exception: Exception, baseTask: BaseTask<*, *>) -> Unit)? = null
): KcaResponse? {
    return suspendCancellableCoroutine { continuation ->
        this.executeWithComponentName(
            object : SingleTask<Void?, Void?>(grokServiceRequest) {
                override fun onSuccess(kcaResponse: KcaResponse?): TaskChainResult<Void?, Void?>? {
                    // The default callback hands back the response as received, so it can be null
                    // even on success.
                    onSuccess.invoke(continuation, kcaResponse)
                    return null
                }

                override fun handleException(exception: Exception): Boolean {
                    // As with awaitRequest, a failure resumes the caller with null only when no
                    // handler was supplied.
                    if (handleException != null) {
                        handleException.invoke(exception, this)
                    } else {
                        defaultHandleException(exception, this)
                        // This check matches awaitRequest and avoids a second resume after
                        // cancellation or an earlier success.
                        if (continuation.isActive) {
                            continuation.resume(null)
                        }
                    }
                    return true
                }
            },
            componentName
        )
    }
}
