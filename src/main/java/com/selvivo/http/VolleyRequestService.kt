/*
 * Contract for submitting single and batch requests; either call may throw HttpVolleyException.
 */
package com.selvivo.http

interface VolleyRequestService {
    @Throws(HttpVolleyException::class)
    fun doRequest(request: SingleRequest)
    @Throws(HttpVolleyException::class)
    fun doBatchRequest(batchRequest: BatchRequest)
}
