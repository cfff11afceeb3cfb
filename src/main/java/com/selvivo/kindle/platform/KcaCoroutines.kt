/*
 * Suspends on a TaskExecutor request and hands its resource, or its failure, to the continuation.
 */
package com.selvivo.kindle.platform

import com.amazon.kindle.grok.GrokResource
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest
import grok.tasks.GrokResponse
import grok.tasks.SingleRequestTask
import grok.tasks.TaskExecutor
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun TaskExecutor.awaitKcaResponse(
	request: GrokServiceRequest,
	onSuccess: (Continuation<GrokResource?>, GrokResource?) -> Unit = { continuation, result ->
		continuation.resume(result)
	},
	onException: (Continuation<GrokResource?>, Exception) -> Unit = { continuation, ex ->
		continuation.resumeWithException(ex)
	},
): GrokResource? = suspendCancellableCoroutine { continuation ->
	execute(object : SingleRequestTask(request) {
		// The response is non-null here, but its resource may still be null.
		override fun onSuccess(kcaResponse: GrokResponse) {
			onSuccess(continuation, kcaResponse.resource)
		}

		override fun handleException(ex: Exception): Boolean {
			onException(continuation, ex)
			// Always claims the exception, leaving the onException hook to decide how the caller
			// sees it.
			return true
		}
	})
}
