/*
 * Runs Apollo queries and mutations with latency timing, request counting and error reporting, and
 * returns null instead of throwing for HTTP failures and cache misses. Each call starts an
 * ApiLatencyMetric, counts the request, executes it, and finishes the timer in a finally block, so
 * the timer ends however the call exits. GraphQL errors inside a response are only logged, and the
 * response is still returned. For composite exceptions, each suppressed cache miss or HTTP error
 * is reported, but a network exception is rethrown. The class keeps no state besides its logger,
 * so the client and the reporter are passed in on every call.
 */
package com.selvivo.kindle.apollo

import com.amazon.security.DataClassification
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.apolloStore
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloCompositeException
import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.apollographql.apollo3.exception.CacheMissException
import com.selvivo.android.kca.ApiLatencyMetric
import com.selvivo.android.log.Log
import com.selvivo.kindle.analytics.AnalyticsReporter

open class GRApolloClient {

    private val LOG = Log("GR.SiriusApolloClient")

    /**
     * Uses the client to run the query and returns the result.
     */
    suspend fun <D : Query.Data> query(
        client: ApolloClient,
        query: Query<D>,
        fetchPolicy: FetchPolicy,
        analyticsReporter: AnalyticsReporter,
    ): ApolloResponse<D>? {
        // The timer is started before the try block so that the finally block can always finish
        // it, even when the request-count call itself throws.
        val timer = ApiLatencyMetric(query.name()).apply { startTimer(analyticsReporter) }
        try {
            analyticsReporter.recordGraphQlRequestCount(query.name())
            // Fetch policies that try both the cache and the network can fail with
            // ApolloCompositeException, which is handled below.
            val response = client.query(query).fetchPolicy(fetchPolicy).execute()
            // Errors in the response body do not throw, so callers get the response back with its
            // errors and must check them themselves.
            if (response.hasErrors()) {
                response.errors?.forEach { LOG.e(DataClassification.NONE, false, "Error while running query ${query.name()} - $it") }
            }
            return response
        } catch (e: ApolloHttpException) {
            // The status code is recorded as text, so a 503 response is recorded as "503".
            analyticsReporter.recordGraphQlRequestStatus(query.name(), false, e.statusCode.toString())
            handleApolloHttpException(e, analyticsReporter, query.name())
            return null
        } catch (e: CacheMissException) {
            analyticsReporter.recordGraphQlRequestStatus(query.name(), false)
            logCacheMissException(e, analyticsReporter)
            return null
        } catch (e: ApolloCompositeException) {
            analyticsReporter.recordGraphQlRequestStatus(query.name(), false)
            // The failure status is recorded before the loop, so a rethrown network exception
            // still counts as a failed request. Exceptions met before it in the list are already
            // reported.
            e.suppressedExceptions.forEach {
                when (it) {
                    is CacheMissException -> logCacheMissException(it, analyticsReporter)
                    is ApolloHttpException -> handleApolloHttpException(it, analyticsReporter, query.name())
                    is ApolloNetworkException -> throw it
                }
            }
            // Null is returned even when none of the suppressed exceptions matched a reported
            // type.
            return null
        } finally {
            timer.finishTimer(analyticsReporter)
        }
    }

    /**
     * Uses the client to run the mutation and returns the result.
     */
    suspend fun <D : Mutation.Data> mutation(
        client: ApolloClient,
        mutation: Mutation<D>,
        analyticsReporter: AnalyticsReporter
    ): ApolloResponse<D>? {
        // Does the same steps as query, but with no fetch policy, so the client's default applies.
        val timer = ApiLatencyMetric(mutation.name()).apply { startTimer(analyticsReporter) }
        try {
            analyticsReporter.recordGraphQlRequestCount(mutation.name())
            val response = client.mutation(mutation).execute()
            if (response.hasErrors()) {
                response.errors?.forEach { LOG.e(DataClassification.NONE, false, "Error while running mutation ${mutation.name()}- $it") }
            }
            return response
        } catch (e: ApolloHttpException) {
            analyticsReporter.recordGraphQlRequestStatus(mutation.name(), false, e.statusCode.toString())
            handleApolloHttpException(e, analyticsReporter, mutation.name())
            return null
        } catch (e: CacheMissException) {
            analyticsReporter.recordGraphQlRequestStatus(mutation.name(), false)
            logCacheMissException(e, analyticsReporter)
            return null
        } catch (e: ApolloCompositeException) {
            analyticsReporter.recordGraphQlRequestStatus(mutation.name(), false)
            e.suppressedExceptions.forEach {
                when (it) {
                    is CacheMissException -> logCacheMissException(it, analyticsReporter)
                    is ApolloHttpException -> handleApolloHttpException(it, analyticsReporter, mutation.name())
                    is ApolloNetworkException -> throw it
                }
            }
            return null
        } finally {
            timer.finishTimer(analyticsReporter)
        }
    }

    /**
     * Clears any client caching
     */
    fun clearCache(client: ApolloClient?) {
        // A null client makes this a no-op. Otherwise the whole normalized store is cleared, not
        // just the entries of one operation.
        client?.apolloStore?.clearAll()
    }

    private fun handleApolloHttpException(e: ApolloHttpException, analyticsReporter: AnalyticsReporter, requestName: String) {
        // The name and status code are joined without a separator, so an operation "Q" failing
        // with 404 gives "Q404".
        analyticsReporter.reportException(e, requestName + e.statusCode, "apollo_operation")
    }

    private fun logCacheMissException(e: CacheMissException, analyticsReporter: AnalyticsReporter) {
        // The field name and the key are appended to "cache_miss" without separators.
        analyticsReporter.reportException(e, "cache_miss" + e.fieldName + e.key, "apollo_operation")
    }
}
