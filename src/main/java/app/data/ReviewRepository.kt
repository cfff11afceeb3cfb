/*
 * Wraps the remote and local operations behind review screens: paged reads of comments and
 * reviews, liking, commenting and shelving through a GraphQL client, plus posting reviews and
 * syncing review drafts through task requests and a Room table. Each GraphQL method catches the
 * client's exception, reports it and returns null; otherwise it records a per-operation success or
 * failure status through the reporter and hands back the response data. Draft and post calls
 * validate their uris, wrap a request in a BookRequestTask subclass and hand it to an
 * ActionService or TaskService, and that task later runs the caller's success lambda.
 * toReviewDraft merges a remote draft with the stored row by keeping whichever was updated later.
 * A successful shelve mutation is followed by two in-process broadcasts.
 */
package app.data

import analyticsutils.ResultLogger
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.amazon.kindle.apps.util.DateTimeUtils
import com.amazon.kindle.grok.GrokResourceUtils
import com.amazon.kindle.grok.LibraryBook
import com.amazon.kindle.restricted.grok.UserReviewDraftImpl
import com.amazon.kindle.restricted.webservices.grok.DeleteReviewDraftRequest
import com.amazon.kindle.restricted.webservices.grok.GetReviewDraftByBookAndUserRequest
import com.amazon.kindle.restricted.webservices.grok.PostReviewRequest
import com.amazon.kindle.restricted.webservices.grok.PutReviewDraftRequest
import com.amazon.security.DataClassification
import com.selvivo.kindle.analytics.AnalyticsEvent
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.roomdata.database.AndroidRoomDatabase
import com.amazon.ebook.util.text.LString
import com.selvivo.kindle.platform.ActionService
import com.selvivo.kindle.platform.TaskRunner
import com.selvivo.kindle.platform.TaskService
import entity.AndroidRoomEntity as ReviewDraftEntity
import com.apollographql.apollo3.api.ApolloResponse as GraphQlResponse
import com.apollographql.apollo3.api.Optional as OptionalInput
import com.apollographql.apollo3.cache.normalized.FetchPolicy as CachePolicy
import com.selvivo.kindle.apollo.SiriusApolloClient
import com.apollographql.apollo3.exception.ApolloException as GraphQlException
import com.alletia.type.DeleteCommentInput as CommentIdInput
import com.alletia.type.CreateCommentInput
import com.alletia.type.LikeUnlikeInput as ReviewIdInput
import com.alletia.GetCommunityReviewsQuery as CommunityReviewsQuery
import com.alletia.CreateCommentMutation
import com.alletia.DeleteCommentMutation
import com.alletia.UnlikeMutation as FlagMutation
import com.alletia.GetCommentsQuery
import com.alletia.GetReviewQuery
import com.alletia.GetReviewSocialStatsQuery as ReviewStateQuery
import com.alletia.LikeMutation as ShelfMutationVariables
import com.alletia.ShelveBookMutation as ShelvesQueryData
import com.alletia.GetWorkSocialReviewsQuery as SocialReviewsQuery
import logging.Logger
import grok.tasks.BookRequestTask
import grok.tasks.ChainResponse
import grok.tasks.GrokResponse
import grok.tasks.ResponseException as HttpStatusException
import app.reviews.UserReviewDraft

/**
 * The client and reporter are shared by every method; reporter is public because the nested
 * callback classes reach it through their repository reference.
 */
