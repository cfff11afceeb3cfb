/*
 * Apollo interceptor that rebuilds each outgoing request with a fixed set of HTTP headers and
 * passes the copy down the chain. The header map is built once per interceptor, from application
 * values read at construction.
 */
package com.selvivo.kindle.apollo

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import com.selvivo.kindle.application.MyApplication
import kotlinx.coroutines.flow.Flow

class SignedOutMobileAppSyncHeaderInterceptor: ApolloInterceptor {

    /**
     * Fixed headers added to every request sent while signed out.
     */
    val headers = mapOf(
        "x-gr-application" to "GrAnd-1A",
        "x-gr-app-version" to MyApplication.getInstance().versionCode,
        "x-gr-os-version" to MyApplication.getInstance().osVersion,
        "x-gr-hw-model" to MyApplication.getInstance().model,
        "X-APOLLO-OPERATION-TYPE" to "query",
        "Content-Type" to "application/json"
    )

    override fun <D : Operation.Data> intercept(request: ApolloRequest<D>, chain: ApolloInterceptorChain): Flow<ApolloResponse<D>> {
        // The request itself is not changed; newBuilder copies it, and the headers are added to
        // that copy.
        val newRequest = request.newBuilder().also {
            headers.forEach { (key, value) ->
                it.addHttpHeader(key, value)
            }
        }.build()

        // Only the rebuilt request goes on down the chain, so later interceptors and the network
        // see the added headers.
        return chain.proceed(newRequest)
    }
}
