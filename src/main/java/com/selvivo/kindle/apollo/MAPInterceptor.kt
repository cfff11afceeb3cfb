/*
 * Adds the current profile's access token to each outgoing Apollo HTTP request as the
 * x-amz-access-token header, then passes the request on down the chain. The token is fetched again
 * on every request, so a changed token is used without rebuilding the client.
 */
package com.selvivo.kindle.apollo

import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.ICurrentProfileProvider
import java.io.IOException

class MAPInterceptor(
    val currentProfileProvider: ICurrentProfileProvider,
    val analyticsReporter: AnalyticsReporter
) : HttpInterceptor {
    @Throws(IOException::class)
    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        val mapToken = getMapToken()
        val builder: HttpRequest.Builder = request.newBuilder()
        // A null token still adds the header, with an empty value.
        builder.addHeader("x-amz-access-token", mapToken.orEmpty())
        val interceptedRequest = builder.build()
        return chain.proceed(interceptedRequest)
    }

    private suspend fun getMapToken() = currentProfileProvider.getMapToken(analyticsReporter)
}
