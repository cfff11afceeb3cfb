package app.apollo

import android.content.Context
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo3.cache.normalized.normalizedCache
import com.apollographql.apollo3.cache.normalized.sql.SqlNormalizedCacheFactory
import com.apollographql.apollo3.network.http.ClientAwarenessInterceptor
import com.apollographql.apollo3.network.http.LoggingInterceptor
import com.selvivo.kindle.analytics.AnalyticsReporter
import grok.tasks.TaskExecutor

/**
 * Apollo client provider.
 *
 * This provider creates Apollo clients configured with HTTP interceptors
 * and a normalized cache.
 *
 * @param endpointUrl The GraphQL endpoint URL
 * @param kcaService KCA service for JWT token management
 * @param analyticsReporter Analytics reporter for monitoring
 * @param context Android context used for the SQL cache
 */
class ApolloClientProvider(
    private val endpointUrl: String,
    private val kcaService: TaskExecutor,
    private val analyticsReporter: AnalyticsReporter,
    private val context: Context
) : ApolloExecutor() {

  /**
   * Set only by buildClient; attachClient, executeQuery and executeMutation throw if called before
   * it.
   */
  lateinit var client: ApolloClient

  /**
   * Despite its name, this clears the cache of the current client and attaches nothing.
   */
  fun attachClient() {
    super.clearCache(client)
  }

  /**
   * Builds and configures an Apollo client with the appropriate interceptors and settings.
   *
   * This method creates an Apollo client configured with:
   * - The specified GraphQL endpoint
   * - HTTP interceptors (client awareness, JWT auth, logging)
   * - A normalized cache (memory chained with SQL)
   * - Logging for debugging
   *
   * @return An instance of ApolloClient configured with the specified settings
   */
  fun buildClient(): ApolloClient {
    // Interceptors run in the order they are added, so the logging interceptor sees the request
    // after the authorization header has been added.
    client = ApolloClient.Builder()
        // Set the GraphQL endpoint
        .serverUrl(endpointUrl)

        // Client name and version
        .addHttpInterceptor(
          ClientAwarenessInterceptor(
            "com.selvivo.Goodreads-apollo-1A",
            "3.5.0"
          )
        )

        // JWT auth interceptor
        .addHttpInterceptor(
          JwtAuthInterceptor(
            kcaService = kcaService,
            analyticsReporter = analyticsReporter
          )
        )

        .addHttpInterceptor(
          LoggingInterceptor(
            LoggingInterceptor.Level.BASIC
          )
        )

        // 10 MB memory cache backed by the SQL cache
        .normalizedCache(
          MemoryCacheFactory(10485760)
              .chain(SqlNormalizedCacheFactory(context, "goodreads-apollo.db"))
        )
        .build()

    // Each call builds a new client and replaces the previous one, which later calls then use.
    return client
  }

  /**
   * Takes a Mutation although named executeQuery; the argument is passed on unchanged to
   * ApolloExecutor.
   */
  suspend fun executeQuery(query: Mutation<*>) = super.executeMutation(
    client,
    query,
    analyticsReporter
  )

  /**
   * Takes a Query although named executeMutation, along with the fetch policy for the normalized
   * cache.
   */
  suspend fun executeMutation(query: Query<*>, fetchPolicy: FetchPolicy) =
      super.executeQuery(
          client,
          query,
          fetchPolicy,
          analyticsReporter
      )
}
