/*
 * Writes Apollo HTTP requests and responses to the Android debug log, including the body text.
 */
package com.selvivo.kindle.apollo

import android.util.Log
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import okio.Buffer

object ApolloClientUtils {
    fun logHttpRequest(httpRequest: HttpRequest) {
        val httpRequestBuffer = Buffer()
        // The body is written into a separate buffer, so a request without a body logs as empty
        // text.
        httpRequest.body?.writeTo(httpRequestBuffer)
        val requestBody = httpRequestBuffer.readUtf8()
        val requestUrl = httpRequest.url
        val requestHeaders = httpRequest.headers
        val requestMethod = httpRequest.method
        Log.d(
            "ApolloClientUtils",
            "Request Endpoint = $requestUrl, request headers = $requestHeaders, request method = $requestMethod, request body = $requestBody"
        )
    }

    fun logHttpResponse(httpResponse: HttpResponse?) {
        val httpResponseBuffer = Buffer()
        // peek reads a copy, so the response body stays unread for later consumers. A null
        // response or body logs as empty text, with null code and headers.
        httpResponse?.body?.peek()?.readAll(httpResponseBuffer)
        val responseBody = httpResponseBuffer.readUtf8()
        val responseCode = httpResponse?.statusCode
        val responseHeaders = httpResponse?.headers
        Log.d(
            "ApolloClientUtils",
            "Response status code = $responseCode, response headers = $responseHeaders, response body = $responseBody"
        )
    }
}
