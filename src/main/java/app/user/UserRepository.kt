/*
 * Fetches the current user's blocked-users list through an Apollo client, preferring cached data.
 * Each fetch records a success or failure toggle with the analytics reporter, and each returned
 * error is logged. An Apollo exception is reported as an error and produces a null result.
 */
package app.user

import app.apollo.ApolloClientProvider
import app.apollo.exception.ApolloException
import app.apollo.fetch.FetchOptions
import app.apollo.model.ApolloResponse
import logging.Logger
import app.mutation.GetBlockedUsersQuery
import com.amazon.security.DataClassification
import com.selvivo.kindle.analytics.AnalyticsReporter

class UserRepository(
    private val client: ApolloClientProvider,
    private val reporter: AnalyticsReporter
) {
    private val logger = Logger("GR.UserRepository")

    private fun reportResult(response: ApolloResponse<*>?, operation: String) {
        // A null response is not treated as an error, so it is logged as a successful toggle.
        if (response?.hasErrors() == true) {
            response.errors?.forEach { error ->
                logger.log(
                    DataClassification.NONE,
                    false,
                    "Error while fetching blocked users for user - $error"
                )
            }
            reporter.logToggle(operation, false)
        } else {
            reporter.logToggle(operation, true)
        }
    }

    // A response that was already received is still returned if reporting it fails.
    suspend fun fetchBlockedUsers(): GetBlockedUsersQuery.Data? {
        var apolloResponse: ApolloResponse<GetBlockedUsersQuery.Data>? = null
        try {
            // The query is sent through executeMutation with the CacheFirst option, so a cached
            // result can be returned without a network call.
            apolloResponse = client.executeMutation(GetBlockedUsersQuery(), FetchOptions.CacheFirst)
            reportResult(apolloResponse, "GetBlockedUsers")
        } catch (e: ApolloException) {
            reporter.logError(e, "GetBlockedUsers", "apollo_exception")
        }
        // Data is returned even when the response also carried errors; it is null when the call
        // threw before a response was assigned.
        return apolloResponse?.data
    }
}
