/*
 * Runs Apollo queries and mutations with analytics timing, tagging and error reporting, and turns
 * handled failures into a null result. Each execute method creates an OperationTracker named after
 * the operation and starts it. It then logs a tag, executes the call, logs any GraphQL errors and
 * returns the response. Its finally block closes the tracker on every exit path. HTTP and
 * cache-miss failures, whether thrown alone or inside a composite, are reported and yield null.
 * Network failures and any other exception reach the caller. Subclasses supply the client and
 * reporter.
 */
package app.apollo

import D.ApolloClient
import E.ApolloResponse
import E.Mutation
import E.Query
import K.FetchPolicy
import K.apolloStore
import K.fetchPolicy
import S.ApolloCompositeException
import S.ApolloHttpException
import S.ApolloNetworkException
import S.CacheMissException
import logging.Logger
import com.amazon.security.DataClassification
import com.selvivo.kindle.analytics.AnalyticsReporter
import grok.http.OperationTracker

abstract class ApolloExecutor {
    private val logger = Logger("GR.SiriusApolloClient")

    /**
     * The error key is the operation name joined directly to the status code with no separator, so
     * operation "getBook" with status 404 gives "getBook404".
     */
    private fun reportHttpError(
        error: ApolloHttpException,
        analyticsReporter: AnalyticsReporter,
        operation: String
    ) {
        analyticsReporter.logError(
            error,
            operation + error.statusCode,
            "apollo_operation"
        )
    }

    /**
     * The key joins "cache_miss", the missing record key and the field name with no separators.
     */
    private fun reportCacheMiss(error: CacheMissException, analyticsReporter: AnalyticsReporter) {
        analyticsReporter.logError(
            error,
            "cache_miss" + error.key + error.fieldName,
            "apollo_operation"
        )
    }

    /**
     * A null client and a client without a store are both skipped silently.
     */
    fun clearCache(apolloClient: ApolloClient?) {
        if (apolloClient != null) {
            apolloClient.apolloStore?.clearAll()
        }
    }

    /**
     * Returns the response even when it carries GraphQL errors, so callers must check errors and
     * data themselves; null means a handled HTTP or cache failure.
     */
    suspend fun executeMutation(
        apolloClient: ApolloClient,
        mutation: Mutation<*>,
        analyticsReporter: AnalyticsReporter
    ): ApolloResponse<out Mutation.Data>? {
        val tracker = OperationTracker(mutation.name())
        tracker.start(analyticsReporter)
        try {
            analyticsReporter.logTag(mutation.name())
            val response =
                apolloClient.mutation(mutation).execute()

            // GraphQL errors are only logged here and never turn into a null result or an
            // exception.
            if (response.hasErrors()) {
                response.errors?.forEach { error ->
                    logger.log(
                        DataClassification.NONE,
                        false,
                        "Error while running mutation " + mutation.name() + "- " + error
                    )
                }
            }

            return response
        } catch (e: ApolloHttpException) {
            // The status is passed as text, for example "503", alongside a false toggle for the
            // operation.
            analyticsReporter.logToggleWithSource(mutation.name(), false, e.statusCode.toString())
            reportHttpError(e, analyticsReporter, mutation.name())
            return null
        } catch (e: CacheMissException) {
            analyticsReporter.logToggle(mutation.name(), false)
            reportCacheMiss(e, analyticsReporter)
            return null
        } catch (e: ApolloCompositeException) {
            analyticsReporter.logToggle(mutation.name(), false)
            // Each suppressed cause is reported; a network failure is rethrown.
            for (cause in e.suppressedExceptions) {
                // A network cause is thrown at once, so any causes after it in the list go
                // unreported; causes of any other type are ignored.
                when (cause) {
                    is ApolloNetworkException -> throw cause
                    is ApolloHttpException ->
                        reportHttpError(cause, analyticsReporter, mutation.name())
                    is CacheMissException -> reportCacheMiss(cause, analyticsReporter)
                }
            }
            return null
        } finally {
            // This runs on return, on null return and on rethrow alike, so every started tracker
            // is finished.
            tracker.finish(analyticsReporter)
        }
    }

    /**
     * Same flow as executeMutation, except the fetch policy decides whether the cache, the network
     * or both serve the query.
     */
    suspend fun executeQuery(
        apolloClient: ApolloClient,
        query: Query<*>,
        fetchOptions: FetchPolicy,
        analyticsReporter: AnalyticsReporter
    ): ApolloResponse<out Query.Data>? {
        val tracker = OperationTracker(query.name())
        tracker.start(analyticsReporter)

        try {
            analyticsReporter.logTag(query.name())
            val response = apolloClient.query(query).fetchPolicy(fetchOptions).execute()

            if (response.hasErrors()) {
                response.errors?.forEach { error ->
                    logger.log(
                        DataClassification.NONE,
                        false,
                        "Error while running query " + query.name() + " - " + error
                    )
                }
            }

            return response
        } catch (e: ApolloHttpException) {
            analyticsReporter.logToggleWithSource(query.name(), false, e.statusCode.toString())
            reportHttpError(e, analyticsReporter, query.name())
            return null
        } catch (e: CacheMissException) {
            analyticsReporter.logToggle(query.name(), false)
            reportCacheMiss(e, analyticsReporter)
            return null
        } catch (e: ApolloCompositeException) {
            analyticsReporter.logToggle(query.name(), false)
            // Each suppressed cause is reported; a network failure is rethrown.
            for (cause in e.suppressedExceptions) {
                when (cause) {
                    is ApolloNetworkException -> throw cause
                    is ApolloHttpException -> reportHttpError(cause, analyticsReporter, query.name())
                    is CacheMissException -> reportCacheMiss(cause, analyticsReporter)
                }
            }
            return null
        } finally {
            tracker.finish(analyticsReporter)
        }
    }
}
