/*
 * Wraps review and comment GraphQL operations so that each public method builds one operation from
 * its arguments, sends it through the shared client provider, records one success or failure
 * toggle under a per-operation metric name and returns the result. Reads go through
 * executeMutation with FetchPolicy.CacheFirst, while comment creation, deletion, like and unlike
 * go through executeQuery with no fetch policy. Only ApolloException is caught: it is passed to
 * reporter.logError with the tag "apollo_exception" and turned into null, and any other exception
 * reaches the caller. The logger and reporter are the only state the methods share.
 */
package app.user

import api.ApolloResponse
import api.Optional
import app.apollo.ApolloClientProvider
import cache.FetchPolicy
import com.amazon.security.DataClassification
import com.selvivo.kindle.analytics.AnalyticsReporter
import exception.ApolloException
import logging.Logger
import app.mutation.CreateCommentMutation
import app.mutation.DeleteCommentMutation
import app.mutation.GetCommentsQuery
import app.mutation.GetCommunityReviewsQuery
import app.mutation.GetReviewQuery
import app.mutation.GetReviewSocialStatsQuery
import app.mutation.GetWorkSocialReviewsQuery
import app.mutation.LikeMutation
import app.mutation.UnlikeMutation
import app.schema.CreateCommentInput
import schema.DeleteCommentInput
import schema.ReviewIdInput

class ReviewRepository(private val client: ApolloClientProvider, private val reporter: AnalyticsReporter) {
    /**
     * Used only by the two report helpers, which warn once for each GraphQL error in a response.
     */
    private val logger = Logger("GR.ReviewRepository")

    /**
     * Unlike the other methods, this returns the whole response rather than its data, so callers
     * can read errors themselves; null here comes only from a thrown ApolloException.
     */
    suspend fun createComment(reviewId: String, commentText: String): ApolloResponse<CreateCommentMutation.Data>? {
        return try {
            client.executeQuery(
                CreateCommentMutation(
                    CreateCommentInput(reviewId = reviewId, commentText = commentText)
                )
            )
                .also {
                    // Success is judged only by the absence of GraphQL errors, not by any flag in
                    // the payload.
                    reportResult(it, "CreateComment")
                }
        } catch (e: ApolloException) {
            reporter.logError(e, "CreateComment", "apollo_exception")
            null
        }
    }

    suspend fun deleteComment(commentId: String): DeleteCommentMutation.Data? {
        return try {
            client.executeQuery(
                DeleteCommentMutation(
                    DeleteCommentInput(canonicalCommentId = commentId)
                )
            )
                .also {
                    // A null data or a missing deleteComment field compares unequal to true, so it
                    // is logged as a failure even when the response has no errors.
                    reportOutcome(it, "DeleteComment", it.data?.deleteComment?.isSuccessful == true)
                }.data
        } catch (e: ApolloException) {
            reporter.logError(e, "DeleteComment", "apollo_exception")
            null
        }
    }

    /**
     * Pages through a review's comments; a null nextPageToken is sent as an absent argument rather
     * than an explicit null, and limit is passed through unchanged.
     */
    suspend fun getComments(
        reviewId: String,
        nextPageToken: String?,
        limit: Int
    ): GetCommentsQuery.Data? {
        return try {
            // CacheFirst lets a cached result answer before the network, so repeating a call with
            // the same review, token and limit may return stored data.
            client.executeMutation(
                GetCommentsQuery(reviewId, Optional.presentIfNotNull(nextPageToken), limit),
                FetchPolicy.CacheFirst
            ).also {
                // A response with no errors counts as success here even if its data is null.
                reportResult(it, "GetComments")
            }.data
        } catch (e: ApolloException) {
            reporter.logError(e, "GetComments", "apollo_exception")
            null
        }
    }

