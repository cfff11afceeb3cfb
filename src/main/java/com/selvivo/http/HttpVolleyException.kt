/*
 * Exception carrying a failure stage, the Volley request and an optional network response. Each
 * public constructor picks the stage from which arguments it receives.
 */
package com.selvivo.http

import android.util.Log
import com.android.volley.NetworkResponse
import com.android.volley.Request

open class HttpVolleyException : Exception, HttpVolleyDebug {

    override val failureStage: HttpVolleyDebug.FailureStage
    override val httpRequest: Request<*>?
    override val httpResponse: NetworkResponse?

    protected constructor(failureStage: HttpVolleyDebug.FailureStage, message: String?, httpRequest: Request<*>?, httpResponse: NetworkResponse?, cause: Exception?) : super(message, cause) {
        this.failureStage = failureStage
        this.httpRequest = httpRequest
        this.httpResponse = httpResponse
    }

    /**
     * The message-only form marks PRE_REQUEST and logs a non-null message at error level under the
     * tag "Exception".
     */
    constructor(message: String?, httpRequest: Request<*>?) : this(HttpVolleyDebug.FailureStage.PRE_REQUEST, message, httpRequest, null, null) {
        message?.let {
            Log.e("Exception", message)
        }
    }

    /**
     * A cause without a response means COMMUNICATION; DetroitVolleyRequestService throws this form
     * for its fake errors.
     */
    constructor(message: String?, httpRequest: Request<*>?, cause: Exception) : this(HttpVolleyDebug.FailureStage.COMMUNICATION, message, httpRequest, null, cause)

    /**
     * Forms that take a response mark READING_RESPONSE.
     */
    constructor(message: String?, httpRequest: Request<*>, httpResponse: NetworkResponse) : this(HttpVolleyDebug.FailureStage.READING_RESPONSE, message, httpRequest, httpResponse, null)

    constructor(message: String?, httpRequest: Request<*>?, httpResponse: NetworkResponse?, cause: Exception) : this(HttpVolleyDebug.FailureStage.READING_RESPONSE, message, httpRequest, httpResponse, cause)

    /**
     * Keeps the clone's request and response and wraps it as the cause. This resolves to the
     * four-argument form, so the stage becomes READING_RESPONSE whatever the clone's stage was.
     */
    protected constructor(clone: HttpVolleyException) : this(clone.message, clone.httpRequest, clone.httpResponse, clone)

    protected constructor(message: String, clone: HttpVolleyException) : this(message, clone.httpRequest, clone.httpResponse, clone)

    override fun hasHttpResponse(): Boolean {
        return httpResponse != null
    }
}
