/*
 * Sends a Volley request with a string body and delivers the raw network response to its listener.
 */
package com.selvivo.http

import com.android.volley.NetworkResponse
import com.android.volley.Response

open class SingleRequest(method: Int, url: String?, requestBodyString: String?, listener: Response.Listener<NetworkResponse>,
                      errorListener: Response.ErrorListener?) : BaseRequest<NetworkResponse>(method, url, listener, errorListener) {

    init {
        setRequestBody(requestBodyString)
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<NetworkResponse>? {
        // Success with a null cache entry, so nothing from this response is stored in Volley's
        // cache.
        return Response.success(response, null)
    }
}
