/*
 * Builds and holds an Apollo client with three HTTP interceptors and a memory cache chained to an
 * SQL cache. Queries, mutations and cache clearing all go through GRApolloClient helpers, which
 * get this client and the analytics reporter. init must run before any other method because client
 * is lateinit; otherwise an UninitializedPropertyAccessException is thrown. Calling init again
 * replaces the stored client.
 */
package com.selvivo.kindle.apollo

import android.content.Context
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo3.cache.normalized.normalizedCache
import com.apollographql.apollo3.cache.normalized.sql.SqlNormalizedCacheFactory
import com.apollographql.apollo3.network.http.ApolloClientAwarenessInterceptor
import com.apollographql.apollo3.network.http.LoggingInterceptor
import com.selvivo.kca.KcaService
import com.selvivo.kindle.analytics.AnalyticsReporter

class SiriusApolloClient(private val endpointUrl: String, val kcaService: KcaService, val analyticsReporter: AnalyticsReporter, val context: Context):
    GRApolloClient() {

    lateinit var client: ApolloClient

    fun init() : ApolloClient {
        // The awareness, OpenID Connect and logging interceptors are registered in that order on
        // one builder.
        val apolloClientBuilder = ApolloClient.Builder()
            .serverUrl(endpointUrl)
            .addHttpInterceptor(ApolloClientAwarenessInterceptor("com.selvivo.Goodreads-apollo-1A", "3.5.0"))
            .addHttpInterceptor(OpenIdConnectInterceptor(kcaService, analyticsReporter))
            .addHttpInterceptor(LoggingInterceptor(LoggingInterceptor.Level.BASIC))

        // In-memory cache backed by an on-disk SQL cache
        client = apolloClientBuilder
            .normalizedCache(MemoryCacheFactory(10485760).chain(SqlNormalizedCacheFactory(context, "goodreads-apollo.db")))
            .build()
        // The client is both stored for the run methods and returned to the caller.
        return client
    }


    suspend fun <D : Mutation.Data> runMutation(mutation: Mutation<D>) : ApolloResponse<D>? {
        return super.mutation(client, mutation, analyticsReporter)
    }

    suspend fun <D : Query.Data> runQuery(query: Query<D>, fetchPolicy: FetchPolicy) : ApolloResponse<D>? {
        // The fetch policy is chosen by the caller for each query, so whether the cache or the
        // network answers depends on the call site.
        return super.query(client, query, fetchPolicy, analyticsReporter)
    }

    fun clearCache() {
        // Like the run methods, this needs init to have set client first.
        super.clearCache(client)
    }
}
