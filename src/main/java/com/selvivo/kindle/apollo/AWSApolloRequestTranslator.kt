/*
 * Converts an Apollo HTTP request into an AWS SDK request aimed at a given endpoint, then builds a
 * new Apollo request from that AWS request's headers. The two public methods are meant to be
 * called in that order on the same AWS request, which can gain headers, such as from signing, in
 * between. The class holds no state of its own.
 */
package com.selvivo.kindle.apollo

import com.amazonaws.DefaultRequest
import com.amazonaws.Request
import com.amazonaws.http.HttpMethodName
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpRequest
import okio.Buffer
import java.io.ByteArrayInputStream
import java.net.URI
import java.nio.charset.StandardCharsets

/**
 * Translates between Apollo's request object and AWS's request object.
 */
class AWSApolloRequestTranslator {

    fun getAwsHttpRequest(
        apolloRequest: HttpRequest,
        endpointURI: URI
    ): Request<com.amazonaws.http.HttpRequest?> {
        val awsHttpRequest: Request<com.amazonaws.http.HttpRequest?> =
            DefaultRequest(ApolloConstants.AWS_REQUEST_SERVICENAME)
        awsHttpRequest.endpoint = endpointURI
        // POST is set no matter which method the Apollo request uses.
        awsHttpRequest.httpMethod = HttpMethodName.POST
        val buffer = Buffer()
        // With no body, the content becomes an empty stream.
        apolloRequest.body?.writeTo(buffer)
        val strContent = buffer.readUtf8()
        awsHttpRequest.content = getInputStreamFromString(strContent)
        val headerMap: MutableMap<String, String> = mutableMapOf()
        for (header in apolloRequest.headers) {
            // A repeated header name keeps only its last value.
            headerMap[header.name] = header.value
        }

        awsHttpRequest.headers = headerMap
        return awsHttpRequest
    }

    fun copyHeadersFromAwsToNewApolloRequest(
        apolloRequest: HttpRequest,
        awsRequest: Request<com.amazonaws.http.HttpRequest?>
    ): HttpRequest {
        val awsRequestHeaders = awsRequest.headers

        val apolloRequestHeaders: MutableList<HttpHeader> = mutableListOf()
        for ((key, value) in awsRequestHeaders) {
            apolloRequestHeaders.add(HttpHeader(key, value))
        }
        // The copied headers replace the original header list, while the URL, method and body
        // carry over from apolloRequest.
        return apolloRequest.newBuilder().headers(apolloRequestHeaders).build()
    }

    private fun getInputStreamFromString(extractedString: String): ByteArrayInputStream? {
        return ByteArrayInputStream(extractedString.toByteArray(StandardCharsets.UTF_8))
    }

}
