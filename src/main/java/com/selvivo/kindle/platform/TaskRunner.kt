package com.selvivo.kindle.platform

import com.amazon.kindle.grok.GrokResource
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest
import grok.tasks.CancelableTask
import grok.tasks.GrokResponse

/**
 * Runs grok requests on a TaskService from a coroutine: one request, resumed with its resource, or a
 * batch, resumed with the response of each request.
 */
object TaskRunner {

    /**
     * Runs [request] and resumes with its resource. On failure [onException] runs and the caller stays
     * suspended (as TaskService.awaitTask).
     */
    @JvmStatic
    suspend fun runRequest(
        taskService: TaskService,
        request: GrokServiceRequest,
        onException: (Exception, CancelableTask) -> Unit,
    ): GrokResource? = taskService.awaitTask(request, null, onException = onException)

    /** Runs [requests] as one batch and resumes once the batch has answered. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun execute(taskService: TaskService, requests: Collection<GrokServiceRequest>): ServiceResponse {
        val response = taskService.awaitBatch(requests)
        return ServiceResponse(response.allSucceeded, response.responses as Map<GrokServiceRequest, GrokResponse>?)
    }

    /** Same as [execute]. */
    @JvmStatic
    suspend fun executeRequests(taskService: TaskService, requests: Collection<GrokServiceRequest>): ServiceResponse =
        execute(taskService, requests)

    /** Same as [execute]. */
    @JvmStatic
    suspend fun executeAndAwait(taskService: TaskService, requests: Collection<GrokServiceRequest>): ServiceResponse =
        execute(taskService, requests)
}
