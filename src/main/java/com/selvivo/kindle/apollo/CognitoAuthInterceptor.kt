package com.selvivo.kindle.apollo

import android.content.Context
import com.amazonaws.Request
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain
import com.selvivo.kindle.analytics.AnalyticsReporter
import java.net.URI

/**
 * Adds auth headers to requests by signing them with SignerUtils
 */
internal class CognitoAuthInterceptor(
    val context: Context,
    val analyticsReporter: AnalyticsReporter,
    private val endpointURI: URI,
    private val signerUtils: SignerUtils
) : HttpInterceptor {

    /**
     * Signs a separate AWS copy of the request and then sends the original request with only its
     * headers replaced. The body, URL and method stay unchanged.
     */
    override suspend fun intercept(
        request: HttpRequest,
        chain: HttpInterceptorChain
    ): HttpResponse {
        val awsRequestTranslator = AWSApolloRequestTranslator()
        val awsHttpRequest: Request<com.amazonaws.http.HttpRequest?> =
            awsRequestTranslator.getAwsHttpRequest(request, endpointURI)

        // Sign request
        val result = signerUtils.signRequest(awsHttpRequest)
        // The result is put into the event name, so each distinct result is counted as a separate
        // event.
        analyticsReporter.recordEventCount("apollo_cognito_signing _ $result", "")

        // the headers from the aws request needs to be added to the apollo request before this gets processed.
        val newApolloRequest = awsRequestTranslator.copyHeadersFromAwsToNewApolloRequest(
            request,
            awsHttpRequest
        )

        val httpResponse = chain.proceed(newApolloRequest)
        // Every response is recorded under MOBILE_APOLLO_OPERATION. If proceed throws, nothing is
        // recorded.
        analyticsReporter.recordRequest(ApolloConstants.MOBILE_APOLLO_OPERATION, httpResponse.statusCode, "")
        return httpResponse
    }
}
