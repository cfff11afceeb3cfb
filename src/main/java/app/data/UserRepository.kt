/*
 * Runs the blocked-users query cache-first through the Sirius client and records each call's
 * outcome with the analytics reporter under the name GetBlockedUsers. A b_2 thrown by the query
 * yields null. Otherwise the response's c property is returned, even after errors have been
 * logged.
 */
package app.data

import E.f
import K.h_2
import S.b_2
import app.graphql.GetBlockedUsersQuery
import com.selvivo.kindle.apollo.SiriusApolloClient
import logging.Logger
import com.amazon.security.DataClassification
import com.selvivo.kindle.analytics.AnalyticsReporter

class UserRepository(private val client: SiriusApolloClient, private val reporter: AnalyticsReporter) {
    private val logger: Logger = Logger("GR.UserRepository")

    /**
     * A null response, or one whose a() is false, counts as success; otherwise each entry of d is
     * logged before a failure is recorded.
     */
    private fun reportResult(response: f<*>?, operationName: String) {
        if (response == null || !response.a()) {
            reporter.reportResult(operationName, true)
            return
        }
        for (error in response.d.orEmpty()) {
            logger.log(DataClassification.NONE, false, "Error while fetching blocked users for user - $error")
        }
        reporter.reportResult(operationName, false)
    }

    suspend fun getBlockedUsers(): GetBlockedUsersQuery.Data2? {
        val response = try {
            client.executeWithParams(GetBlockedUsersQuery(), h_2.CacheFirst)
        } catch (e: b_2) {
            reporter.reportError(e, "GetBlockedUsers", "apollo_exception")
            return null
        }
        // Reporting is guarded separately, so a b_2 thrown while reporting still lets the fetched
        // response's c be returned.
        try {
            reportResult(response, "GetBlockedUsers")
        } catch (e: b_2) {
            reporter.reportError(e, "GetBlockedUsers", "apollo_exception")
        }
        return response?.c
    }
}
