package com.selvivo.kindle.repository

import com.amazon.security.DataClassification
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import com.selvivo.android.log.Log
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.apollo.SiriusApolloClient
import com.alletia.GetBlockedUsersQuery

/**
 * A repository that manages data for user(s), e.g. fetching blocked users.
 */
class UserRepository(
    val client: SiriusApolloClient,
    val reporter: AnalyticsReporter
) {
    private val LOG = Log("GR.UserRepository")

    /**
     * To fetch blocked users for current user
     * @return [GetBlockedUsersQuery.Data] containing list of blocked users. Null if network call (query) fails
     */
    suspend fun fetchBlockedUsers(): GetBlockedUsersQuery.Data? {
        // Stays null when runQuery throws, so the method returns null rather than propagating the
        // exception.
        var response: ApolloResponse<GetBlockedUsersQuery.Data>? = null
        try {
            response = client.runQuery(GetBlockedUsersQuery(), FetchPolicy.CacheFirst)
            // Runs only after a response arrives; a thrown ApolloException skips status recording
            // and is reported as an exception instead.
            handleReporting(response, "GetBlockedUsers")
        } catch (exp: ApolloException) {
            reporter.reportException(exp, "GetBlockedUsers", "apollo_exception")
        }
        // A response carrying GraphQL errors may still have partial data, which is returned as is.
        return response?.data
    }

    /**
     * Helper method to handle reporting of error/metrics
     * @param response Response object
     * @param operationName operation for which reporting is to be done
     */
    private fun <T : com.apollographql.apollo3.api.Operation.Data> handleReporting(response: ApolloResponse<T>?, operationName: String) {
        val hasErrors = response?.hasErrors()
        // Compared to true because hasErrors is null for a null response, which is then recorded
        // as a success.
        if (hasErrors == true) {
            response?.errors?.forEach {
                // The message names blocked users regardless of operationName, so it only fits the
                // current caller.
                LOG.e(DataClassification.NONE, false, "Error while fetching blocked users for user - $it")
            }
            reporter.recordGraphQlRequestStatus(operationName, false)
        } else {
            reporter.recordGraphQlRequestStatus(operationName, true)
        }
    }
}
