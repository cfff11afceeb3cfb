/*
 * Describes a Volley failure: the stage it happened at, the request involved, and the network
 * response if one was received.
 */
package com.selvivo.http

import com.android.volley.NetworkResponse
import com.android.volley.Request

interface HttpVolleyDebug {

    val failureStage: FailureStage?

    val httpRequest: Request<*>?

    val httpResponse: NetworkResponse?

    fun hasHttpResponse(): Boolean

    enum class FailureStage {
        PRE_REQUEST, COMMUNICATION, READING_RESPONSE, PROCESSING_RESPONSE
    }
}
