/*
 * Runs the GraphQL queries and mutations for reviews, their social stats, likes and comments.
 * Every public method follows the same path: it builds the operation, runs it through the client,
 * reports the outcome to the analytics reporter under an operation name, and returns the response
 * data. Queries always use a cache-first fetch policy, while mutations go through runMutation. An
 * ApolloException is caught and reported, so callers get null instead of an exception. Other
 * exception types are not caught.
 */
package com.selvivo.kindle.repository

import com.amazon.security.DataClassification
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import com.selvivo.android.log.Log
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.apollo.SiriusApolloClient
import com.alletia.CreateCommentMutation
import com.alletia.DeleteCommentMutation
import com.alletia.GetCommentsQuery
import com.alletia.GetCommunityReviewsQuery
import com.alletia.GetReviewQuery
import com.alletia.GetReviewSocialStatsQuery
import com.alletia.GetWorkSocialReviewsQuery
import com.alletia.LikeMutation
import com.alletia.UnlikeMutation
import com.alletia.type.CreateCommentInput
import com.alletia.type.DeleteCommentInput
import com.alletia.type.LikeUnlikeInput

/**
 * Repository Class for fetch operation for Reviews
 */
class ReviewRepository
constructor(
    val client: SiriusApolloClient,
    val reporter: AnalyticsReporter) {

    // Logger used only by the two reporting helpers to write out each GraphQL error.
    private val LOG = Log("GR.ReviewRepository")

    // With CacheFirst, a cached review is returned when present, and the network is used only on a
    // cache miss.
    suspend fun fetchReview(reviewId: String): GetReviewQuery.Data? {
        // Starts as null so that if runQuery throws, the return below yields null instead of
        // leaving the variable unset.
        var responseData: ApolloResponse<GetReviewQuery.Data>? = null;

        try {
            val query = GetReviewQuery(reviewId)
            responseData = client.runQuery(query, FetchPolicy.CacheFirst)
            handleReporting(responseData, "GetReview")
        } catch (apolloException: ApolloException) {
            reporter.reportException(apolloException, "GetReview", "apollo_exception")
        }
        // Data is returned even when the response carries GraphQL errors, so a caller may get
        // partial data together with a failure recorded in analytics.
        return responseData?.data
    }

    suspend fun fetchReviewSocialStats(reviewId: String): GetReviewSocialStatsQuery.Data? {
        var responseData: ApolloResponse<GetReviewSocialStatsQuery.Data>? = null

        try {
            val query = GetReviewSocialStatsQuery(reviewId)
            responseData = client.runQuery(query, FetchPolicy.CacheFirst)
            handleReporting(responseData, "GetReviewSocialStats")
        } catch (e: ApolloException) {
            reporter.reportException(e, "GetReviewSocialStats", "apollo_exception")
        }
        return responseData?.data
    }

    suspend fun fetchCommunityReviews(
        workId: String,
        pageToken: String?,
        limit: Int
    ): GetCommunityReviewsQuery.Data? {
        var responseData: ApolloResponse<GetCommunityReviewsQuery.Data>? = null

        try {
            // presentIfNotNull turns a null page token into an absent variable, so the first page
            // is requested without any token.
            val query = GetCommunityReviewsQuery(
                workId = workId, pageToken = Optional.presentIfNotNull(pageToken),
                limit = limit
            )
            responseData = client.runQuery(query, FetchPolicy.CacheFirst)
            handleReporting(responseData, "GetCommunityReviews")
        } catch (e: ApolloException) {
            reporter.reportException(e, "GetCommunityReviews", "apollo_exception")
        }
        return responseData?.data
    }

    suspend fun fetchSocialReviews(
        workId: String,
        pageToken: String?,
        limit: Int
    ): GetWorkSocialReviewsQuery.Data? {
        var responseData: ApolloResponse<GetWorkSocialReviewsQuery.Data>? = null

        try {
            val query = GetWorkSocialReviewsQuery(
                workId = workId, pageToken = Optional.presentIfNotNull(pageToken),
                limit = limit
            )
            responseData = client.runQuery(query, FetchPolicy.CacheFirst)
            handleReporting(responseData, "GetWorkSocialReviews")
        } catch (e: ApolloException) {
            reporter.reportException(e, "GetWorkSocialReviews", "apollo_exception")
        }
        return responseData?.data
    }

    suspend fun fetchCommentsForReview(
        reviewId: String,
        pageToken: String?,
        limit: Int
    ): GetCommentsQuery.Data? {
        var responseData: ApolloResponse<GetCommentsQuery.Data>? = null
        try {
            // This query names its fields resourceId and nextPageToken, unlike the two review list
            // queries.
            val query = GetCommentsQuery(
                resourceId = reviewId, nextPageToken = Optional.presentIfNotNull(pageToken),
                limit = limit
            )
            responseData = client.runQuery(query, FetchPolicy.CacheFirst)
            handleReporting(responseData, "GetComments")
        } catch (e: ApolloException) {
            reporter.reportException(e, "GetComments", "apollo_exception")
        }

        return responseData?.data
    }

    suspend fun postLikeOnReview(reviewId: String): LikeMutation.Data? {
        var responseData: ApolloResponse<LikeMutation.Data>? = null
        var success = false
        try {
            val query = LikeMutation(input = LikeUnlikeInput(reviewId))
            responseData = client.runMutation(query)
            // Any null along data, like or isSuccessful counts as failure. For example, a response
            // without errors but with a null like field leaves success false, and the call is
            // recorded as failed.
            success = responseData?.data?.like?.isSuccessful ?: false
            handleReportingForMutation(responseData, "Like", success)
        } catch (apolloException: ApolloException) {
            reporter.reportException(apolloException, "Like", "apollo_exception")
        }
        return responseData?.data
    }

    suspend fun deleteLikeOnReview(reviewId: String): UnlikeMutation.Data? {
        var responseData: ApolloResponse<UnlikeMutation.Data>? = null;
        var success = false
        try {
            val query = UnlikeMutation(input = LikeUnlikeInput(reviewId))
            responseData = client.runMutation(query)
            // Same fallback as for likes: a missing unlike payload or flag is treated as failure.
            success = responseData?.data?.unlike?.isSuccessful ?: false
            handleReportingForMutation(responseData, "Unlike", success)
        } catch (apolloException: ApolloException) {
            reporter.reportException(apolloException, "Unlike", "apollo_exception")
        }
        return responseData?.data
    }

    // Returns the whole response instead of only its data, so callers can inspect errors
    // themselves. The result is null only when an ApolloException was thrown.
    suspend fun postCommentOnReview(reviewId: String, text: String): ApolloResponse<CreateCommentMutation.Data>? {
        var responseData: ApolloResponse<CreateCommentMutation.Data>? = null;
        try {
            val query = CreateCommentMutation(input = CreateCommentInput(reviewId, text))
            responseData = client.runMutation(query)
            // Uses the query helper, so the call is recorded as successful whenever there are no
            // GraphQL errors, whatever the payload says.
            handleReporting(responseData, "CreateComment")
        } catch (apolloException: ApolloException) {
            reporter.reportException(apolloException, "CreateComment", "apollo_exception")
        }
        return responseData
    }

    suspend fun deleteCommentOnReview(reviewId: String): DeleteCommentMutation.Data? {
        var responseData: ApolloResponse<DeleteCommentMutation.Data>? = null;
        var success  = false
        try {
            val query = DeleteCommentMutation(input = DeleteCommentInput(reviewId))
            responseData = client.runMutation(query)
            // The deleteComment payload's isSuccessful flag decides the recorded status when the
            // response has no errors.
            success = responseData?.data?.deleteComment?.isSuccessful ?: false
            handleReportingForMutation(responseData, "DeleteComment", success)
        } catch (apolloException: ApolloException) {
            reporter.reportException(apolloException, "DeleteComment", "apollo_exception")
        }
        return responseData?.data
    }

    // Records one status per call: false if the response has GraphQL errors, otherwise true. A
    // null response also counts as success here.
    private fun  handleReporting( responseData: ApolloResponse<*>?, operationName: String) {
        if(responseData != null && responseData.hasErrors()) {

            // Each error is logged separately, but the status below is recorded only once for the
            // whole response.
            responseData.errors?.forEach { error ->
                LOG.e(DataClassification.NONE, false, "Error while fetching comments for review - " + error.toString())
            }
            reporter.recordGraphQlRequestStatus(operationName, false)
        } else {
            reporter.recordGraphQlRequestStatus(operationName, true)
        }
    }

    // Errors take precedence over the succeeded flag: a response with errors is always recorded as
    // failed. Without errors, the flag decides the status. For example, no errors and isSuccessful
    // false gives a recorded status of false.
    private fun  handleReportingForMutation( responseData: ApolloResponse<*>?, operationName: String, succeeded: Boolean) {
        if(responseData != null && responseData.hasErrors()) {

            responseData.errors?.forEach { error ->
                LOG.e(DataClassification.NONE, false, "Error while fetching comments for review - " + error.toString())
            }
            reporter.recordGraphQlRequestStatus(operationName, false)
        } else {
            // Passing succeeded directly would record the same value, since both branches just
            // forward it.
            if (succeeded) {
                reporter.recordGraphQlRequestStatus(operationName, true)
            } else {
                reporter.recordGraphQlRequestStatus(operationName, false)
            }
        }
    }
}
