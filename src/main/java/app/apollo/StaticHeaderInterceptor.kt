/*
 * Adds a fixed set of HTTP headers to every Apollo operation. The header map is built once per
 * instance from the application singleton's version, OS and model values, and intercept copies
 * each pair onto a rebuilt request.
 */
package app.apollo

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import com.selvivo.kindle.application.MyApplication
import kotlinx.coroutines.flow.Flow

/**
 * Interceptor for adding static headers to Apollo requests.
 */
class StaticHeaderInterceptor : ApolloInterceptor {

  /**
   * These values are read when the interceptor is constructed, so MyApplication.getInstance() must
   * be ready by then; the operation-type value is "query" for every request.
   */
  private val headers = mapOf(
    "x-gr-application" to "GrAnd-1A",
    "x-gr-app-version" to MyApplication.getInstance().getVersionName(),
    "x-gr-os-version" to MyApplication.getInstance().getOsVersion(),
    "x-gr-hw-model" to MyApplication.getInstance().getModel(),
    "X-APOLLO-OPERATION-TYPE" to "query",
    "Content-Type" to "application/json",
  )

  override fun <D : Operation.Data> intercept(
    request: ApolloRequest<D>,
    chain: ApolloInterceptorChain,
  ): Flow<ApolloResponse<D>> {
    val builder = request.newBuilder()
    headers.forEach { (headerName, headerValue) ->
      builder.addHttpHeader(headerName, headerValue)
    }
    // The rebuilt request continues down the chain, so later interceptors see the added headers.
    return chain.proceed(builder.build())
  }

}
