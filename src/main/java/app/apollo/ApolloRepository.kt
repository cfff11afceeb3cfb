/*
 * Builds one Apollo client with interceptors and a two-level normalized cache and keeps it in
 * `client`. Queries then run through the inherited executor using the stored analytics reporter.
 * createClient must run before resetCache or runQuery. Until then, reading the lateinit client
 * throws UninitializedPropertyAccessException.
 */
package app.apollo

import D.ApolloClient
import E.ApolloResponse
import E.Query
import K.FetchPolicy
import K.normalizedCache
import L.MemoryCacheFactory
import O.SqlNormalizedCacheFactory
import X.ApolloClientAwarenessInterceptor
import X.LoggingInterceptor
import android.content.Context
import com.selvivo.kindle.application.CurrentProfileProvider
import com.selvivo.kindle.analytics.AnalyticsReporter
import java.net.URI

// Builds and holds the Apollo client and runs queries against it.
class ApolloRepository(
    private val endpointURL: String,
    private val currentProfileProvider: CurrentProfileProvider,
    private val analyticsReporter: AnalyticsReporter,
    private val context: Context
    ): ApolloExecutor() {

    /**
     * Each createClient call replaces this reference with a new client.
     */
    lateinit var client: ApolloClient;

    fun resetCache() {
        clearCache(client);
    }

    fun createClient(): ApolloClient {
        // 10 * 1024 * 1024 = 10,485,760 bytes of in-memory cache, chained in front of the SQL
        // cache below.
        val memoryCacheFactory = MemoryCacheFactory(
            10 * 1024 * 1024 // cache size
        );
        val cacheFactory = SqlNormalizedCacheFactory(context, "mobile-apollo.db")
        val passDownInterceptor = PassDownInterceptor();
        val interceptor = ApolloClientAwarenessInterceptor(
            "com.example.app-apollo",
            "3.5.0"
        )
        val connectivityInterceptor = ConnectivityInterceptor();

        val externalIdentityPoolId = "IDENTITY_POOL_ID_PLACEHOLDER";
        // A malformed endpoint URL makes URI throw here, before any client is built.
        val host = URI(endpointURL)
        val region = "us-east-1";
        val signer = AppSyncRequestSigner(context, externalIdentityPoolId, region)

        // The connectivity check is the first operation interceptor, so an offline device fails
        // before pass-down, signing or any HTTP interceptor runs.
        client = ApolloClient
            .Builder()
            .serverUrl(endpointURL)
            .addInterceptor(connectivityInterceptor)
            .addHttpInterceptor(interceptor)
            .addInterceptor(passDownInterceptor)
            .addHttpInterceptor(SigningInterceptor(context, analyticsReporter, host, signer))
            .addHttpInterceptor(LoggingInterceptor(LoggingInterceptor.Level.BASIC))
            .normalizedCache(memoryCacheFactory.chain(cacheFactory))
            .build()
        return client;
    }

    /**
     * Returns null for reported HTTP or cache-miss failures and throws if createClient was never
     * called.
     */
    suspend fun runQuery(fetchOptions: FetchPolicy, query: Query<*>): ApolloResponse<out Query.Data>? {
        return executeQuery(client, query, fetchOptions, analyticsReporter);
    }
}
