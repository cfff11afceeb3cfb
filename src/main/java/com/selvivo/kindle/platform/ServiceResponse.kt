package com.selvivo.kindle.platform

import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest
import grok.tasks.GrokResponse

/**
 * The outcome of a batch run by TaskRunner: the task's own success flag and the response of each
 * request, keyed by the request (null or partial when the batch failed). Callers read the map as
 * data, responses or results.
 */
class ServiceResponse(
    val allSucceeded: Boolean,
    val data: Map<GrokServiceRequest, GrokResponse>?,
) {
    val responses: Map<GrokServiceRequest, GrokResponse>? get() = data

    val results: Map<GrokServiceRequest, GrokResponse>? get() = data
}
