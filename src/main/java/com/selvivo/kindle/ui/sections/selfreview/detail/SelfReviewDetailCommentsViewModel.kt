package com.selvivo.kindle.ui.sections.selfreview.detail

import com.amazon.kindle.grok.GrokResource
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest
import com.selvivo.kindle.platform.ActionTaskService
import com.selvivo.kindle.ui.viewstatemanagers.ProgressViewStateManager
import grok.tasks.CancelableTask
import grok.tasks.GrokResponse
import grok.tasks.RequestTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/*
Suspend extension function to make the request
 */

private suspend fun <ResponseType : GrokResource> ActionTaskService.awaitRequest(
    grokServiceRequest: GrokServiceRequest,
    progressVsm: ProgressViewStateManager,
    analyticsComponentName: String,
    onSuccess: (Continuation<ResponseType?>, GrokResource?) -> Unit = { continuation, resource ->
        continuation.resume(resource as ResponseType?)
    },
    handleException: (Continuation<ResponseType?>, Exception) -> Unit = { continuation, exception ->
        continuation.resumeWithException(exception)
    }
): ResponseType? = suspendCancellableCoroutine { continuation ->
    val task = object : RequestTask(grokServiceRequest) {
        // Resumes the continuation before reporting success to the progress state manager;
        // returning null means the task yields no follow-up result.
        override fun onSuccess(kcaResponse: GrokResponse?): CancelableTask.TaskResult? {
            onSuccess(continuation, kcaResponse?.resource)
            progressVsm.onSuccess()
            return null
        }

        // Returning true marks the exception as handled here, so it is passed only to the
        // continuation (rethrown by default) rather than to the task's own error handling.
        override fun handleException(exception: Exception): Boolean {
            handleException(continuation, exception)
            return true
        }
    }

    // Runs the task once through the action service; the coroutine stays suspended until onSuccess
    // or handleException resumes it.
    executeSingle(
        task,
        progressVsm,
        analyticsComponentName
    )
}
