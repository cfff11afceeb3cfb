/*
 * Extension functions that turn TaskService's callback-style requests into suspending calls. Each
 * call builds a one-off task, submits it, and resumes the coroutine from inside the task's
 * callbacks. The caller-supplied onSuccess hook receives the continuation and must resume it
 * itself. The exception hook receives only the exception and the task, so it has no handle on the
 * continuation. By default that hook forwards to defaultHandleException.
 */
package com.selvivo.kindle.platform

import com.amazon.kindle.grok.GrokResource
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest
import grok.tasks.CancelableTask
import grok.tasks.GrokResponse
import grok.tasks.RequestBatchTask
import grok.tasks.RequestTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun TaskService.awaitBatch(
    requests: Collection<*>
): BatchResponse = suspendCancellableCoroutine { continuation ->
    execute(object : RequestBatchTask(requests) {
        // Resumes whether or not the batch succeeded, so callers must check allSucceeded. The
        // responses map may be null.
        override fun onResponse(
            responses: Map<GrokServiceRequest, GrokResponse>?,
            succeeded: Boolean
        ): CancelableTask.TaskResult? {
            continuation.resume(BatchResponse(succeeded, responses))
            return null
        }
    })
}

suspend fun TaskService.awaitTask(
    request: GrokServiceRequest,
    componentName: String? = null,
    onSuccess: (Continuation<GrokResource?>, GrokResource?) -> Unit = { continuation, result ->
        continuation.resume(result)
    },
    onException: (Exception, CancelableTask) -> Unit = { ex, task ->
        defaultHandleException(ex, task)
    },
): GrokResource? = suspendCancellableCoroutine { continuation ->
    executeWithComponentName(object : RequestTask(request) {
        override fun onSuccess(response: GrokResponse?): CancelableTask.TaskResult? {
            // Only the resource is passed on. A null response becomes a null result.
            onSuccess(continuation, response?.resource)
            return null
        }

        override fun handleException(exception: Exception): Boolean {
            onException(exception, this)
            // Always reports the exception as handled once the hook has run.
            return true
        }
    }, componentName)
}

suspend fun TaskService.awaitResponse(
    request: GrokServiceRequest,
    componentName: String? = null,
    onSuccess: (Continuation<GrokResponse?>, GrokResponse?) -> Unit = { continuation, result ->
        continuation.resume(result)
    },
    onException: (Exception, CancelableTask) -> Unit = { ex, task ->
        defaultHandleException(ex, task)
    },
): GrokResponse? = suspendCancellableCoroutine { continuation ->
    executeWithComponentName(object : RequestTask(request) {
        override fun onSuccess(response: GrokResponse?): CancelableTask.TaskResult? {
            // Unlike awaitTask, this passes on the whole response instead of just its resource.
            onSuccess(continuation, response)
            return null
        }

        override fun handleException(exception: Exception): Boolean {
            onException(exception, this)
            return true
        }
    }, componentName)
}
