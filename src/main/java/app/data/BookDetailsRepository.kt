/*
 * Fetches a book's details through Apollo with a cache-first policy and records each GetBook
 * call's success or failure with the analytics reporter, logging any GraphQL errors. An
 * ApolloException from the query yields null, while a response that carries errors still returns
 * whatever data it holds.
 */
package app.data

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import com.alletia.GetBookQuery
import com.selvivo.kindle.apollo.SiriusApolloClient
import logging.Logger
import com.amazon.security.DataClassification
import com.selvivo.kindle.analytics.AnalyticsReporter

class BookDetailsRepository(private val client: SiriusApolloClient, private val reporter: AnalyticsReporter) {
    private val logger: Logger = Logger("GR.BookDetailsRepository")

    /**
     * A null response, or one without errors, counts as success; otherwise each error is logged
     * and the operation is recorded as failed.
     */
    private fun reportResult(response: ApolloResponse<*>?, operationName: String) {
        if (response == null || !response.hasErrors()) {
            reporter.recordGraphQlRequestStatus(operationName, true)
            return
        }
        for (error in response.errors.orEmpty()) {
            logger.log(DataClassification.NONE, false, "Error while fetching book details for book - $error")
        }
        reporter.recordGraphQlRequestStatus(operationName, false)
    }

    suspend fun getBook(bookUri: String): GetBookQuery.Data? {
        val response = try {
            client.runQuery(GetBookQuery(bookUri), FetchPolicy.CacheFirst)
        } catch (e: ApolloException) {
            reporter.reportError(e, "GetBook", "apollo_exception")
            return null
        }
        // Reporting is guarded on its own, so an ApolloException thrown there does not discard
        // data that was already fetched.
        try {
            reportResult(response, "GetBook")
        } catch (e: ApolloException) {
            reporter.reportError(e, "GetBook", "apollo_exception")
        }
        return response?.data
    }
}
