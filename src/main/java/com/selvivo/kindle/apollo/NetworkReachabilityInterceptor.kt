/*
 * Stops every Apollo operation up front with an ApolloNetworkException when the device reports no
 * active or pending connection. Otherwise it passes the request on unchanged.
 */
package com.selvivo.kindle.apollo

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.utils.AndroidUtils

import kotlinx.coroutines.flow.Flow

class NetworkReachabilityInterceptor: ApolloInterceptor {
    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> {
        // The check runs on each request against the application context, so a change in
        // connectivity applies from the next operation.
        if (!AndroidUtils.isConnectedOrConnecting(MyApplication.getInstance().applicationContext))
            // Throwing here means no request is sent and later interceptors are never reached.
            throw ApolloNetworkException("You have limited or no connectivity.")
        return chain.proceed(request)
    }
}
