/*
 * Exposes the TaskService suspending extensions to Java as static calls. The defaults declared
 * here match what a plain call of the extensions expects.
 */
package com.selvivo.kindle.platform

import com.amazon.kindle.grok.GrokResource
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest
import grok.tasks.CancelableTask
import grok.tasks.GrokResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The suspending task helpers of CoroutineTasks.kt called in their static form
 * (CoroutineTasks.awaitTask(taskService, request)); each delegates to the extension of the same name.
 */
object CoroutineTasks {
    /**
     * By default the continuation resumes with the resource, which may be null. Failures go to
     * this service's defaultHandleException, because the default lambda captures the taskService
     * parameter of this same call.
     */
    @JvmStatic
    suspend fun awaitTask(
        taskService: TaskService,
        request: GrokServiceRequest,
        componentName: String? = null,
        onSuccess: (Continuation<GrokResource?>, GrokResource?) -> Unit = { continuation, result ->
            continuation.resume(result)
        },
        onException: (Exception, CancelableTask) -> Unit = { ex, task ->
            taskService.defaultHandleException(ex, task)
        },
    ): GrokResource? = taskService.awaitTask(request, componentName, onSuccess, onException)

    /**
     * This has the same defaults as awaitTask, but the caller resumes with the whole GrokResponse,
     * so status code and headers remain readable.
     */
    @JvmStatic
    suspend fun awaitResponse(
        taskService: TaskService,
        request: GrokServiceRequest,
        componentName: String? = null,
        onSuccess: (Continuation<GrokResponse?>, GrokResponse?) -> Unit = { continuation, result ->
            continuation.resume(result)
        },
        onException: (Exception, CancelableTask) -> Unit = { ex, task ->
            taskService.defaultHandleException(ex, task)
        },
    ): GrokResponse? = taskService.awaitResponse(request, componentName, onSuccess, onException)
}
