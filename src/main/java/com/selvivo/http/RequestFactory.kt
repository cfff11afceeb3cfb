/*
 * Builds SingleRequest and BatchRequest objects and passes every URL through buildUrl first. The
 * three-argument constructor turns on impersonation, which appends cid, deviceType and dsn as
 * query parameters. The no-argument constructor leaves URLs untouched. The flag is fixed at
 * construction, so one factory never mixes the two modes.
 */
package com.selvivo.http

import android.net.Uri
import com.android.volley.NetworkResponse
import com.android.volley.Response

class RequestFactory {
    private val cid: String?
    private val deviceType: String?
    private val dsn: String?
    private var shouldImpersonate: Boolean = false

    constructor(cid: String?, deviceType: String?, dsn: String?) {
        this.cid = cid
        this.deviceType = deviceType
        this.dsn = dsn
        this.shouldImpersonate = true
    }

    constructor() {
        this.cid = null
        this.deviceType = null
        this.dsn = null
        this.shouldImpersonate = false
    }

    fun getSingleRequest(method: Int, url: String, requestBody: String?,
                                       listener: Response.Listener<NetworkResponse>, errorListener: Response.ErrorListener?): SingleRequest =
        SingleRequest(method, buildUrl(url), requestBody, listener, errorListener)

    fun getBatchRequest(requests: Map<Int, SingleRequest>, url: String, listener: Response.Listener<MutableMap<Int, NetworkResponse>>,
                                       errorListener: Response.ErrorListener): BatchRequest =
            BatchRequest(requests, buildUrl(url), listener, errorListener)

    private fun buildUrl(url: String): String {
        if (shouldImpersonate) {
            // Parameters are appended, not replaced. A URL with query x=1 becomes
            // x=1&cid=<cid>&deviceType=<deviceType>&dsn=<dsn>, and a URL that already carries cid
            // ends up with two.
            val parsedUri = Uri.parse(url).buildUpon()
            parsedUri.appendQueryParameter("cid", cid)
            parsedUri.appendQueryParameter("deviceType", deviceType)
            parsedUri.appendQueryParameter("dsn", dsn)
            return parsedUri.build().toString()
        } else {
            return url
        }
    }
}