class ReviewRepository (private val client: SiriusApolloClient,
                                val reporter: AnalyticsReporter)  {

    /**
     * The database is opened on first use of the draft store, not at construction; if getDatabase
     * or dao returns null, that first access throws NullPointerException.
     */
    private val reviewDraftStore by lazy { AndroidRoomDatabase.getDatabase(MyApplication.getInstance())!!.dao()!! }

    private val bookUriPattern = "kca://book/.+".toRegex()
    private val profileUriPattern = "kca://profile:goodreads/.+".toRegex()
    private val logger = Logger("GR.ReviewRepository")

    /**
     * CacheFirst lets a cached response answer without a network call. A null pageToken becomes an
     * absent optional, so the variable is left out of the query instead of being sent as null.
     * Only the GraphQL client exception is caught; any other exception reaches the caller. A
     * response with errors still returns whatever data it carries.
     */
    suspend fun getComments(resourceId: String, pageToken: String?, limit: Int): GetCommentsQuery.Data? {
        val response = try {
            client.runQuery(GetCommentsQuery(resourceId, OptionalInput.presentIfNotNull(pageToken), limit), CachePolicy.CacheFirst)
        } catch (e: GraphQlException) {
            reporter.reportError(
                e, "GetComments",
                "apollo_exception"
            )
            return null
        }
        handleCommentsResult(response, "GetComments")
        return response?.data
    }

    /**
     * Same pattern as getComments: cache-first query, GraphQL exceptions reported and mapped to
     * null, and the status recorded under "GetWorkSocialReviews".
     */
    suspend fun getWorkSocialReviews(resourceId: String, pageToken: String?, limit: Int): SocialReviewsQuery.Data? {
        val response = try {
            client.runQuery(SocialReviewsQuery(resourceId, OptionalInput.presentIfNotNull(pageToken), limit), CachePolicy.CacheFirst)
        } catch (e: GraphQlException) {
            reporter.reportError(
                e, "GetWorkSocialReviews",
                "apollo_exception"
            )
            return null
        }
        handleCommentsResult(response, "GetWorkSocialReviews")
        return response?.data
    }

    /**
     * Same pattern as getComments, with the status recorded under "GetCommunityReviews".
     */
    suspend fun getCommunityReviews(resourceId: String, pageToken: String?, limit: Int): CommunityReviewsQuery.Data? {
        val response = try {
            client.runQuery(CommunityReviewsQuery(resourceId, OptionalInput.presentIfNotNull(pageToken), limit), CachePolicy.CacheFirst)
        } catch (e: GraphQlException) {
            reporter.reportError(
                e, "GetCommunityReviews",
                "apollo_exception"
            )
            return null
        }
        handleCommentsResult(response, "GetCommunityReviews")
        return response?.data
    }

    /**
     * Single-id query with no paging; it shares the comments status handler, so the operation name
     * alone tells the metrics apart.
     */
    suspend fun getReviewSocialStats(reviewId: String): ReviewStateQuery.Data? {
        val response = try {
            client.runQuery(ReviewStateQuery(reviewId), CachePolicy.CacheFirst)
        } catch (e: GraphQlException) {
            reporter.reportError(
                e, "GetReviewSocialStats",
                "apollo_exception"
            )
            return null
        }
        handleCommentsResult(response, "GetReviewSocialStats")
        return response?.data
    }

    /**
     * Cache-first fetch of one review. A GraphQL exception is reported and returns null before any
     * status is recorded.
     */
    suspend fun getReview(reviewId: String): GetReviewQuery.Data? {
        val response = try {
            client.runQuery(GetReviewQuery(reviewId), CachePolicy.CacheFirst)
        } catch (e: GraphQlException) {
            reporter.reportError(
                e, "GetReview",
                "apollo_exception"
            )
            return null
        }
        handleCommentsResult(response, "GetReview")
        return response?.data
    }

    /**
     * Unlike the read methods, a mutation counts as successful only when the payload's own
     * isSuccessful flag is true, not merely when the response lacks errors.
     */
    suspend fun like(reviewId: String): ShelfMutationVariables.Data? {
        val response = try {
            client.runMutation(
                ShelfMutationVariables(
                    ReviewIdInput(
                        id = reviewId
                    )
                )
            )
        } catch (e: GraphQlException) {
            reporter.reportError(
                e, "Like",
                "apollo_exception"
            )
            return null
        }
        val likeStatus = response?.data?.like
        // For example, a response with no errors but like.isSuccessful == false makes this false,
        // and handleLikeResult records a failed "Like".
        val likeIsSuccessful = response != null && response.data != null &&
                likeStatus != null &&
                likeStatus.isSuccessful
        handleLikeResult(response, "Like", likeIsSuccessful)
        return response?.data
    }

    suspend fun unlike(reviewId: String): FlagMutation.Data? {
        val response = try {
            // The review id is passed positionally here, whereas like names it; both build the
            // same input type.
            client.runMutation(FlagMutation(ReviewIdInput(reviewId)))
        } catch (e: GraphQlException) {
            reporter.reportError(
                e, "Unlike",
                "apollo_exception"
            )
            return null
        }
        val likeStatus = response?.data?.unlike
        val likeIsSuccessful = response != null && response.data != null &&
                likeStatus != null &&
                likeStatus.isSuccessful
        handleLikeResult(response, "Unlike", likeIsSuccessful)
        return response?.data
    }

    /**
     * Returns the whole response rather than only its data, so the caller can inspect errors as
     * well as the created comment.
     */
    suspend fun createComment(reviewId: String, text: String): GraphQlResponse<CreateCommentMutation.Data>? {
        val response = try {
            client.runMutation(
                CreateCommentMutation(
                    CreateCommentInput(
                        id = reviewId,
                        text = text
                    )
                )
            )
        } catch (e: GraphQlException) {
            reporter.reportError(
                e, "CreateComment",
                "apollo_exception"
            )
            return null
        }
        handleCommentsResult(response, "CreateComment")
        return response
    }

    suspend fun deleteComment(commentId: String): DeleteCommentMutation.Data? {
        val response = try {
            client.runMutation(
                DeleteCommentMutation(
                    CommentIdInput(
                        id = commentId
                    )
                )
            )
        } catch (e: GraphQlException) {
            reporter.reportError(
                e, "DeleteComment",
                "apollo_exception"
            )
            return null
        }
        val deleteStatus = response?.data?.deleteComment
        // Deletion reuses the like handler because it has the same shape: a payload flag decides
        // success when no GraphQL errors are present.
        val deleteIsSuccessful = response != null && (response.data != null &&
                deleteStatus != null &&
                deleteStatus.isSuccessful)
        handleLikeResult(response, "DeleteComment", deleteIsSuccessful)
        return response?.data
    }


    /**
     * Only a non-null response that carries errors is recorded as a failure, after each error is
     * logged; every other case records success.
     */
    private fun handleCommentsResult(response: GraphQlResponse<*>?, operationName: String) {
        if (response != null && response.hasErrors()) {
            response.errors?.forEach { error ->
                logger.log(DataClassification.NONE, false, "Error while fetching comments for review - $error")
            }
            reporter.recordGraphQlRequestStatus(operationName, false)
        } else {
            reporter.recordGraphQlRequestStatus(operationName, true)
        }
    }

    /**
     * Three outcomes: errors present is a failure after logging, no errors with success true is
     * recorded as success, and no errors with success false is recorded as failure.
     */
    private fun handleLikeResult(response: GraphQlResponse<*>?, operationName: String, success: Boolean) {
        if (response != null && response.hasErrors()) {
            response.errors?.forEach { error ->
                logger.log(DataClassification.NONE, false, "Error while fetching comments for review - $error")
            }
            reporter.recordGraphQlRequestStatus(operationName, false)
        } else if (success) {
            reporter.recordGraphQlRequestStatus(operationName, true)
        } else {
            reporter.recordGraphQlRequestStatus(operationName, false)
        }
    }

    /**
     * Null or empty input is rejected before matching; otherwise the whole string must fit the
     * profile pattern.
     */
    fun isValidCreatorUri(uri: String?): Boolean {
        return !(uri == null || uri.isEmpty()) && uri.matches(profileUriPattern)
    }

    /**
     * Same rule as isValidCreatorUri, using the book pattern.
     */
    fun isValidBookUri(uri: String?): Boolean {
        return !(uri == null || uri.isEmpty()) && uri.matches(bookUriPattern)
    }

    // review draft methods
    fun postReview(
        bookUri: String, reviewWriterUri: String, reviewText: String, book: LibraryBook?,
        isPositive: Boolean,
        actionService: ActionService,
        analyticsPageName: String,
        onPostReviewSuccess: () -> Unit) {

        // A timer is started for this page event; the callback either stops and reports it on
        // success or discards it on an exception, so the timing covers the request round trip.
        val event = AnalyticsEvent.create(analyticsPageName, AnalyticsEvent.Priority.NORMAL, AnalyticsEvent.EventType.PAGE_LOAD)
        reporter.startTimer(event)
        val request = PostReviewRequest(bookUri, reviewWriterUri, LString(reviewText), book, isPositive)
        // The callback holds this repository so it can reach the shared reporter when the request
        // finishes.
        val callback = PostReviewCallback(request, this, event, onPostReviewSuccess)
        actionService.execute(callback, null, analyticsPageName)
    }

    /**
     * Task that posts a review and ties the analytics timer and the caller's success lambda to the
     * request outcome.
     */
    class PostReviewCallback(
        request: PostReviewRequest,
        private val repository: ReviewRepository,
        private val event: AnalyticsEvent,
        private val onPostReviewSuccess: () -> Unit) : BookRequestTask<Any>(request, false) {

        /**
         * The timer is discarded before delegating, so a failed post never reports a timing; the
         * base class's return value is passed through.
         */
        override fun handleException(e: Exception): Boolean {
            repository.reporter.discardTimer(event)
            return super.handleException(e)
        }

        /**
         * Stops the timer and reports it before running the caller's lambda, then returns null.
         */
        override fun onSuccess(completedRequest: GrokResponse): ChainResponse.ChainResult<*>? {
            repository.reporter.stopTimerAndReport(event)
            onPostReviewSuccess.invoke()
            return null
        }
    }

    /**
     * Returns without running onPutReviewDraftSuccess when the draft uri is null or empty or
     * either uri fails its pattern, so callers get no signal in those cases.
     */
    fun putReviewDraft(
        bookUri: String, reviewDraft: UserReviewDraft, creatorUri: String, workUri: String,
        actionService: ActionService, onPutReviewDraftSuccess: () -> Unit) {
        val reviewId = reviewDraft.draftUri
        if (reviewId.isNullOrEmpty()) {
             return
        }

        if (!isValidBookUri(bookUri)) {
            return
        }

        if (!isValidCreatorUri(creatorUri)) {
            return
        }

        // A null draft text is sent as an empty LString; modified time and the spoiler flag come
        // straight from the draft.
        val putReviewDraftRequest =
            PutReviewDraftRequest(
                reviewId,
                creatorUri,
                bookUri,
                LString(reviewDraft.text ?: ""),
                0,
                reviewDraft.modifiedTime,
                reviewDraft.sensitive)

        val PutReviewDraftCallback =
            PutReviewDraftCallback(putReviewDraftRequest, onPutReviewDraftSuccess, this)

        // Both the listener and the extra payload are passed to execute as null.
        val cachePrimerRunnerListener = null
        val extraPayload = null

        actionService.execute(PutReviewDraftCallback, cachePrimerRunnerListener, extraPayload)
    }

    /**
     * Task that uploads a draft; on failure it reports the error under the request's URL key and
     * does not run the success lambda.
     */
    class PutReviewDraftCallback (
        private val request: PutReviewDraftRequest,
        private val onSuccess: () -> Unit,
        private val repository: ReviewRepository) : BookRequestTask<Any>(request, true) {

        override fun handleException(ex: Exception): Boolean {
            repository.reporter.reportError(ex, request.getURLKey(), "PutReviewDraftToRASException")
            // Returning true ends handling here instead of delegating to the base class, unlike
            // PostReviewCallback.
            return true
        }

        override fun onSuccess(completedRequest: GrokResponse): ChainResponse.ChainResult<*>? {
            onSuccess.invoke()
            return null
        }
    }

    /**
     * A missing id is treated as nothing to delete, so the success lambda runs at once and no
     * request is made.
     */
    fun deleteReviewDraft(reviewId: String?,  taskService: TaskService, onSuccessfulDelete: () -> Unit) {
        if (reviewId.isNullOrEmpty()) {
            onSuccessfulDelete.invoke()
            return
        }

        val metaDataId = reviewId
        val deleteReviewDraftRequest = DeleteReviewDraftRequest(metaDataId)

        val deleteReviewDraftCallback = DeleteReviewDraftCallback(deleteReviewDraftRequest, onSuccessfulDelete, this)
        taskService.execute(deleteReviewDraftCallback)
    }


    /**
     * Task that deletes a remote draft; a 404 counts as success, while any other failure is
     * reported and skips the lambda.
     */
    class DeleteReviewDraftCallback(
        private val request: DeleteReviewDraftRequest,
        private val onSuccessfulDelete: () -> Unit,
        private val repository: ReviewRepository) : BookRequestTask<Any>(request, true) {

        override fun handleException(ex: Exception): Boolean {
            if (ex is HttpStatusException && ex.getHttpStatusCode() == 404) {
                // treat 404 as success as the draft is not present anyway
                onSuccessfulDelete.invoke()
                return true
            }
            // Reached for non-404 HTTP errors and for any other exception type; both paths return
            // true.
            repository.reporter.reportError(ex, request.getURLKey(), "DeleteReviewDraftFromRASException")
            return true
        }

        override fun onSuccess(completedRequest: GrokResponse): ChainResponse.ChainResult<*>? {
            onSuccessfulDelete.invoke()
            return null
        }
    }

    /**
     * The remote copy wins when its last update is at or after the stored row's, so on a tie the
     * remote text and spoiler flag are used. Creation time always comes from the stored row.
     */
    fun toReviewDraft(reviewDraftFromRAS : UserReviewDraftImpl, reviewDraftFromDb: ReviewDraftEntity): UserReviewDraft {
        val newerDraftInRAS = DateTimeUtils.compareDates(reviewDraftFromRAS.getLastUpdated(), reviewDraftFromDb.updatedAt) >= 0
        if (newerDraftInRAS) {
            return UserReviewDraft(
                draftUri = reviewDraftFromRAS.getDraftUri(),
                text = reviewDraftFromRAS.getText()?.toString(),
                createdTime = reviewDraftFromDb.createdAt,
                modifiedTime = reviewDraftFromRAS.getLastUpdated(),
                sensitive = reviewDraftFromRAS.getContainsSpoilers())
        } else {
            return UserReviewDraft(
                draftUri = reviewDraftFromDb.reviewDraftUri,
                text = reviewDraftFromDb.reviewDraftText,
                createdTime = reviewDraftFromDb.createdAt,
                modifiedTime = reviewDraftFromDb.updatedAt,
                sensitive = reviewDraftFromDb.hasSpoiler)
        }
    }

    /**
     * Arguments are creator first, then book, the reverse of the remote lookup below. Invalid uris
     * and store exceptions both return null, so a caller cannot tell them apart from a missing
     * row.
     */
    suspend fun getReviewDraftByBookAndUserFromDb(creatorUri: String?, bookUri: String?): ReviewDraftEntity? {

        if (!isValidBookUri(bookUri)) {
            return null
        }

        if (!isValidCreatorUri(creatorUri)) {
            return null
        }

        try {
            return reviewDraftStore.getReviewDraft(creatorUri, bookUri)
        } catch (ex : Exception) {
            reporter.reportError(ex, "getReviewDraftByBookAndUserFromDb", "getReviewDraftByBookAndUserFromDbException")
        }
        return null
    }

    /**
     * Results arrive through the callback, not a return value. Invalid uris pass null straight
     * away; errorHandled stops the catch block from passing null a second time after the error
     * handler has already done so.
     */
    suspend fun getReviewDraftByBookAndUserFromRas(bookUri: String?, creatorUri: String?,
                                                   taskService: TaskService,
                                                   callback: (UserReviewDraftImpl?) -> Unit ) {

        if (!isValidBookUri(bookUri)) {
            callback.invoke(null)
            return
        }

        if (!isValidCreatorUri(creatorUri)) {
            callback.invoke(null)
            return
        }

        var request: GetReviewDraftByBookAndUserRequest? = null
        var errorHandled = false
        try {
            val creatorUriEncoded = creatorUri
            val bookUriEncoded = bookUri
            request = GetReviewDraftByBookAndUserRequest(creatorUriEncoded, bookUriEncoded)
            request.setSkipCache(true)

            val responseOrException =
                TaskRunner.runRequest(taskService, request) { ex, _ ->
                    errorHandled = true
                    reporter.reportError(ex, request!!.getURLKey(), "GetReviewDraftByBookAndUserException")
                    callback.invoke(null)
                }

            // The raw result is cast to the draft type; a result of any other type throws
            // ClassCastException, which the catch below reports before passing null to the
            // callback, since errorHandled is still false.
            val KcaReviewDraft = responseOrException as UserReviewDraftImpl?
            callback.invoke(KcaReviewDraft)
        } catch (ex: Exception) {
            // When the request was never built, the URL key reported is the string "null".
            reporter.reportError(ex, request?.getURLKey().toString(), "GetReviewDraftByBookAndUserException")
            // After the error handler the runner never resumes; its cancellation ends up here, and
            // the handler has already passed null to the callback.
            if (!errorHandled) {
                callback.invoke(null)
            }
        }
    }

    /**
     * The row takes draftUri from the parameter rather than from reviewDraft.draftUri; a store
     * failure is reported and returned inside the Result rather than thrown.
     */
    suspend fun insertReviewDraftToDb(reviewDraft: UserReviewDraft, draftUri: String, bookUri: String,
                                      workUri: String, creatorUri: String): Result<Unit> {
        val reviewDraftEntity = ReviewDraftEntity(
            reviewDraftUri = draftUri,
            bookUri = bookUri,
            workUri = workUri,
            creatorUri = creatorUri,
            reviewDraftText = reviewDraft.text,
            createdAt = reviewDraft.createdTime,
            updatedAt = reviewDraft.modifiedTime,
            hasSpoiler = reviewDraft.sensitive)
        try {
            reviewDraftStore.insertReviewDraft(reviewDraftEntity)
            return Result.success(Unit)
        } catch (ex : Exception) {
            reporter.reportError(ex, "insertReviewDraftToDb", "insertReviewDraftToDbException")
            return Result.failure(ex)
        }
    }


    suspend fun updateReviewDraftInDb(reviewDraft: UserReviewDraft) {
        try {
            // The row is matched by its draft uri; only text, modified time and spoiler flag change.
            // Errors are reported and swallowed.
            reviewDraftStore.updateReviewDraft(reviewDraft.draftUri, reviewDraft.text, reviewDraft.modifiedTime, reviewDraft.sensitive)
        } catch (ex : Exception) {
            reporter.reportError(ex, "updateReviewDraftInDb", "updateReviewDraftInDbException")
        }
    }

    /**
     * Each uri check returns its own failure message; the store is only touched after both pass.
     */
    suspend fun deleteReviewDraftByBookAndUser(bookUri: String?, creatorUri: String?) : Result<Unit> {

        if (!isValidBookUri(bookUri)) {
            return Result.failure(Exception("Invalid bookUri"))
        }

        if (!isValidCreatorUri(creatorUri)) {
            return Result.failure(Exception("Invalid creatorUrI"))
        }

        try {
            // isValidCreatorUri has already rejected null, so the !! does not throw here.
            reviewDraftStore.deleteReviewDraft(bookUri, creatorUri!!)
            return Result.success(Unit)
        } catch (e : Exception) {
            reporter.reportError(e, "deleteReviewDraftByBookAndUser", "deleteReviewDraftFromDbException")
            return Result.failure(e)
        }
    }

    private fun broadcastBookShelvedAsRead(kaboomWorkId: String) {
        // A local broadcast only reaches receivers registered with LocalBroadcastManager in this
        // process.
        val broadcast = Intent("com.selvivo.kindle.book_shelved_as_read")
            .putExtra("work_id", kaboomWorkId)
        LocalBroadcastManager.getInstance(MyApplication.getInstance().applicationContext)
            .sendBroadcast(broadcast)
    }

    private fun broadcastExclusiveShelfUpdate(kaboomBookId: String) {
        val shelf = "read"
        // The shelf name is always "read", matching the shelf the mutation writes.
        val exclusiveShelf = Intent("exclusive_shelf_update")
            .putExtra("book_uri", kaboomBookId)
            .putExtra("shelfName", shelf)
        LocalBroadcastManager.getInstance(MyApplication.getInstance().applicationContext)
            .sendBroadcast(exclusiveShelf)
    }

    /**
     * Sends the work-level broadcast first, then the book-level shelf update.
     */
    private fun notifyShelved(kaboomBookId: String, kaboomWorkId: String) {
        broadcastBookShelvedAsRead(kaboomWorkId)
        broadcastExclusiveShelfUpdate(kaboomBookId)
    }

    /**
     * A response with errors is logged as a failure and returns before any broadcast; any other
     * response, null included, is logged as a success and triggers both broadcasts. Only the
     * GraphQL client exception is caught.
     */
    suspend fun shelveBook(bookGid: String, workGid: String) {
        try {
            val response = client.runMutation(ShelvesQueryData(bookGid, "read"))

            if (response != null && response.hasErrors()) {
                ResultLogger.logResult(reporter, response, "ShelveBook", false, logger)
                return
            }

            ResultLogger.logResult(reporter, response, "ShelveBook", true, logger)

            notifyShelved(bookGid, workGid)
        } catch (e: GraphQlException) {
            reporter.reportError(
                e, "Shelving",
                "apollo_exception"
            )
        }
    }

}
