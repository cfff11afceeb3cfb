/*
 * Builds and keeps an Apollo GraphQL client for one endpoint. Every request first passes a
 * connectivity check and a signed-out header interceptor, then a client-awareness header, a
 * Cognito auth interceptor built on SignerUtils, and basic logging. Results are cached in memory,
 * in front of an on-disk SQL cache. init must run before query or clearCache, because both use the
 * lateinit client and hand it to the inherited helpers.
 */
package com.selvivo.kindle.apollo

import android.content.Context

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.normalizedCache
import com.apollographql.apollo3.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo3.cache.normalized.sql.SqlNormalizedCacheFactory
import com.apollographql.apollo3.network.http.ApolloClientAwarenessInterceptor
import com.apollographql.apollo3.network.http.LoggingInterceptor
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.ICurrentProfileProvider

import java.net.URI

class MobileApolloClient(
    private val endpointURL: String,
    val currentProfileProvider: ICurrentProfileProvider,
    val analyticsReporter: AnalyticsReporter,
    val context: Context
) : GRApolloClient() {
    /**
     * Set only by init; reading it before init runs throws UninitializedPropertyAccessException.
     */
    lateinit var client: ApolloClient

    fun init(): ApolloClient {

        // A malformed endpoint makes URI throw URISyntaxException here, before anything is built.
        val appSyncURL = URI(endpointURL)
        val SIGNER_IDENTITY_POOL_ID = "YOUR_COGNITO_IDENTITY_POOL_ID"
        val SIGNER_REGION = "us-east-1"

        val signerUtils =  SignerUtils(context, SIGNER_IDENTITY_POOL_ID, SIGNER_REGION)

        // Interceptors from addInterceptor wrap the whole operation and those from
        // addHttpInterceptor wrap the HTTP call. Within each kind they run in the order added, so
        // logging comes after the Cognito interceptor.
        val apolloClientBuilder = ApolloClient.Builder()
            .serverUrl(endpointURL).apply {
                addInterceptor(NetworkReachabilityInterceptor())
                addHttpInterceptor(ApolloClientAwarenessInterceptor("com.selvivo.Goodreads-apollo-1A", "3.5.0"))
                addInterceptor(SignedOutMobileAppSyncHeaderInterceptor())
                addHttpInterceptor(CognitoAuthInterceptor(context, analyticsReporter, appSyncURL, signerUtils))
                addHttpInterceptor(LoggingInterceptor(LoggingInterceptor.Level.BASIC))
            }

        // 10485760 bytes is 10 MiB of in-memory records; misses fall through to the SQL cache in
        // mobile-apollo.db.
        val cacheFactory = MemoryCacheFactory(10485760)
            .chain(SqlNormalizedCacheFactory(context, "mobile-apollo.db"))

        // Calling init again replaces the client with one that has a new cache pair over the same
        // database file.
        client = apolloClientBuilder
            .normalizedCache(cacheFactory)
            .build()

        return client
    }

    /**
     * Returns whatever the inherited helper gives, which may be null.
     */
    suspend fun <D : Query.Data> query(
        fetchPolicy: FetchPolicy,
        query: Query<D>
    ): ApolloResponse<D>? {
        return query(client, query, fetchPolicy, analyticsReporter)
    }

    fun clearCache() {
        clearCache(client)
    }
}
