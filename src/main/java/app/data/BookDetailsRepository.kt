package app.data

import E.f
import K.h_2
import S.b_2
import app.graphql.GetBookQuery
import com.selvivo.kindle.apollo.SiriusApolloClient
import logging.Logger
import com.amazon.security.DataClassification
import com.selvivo.kindle.analytics.AnalyticsReporter

class BookDetailsRepository(private val client: SiriusApolloClient, private val reporter: AnalyticsReporter) {
    private val logger: Logger = Logger("GR.BookDetailsRepository")

    private fun reportResult(response: f<*>?, operationName: String) {
        // A null response, or one whose a() is false, reports true and skips logging; otherwise
        // every entry of d is logged before false is reported.
        if (response == null || !response.a()) {
            reporter.reportResult(operationName, true)
            return
        }
        for (error in response.d.orEmpty()) {
            logger.log(DataClassification.NONE, false, "Error while fetching book details for book - $error")
        }
        reporter.reportResult(operationName, false)
    }

    suspend fun getBook(bookUri: String): GetBookQuery.Data2? {
        val response = try {
            client.executeWithParams(GetBookQuery(bookUri), h_2.CacheFirst)
        } catch (e: b_2) {
            reporter.reportError(e, "GetBook", "apollo_exception")
            return null
        }
        try {
            reportResult(response, "GetBook")
        } catch (e: b_2) {
            reporter.reportError(e, "GetBook", "apollo_exception")
        }
        return response?.c
    }
}
