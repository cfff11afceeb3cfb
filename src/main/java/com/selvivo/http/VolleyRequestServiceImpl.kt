/*
 * Hands each single or batch request straight to the wrapped IRequestQueue and adds no behaviour
 * of its own.
 */
package com.selvivo.http

class VolleyRequestServiceImpl(
    private val requestQueue: IRequestQueue
) : VolleyRequestService {

    @Throws(HttpVolleyException::class)
    override fun doRequest(request: SingleRequest) {
        requestQueue.add(request)
    }

    @Throws(HttpVolleyException::class)
    override fun doBatchRequest(batchRequest: BatchRequest) {
        requestQueue.add(batchRequest)
    }
}
