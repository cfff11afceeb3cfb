package analyticsutils

import com.amazon.security.DataClassification
import com.apollographql.apollo3.api.ApolloResponse
import com.selvivo.kindle.analytics.AnalyticsReporter
import logging.Logger

/**
 * Logs the GraphQL errors of a response and records the operation's outcome: a failure when the
 * response has errors, otherwise the caller's success flag.
 */
object ResultLogger {
    @JvmStatic
    fun logResult(
        reporter: AnalyticsReporter,
        response: ApolloResponse<*>?,
        operationName: String,
        success: Boolean,
        logger: Logger,
    ) {
        if (response != null && response.hasErrors()) {
            response.errors?.forEach { error ->
                logger.log(DataClassification.NONE, false, "Error in %s - %s", operationName, error)
            }
            reporter.recordGraphQlRequestStatus(operationName, false)
        } else {
            reporter.recordGraphQlRequestStatus(operationName, success)
        }
    }
}
