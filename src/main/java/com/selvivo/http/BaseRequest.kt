/*
 * Base for Volley requests that keeps a mutable header map and an optional string body, and hands
 * parsed responses to the listener. The init block turns caching off and sets a 5-second timeout
 * with Volley's default retry count and backoff. Subclasses supply parseNetworkResponse and fill
 * in headers and requestBody before the request is sent.
 */
package com.selvivo.http

import com.amazon.security.DataClassification
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.selvivo.android.log.Log

import java.io.UnsupportedEncodingException

import kotlin.jvm.JvmField

abstract class BaseRequest<T>(
    method: Int,
    url: String?,
    @JvmField public val listener: Response.Listener<T>,
    errorListener: Response.ErrorListener?
) : Request<T>(method, url, errorListener) {
    private val headers: MutableMap<String, String> = mutableMapOf()

    var requestBody: String? = null

    override fun deliverResponse(response: T) {
        listener.onResponse(response)
    }

    override fun getHeaders(): Map<String, String> {
        return headers
    }

    /**
     * Encodes the body with Volley's params encoding; a null body, or a charset the platform does
     * not support, means no body is sent, and the second case is logged.
     */
    override fun getBody(): ByteArray? {
        return try {
            when (val body = requestBody) {
                null -> null
                else -> body.toByteArray(charset(paramsEncoding))
            }
        } catch (e: UnsupportedEncodingException) {
            LOG.e(DataClassification.NONE, false, "Error retrieving bytes from request body", e)
            null
        }
    }

    /**
     * Merges into the existing headers: a key that is already present is overwritten, and all
     * other keys are kept.
     */
    fun setHeaders(headers: Map<String, String>) {
        this.headers.putAll(headers)
    }

    fun addHeader(key: String, value: String) {
        headers[key] = value
    }

    companion object {
        @JvmField
        protected var LOG: Log = Log("GR.Request")
        private const val TIMEOUT_MS = 5000
    }

    init {
        setShouldCache(false)
        setRetryPolicy(DefaultRetryPolicy(TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
    }
}
