/*
 * Records a GraphQL mutation's success flag with the analytics reporter, then writes one error log
 * line per error in the response; a null response only records the status.
 */
package com.selvivo.util

import com.amazon.security.DataClassification
import com.apollographql.apollo3.api.ApolloResponse
import com.selvivo.android.log.Log
import com.selvivo.kindle.analytics.AnalyticsReporter

fun AnalyticsReporter.handleReportingForMutation(response: ApolloResponse<*>?, operationName: String, isSuccessful: Boolean, log: Log) {
    recordGraphQlRequestStatus(
        operationName,
        isSuccessful
    )
    if (response != null && response.hasErrors()) {
        response.errors?.forEach { error ->
            log.e(
                DataClassification.NONE,
                false,
                "Error with request - $error"
            )
        }
    }
}