    /**
     * Uses the same paging scheme as getComments, keyed by work id instead of review id.
     */
    suspend fun getCommunityReviews(
        workId: String,
        nextPageToken: String?,
        limit: Int
    ): GetCommunityReviewsQuery.Data? {
        return try {
            client.executeMutation(
                GetCommunityReviewsQuery(workId, Optional.presentIfNotNull(nextPageToken), limit),
                FetchPolicy.CacheFirst
            ).also {
                reportResult(it, "GetCommunityReviews")
            }.data
        } catch (e: ApolloException) {
            reporter.logError(e, "GetCommunityReviews", "apollo_exception")
            null
        }
    }

    suspend fun getReview(reviewId: String): GetReviewQuery.ReviewData? {
        return try {
            client.executeMutation(
                GetReviewQuery(reviewId),
                FetchPolicy.CacheFirst
            ).also {
                reportResult(it, "GetReview")
            }.data
        } catch (e: ApolloException) {
            reporter.logError(e, "GetReview", "apollo_exception")
            null
        }
    }

    suspend fun getReviewSocialStats(reviewId: String): GetReviewSocialStatsQuery.Data? {
        return try {
            client.executeMutation(
                GetReviewSocialStatsQuery(reviewId),
                FetchPolicy.CacheFirst
            ).also {
                reportResult(it, "GetReviewSocialStats")
            }.data
        } catch (e: ApolloException) {
            reporter.logError(e, "GetReviewSocialStats", "apollo_exception")
            null
        }
    }

    /**
     * Pages through a work's social reviews with the same token and limit handling as the other
     * paged reads.
     */
    suspend fun getWorkSocialReviews(
        workId: String,
        nextPageToken: String?,
        limit: Int
    ): GetWorkSocialReviewsQuery.Data? {
        return try {
            client.executeMutation(
                GetWorkSocialReviewsQuery(workId, Optional.presentIfNotNull(nextPageToken), limit),
                FetchPolicy.CacheFirst
            ).also {
                reportResult(it, "GetWorkSocialReviews")
            }.data
        } catch (e: ApolloException) {
            reporter.logError(e, "GetWorkSocialReviews", "apollo_exception")
            null
        }
    }

    suspend fun like(reviewId: String): LikeMutation.Data? {
        return try {
            client.executeQuery(
                LikeMutation(ReviewIdInput(reviewId = reviewId))
            )
                .also {
                    // For example, a response with no errors but with like.isSuccessful false
                    // still logs "Like" as false.
                    reportOutcome(it, "Like", it.data?.like?.isSuccessful == true)
                }
                .data
        } catch (e: ApolloException) {
            reporter.logError(e, "Like", "apollo_exception")
            null
        }
    }

    suspend fun unlike(reviewId: String): UnlikeMutation.UnlikeData? {
        return try {
            client.executeQuery(
                UnlikeMutation(ReviewIdInput(reviewId = reviewId))
            )
                .also {
                    // The result comes from the unlike field, checked in the same way as in like.
                    reportOutcome(it, "Unlike", it.data?.unlike?.isSuccessful == true)
                }
                .data
        } catch (e: ApolloException) {
            reporter.logError(e, "Unlike", "apollo_exception")
            null
        }
    }

    // Counts as success only when the response has no errors and the operation itself reported success.
    private fun reportOutcome(response: ApolloResponse<*>?, metricName: String, isSuccessful: Boolean) {
        // A null response skips this branch, because null == true is false, and the outcome then
        // rests only on isSuccessful.
        if (response?.hasErrors() == true) {
            // Every error is warned separately before a single failure toggle is logged for the
            // operation.
            response.errors?.forEach { e ->
                logger.warn(DataClassification.NONE, false, "Error while fetching comments for review - $e")
            }
            reporter.logToggle(metricName, false)
        } else if (isSuccessful) {
            reporter.logToggle(metricName, true)
        } else {
            reporter.logToggle(metricName, false)
        }
    }

    private fun reportResult(response: ApolloResponse<*>?, metricName: String) {
        // A null response fails this check and so falls into the else branch, which records
        // success.
        if (response?.hasErrors() == true) {
            response.errors?.forEach { e ->
                logger.warn(DataClassification.NONE, false, "Error while fetching comments for review - $e")
            }
            reporter.logToggle(metricName, false)
        } else {
            reporter.logToggle(metricName, true)
        }
    }
}
