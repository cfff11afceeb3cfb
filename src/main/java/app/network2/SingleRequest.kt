/*
 * Carries a string body and hands the raw network response back to its listener unparsed.
 */
package app.network2

import transport.NetworkResponse
import transport.Response

open class SingleRequest(method: Int, url: String?, body: String?, listener: Response.Listener<NetworkResponse>,
        errorListener: Response.ErrorListener?)
    : ApiRequest(method, url, listener, errorListener) {

    init {
        // The body is set during construction, so callers never need a separate call before
        // queuing.
        setBody(body)
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<NetworkResponse> =
        Response.success(response, null)

}
