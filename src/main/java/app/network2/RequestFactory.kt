/*
 * Creates single and batch requests whose URLs carry the device's identifiers as query parameters.
 * The no-argument constructor turns this off, so URLs then pass through unchanged.
 */
package app.network2

import android.net.Uri
import transport.NetworkResponse
import transport.Response

class RequestFactory(
        private val clientId: String?,
        private val deviceType: String?,
        private val deviceSerial: String?
)
{
    /**
     * This is false only after the no-argument constructor, whose fields are all null.
     */
    private var enabled = true


    @Suppress("unused")
    constructor() : this(null,null,null) {
        enabled = false
    }


    private fun addDeviceParams(url: String): String {
        if(!enabled)
            return url

        // The existing query is kept and cid, deviceType and dsn are added after it, so /p?a=1
        // becomes /p?a=1&cid=…&deviceType=…&dsn=….
        val appendedUrl = Uri.parse(url).buildUpon()
        appendedUrl.appendQueryParameter("cid", clientId)
        appendedUrl.appendQueryParameter("deviceType", deviceType)
        appendedUrl.appendQueryParameter("dsn", deviceSerial)
        return appendedUrl.build().toString()
    }


    fun newBatchRequest(
            requests: Map<*, *>,
            url: String,
            listener: Response.Listener<Map<Any, Any>>,
            errorListener: Response.ErrorListener
    )
            :BatchRequest =
            BatchRequest(requests, addDeviceParams(url), listener, errorListener)


    fun newRequest(
            method: Int,
            url: String,
            body: String?,
            listener: Response.Listener<NetworkResponse>,
            errorListener: Response.ErrorListener?
    )
            :SingleRequest =
            SingleRequest(method, addDeviceParams(url), body, listener, errorListener)
}
