/*
 * Wraps another VolleyRequestService and rebuilds each single or batch request with a listener
 * that first forwards the response to the caller's listener and then logs the network time. The
 * copy keeps the original method, URL, body and error listener, so only the success path is timed
 * and errors pass straight through.
 */
package com.selvivo.http

import com.amazon.security.DataClassification.NONE
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.selvivo.android.log.Log

class TimingVolleyRequestService(private val requestService: VolleyRequestService): VolleyRequestService {

    @Throws(HttpVolleyException::class)
    override fun doRequest(request: SingleRequest) {
        val timingRequest = SingleRequest(
            request.method,
            request.url,
            request.body?.let { String(it) },
            Response.Listener<NetworkResponse> { response ->
                request.listener.onResponse(response)
                LOG.v(
                    "single",
                    NONE, false, "%dms", response?.networkTimeMs
                )
            },
            request.errorListener
        )

        requestService.doRequest(timingRequest)
    }

    @Throws(HttpVolleyException::class)
    override fun doBatchRequest(batchRequest: BatchRequest) {
        val timingBatchRequest = BatchRequest(
            batchRequest,
            listener = Response.Listener {
                batchRequest.listener.onResponse(it)

                // Only the first map value supplies the time; e.g. 200ms over batchSize 4 logs
                // 50ms per task, using integer division.
                val first = it.values.iterator().next() as? NetworkResponse
                if (first != null) {
                    LOG.v(
                        "batch",
                        NONE, false, "%dms, %d tasks; %dms / task",
                        first.networkTimeMs,
                        batchRequest.batchSize,
                        first.networkTimeMs / batchRequest.batchSize
                    )
                }
            },
            errorListener = batchRequest.errorListener
        )

        requestService.doBatchRequest(timingBatchRequest)
    }

    companion object {
        private val LOG: Log = Log("GR.Timing.Http")
    }
}
