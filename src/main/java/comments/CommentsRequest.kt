/*
 * Runs the comment thread of one activity: loading the activity for display, paging its comments
 * with author profiles, posting and deleting comments, and turning failures into messages for the
 * user. Each public method builds service requests, hands them to a LoadingGktService or
 * ActionTaskService, and reports results only through listener callbacks. Work is chained
 * asynchronously: fetchActivity leads to fetchActivityStats and then an object batch,
 * fetchComments leads to fetchProfiles, and postComment is followed by a read-back of the new
 * comment. The only state shared across calls is activityId, which is set once at construction and
 * used in every request; when it is null, postComment fails at once and buildComment returns null.
 */
package comments

import android.content.Context
import app.common2.FeedUtils
import app.common2.StringUtils2
import com.selvivo.kindle.application.CurrentProfileProvider
import com.amazon.ebook.util.text.LString
import com.amazon.kindle.grok.Activity
import com.amazon.kindle.grok.ActivityStats
import com.amazon.kindle.grok.Comment
import com.amazon.kindle.grok.Comments
import com.amazon.kindle.grok.GoodreadsError
import com.amazon.kindle.grok.GrokResourceException
import com.amazon.kindle.grok.GrokResourceUtils
import com.amazon.kindle.grok.NullCollection
import com.amazon.kindle.grok.Profile
import com.amazon.kindle.grok.platform.CommentUtils
import com.amazon.kindle.restricted.grok.MutableCommentImpl
import com.amazon.kindle.restricted.webservices.grok.DeleteCommentRequest
import com.amazon.kindle.restricted.webservices.grok.GetActivityRequest
import com.amazon.kindle.restricted.webservices.grok.GetActivityStatsRequest
import com.amazon.kindle.restricted.webservices.grok.GetCommentRequest
import com.amazon.kindle.restricted.webservices.grok.GetCommentsRequest
import com.amazon.kindle.restricted.webservices.grok.GetObjectRequest
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest
import com.amazon.kindle.restricted.webservices.grok.PostCommentRequest
import com.amazon.security.DataClassification
import com.selvivo.R
import com.selvivo.kindle.adapters.CommentsAdapter.CommentEntry
import com.selvivo.kindle.platform.ActionTaskService
import com.selvivo.kindle.platform.LoadingGktService
import com.selvivo.kindle.ui.viewstatemanagers.ProgressViewStateManager
import grok.tasks.CancelableTask.TaskResult
import grok.tasks.GrokResponse
import grok.tasks.RequestBatch
import grok.tasks.RequestTask
import grok.tasks.ResponseException
import grok.tasks.SingleRequestTask
import logging.Logger
import java.util.Date
import java.util.concurrent.CancellationException

/**
 * One instance serves one activity; sourceName and the current user id from currentProfileProvider
 * are sent with post and delete requests.
 */
class CommentsRequest(
    val currentProfileProvider: CurrentProfileProvider,
    rawActivityId: String?,
    private val sourceName: String?
) {
    /**
     * Set once in init from GrokResourceUtils.P and nullable; the fetch, stats, post and delete
     * requests are all built with this value.
     */
    private val activityId: String?

    init {
        activityId = GrokResourceUtils.P(rawActivityId)
    }

    /**
     * Internal link between fetchComments and fetchProfiles; onProfilesSuccess gets back the same
     * list that was passed in, and entries are changed in place.
     */
    private interface CommentListFetchListener {
        // List of comments with CommentEntry has author filled out
        fun onProfilesSuccess(comments: List<CommentEntry>)
        fun onProfilesFailure()
    }

    /**
     * On a successful response, exactly one of these is called; onCommentListEmpty covers a null
     * or NullCollection resource and a page with no entries.
     */
    interface CommentListListener {
        fun onCommentListFetchSuccess(commentEntries: List<CommentEntry>, nextPageToken: String)
        fun onCommentListFetchFailure()
        fun onCommentListEmpty()
    }

    /**
     * onCommentPostFailure means the post itself failed, with a null exception when no comment id
     * came back; onCommentFetchFailure means the post went through but no comment could be read
     * back or built locally.
     */
    interface CommentPostListener {
        fun onCommentPostSuccess(newPost: CommentEntry)
        fun onCommentPostFailure(e: Exception?)
        fun onCommentFetchFailure()
    }

    interface CommentRemovalListener {
        fun onCommentRemovalSuccess(removedComment: CommentEntry)
        fun onCommentRemovalFailure()
    }

    /**
     * onActivityFetchSuccess is reached only after the profile, the activity, its stats and its
     * related objects have all loaded.
     */
    interface ActivityListener {
        fun onActivityFetchSuccess(profile: Profile, activity: Activity)
        fun onActivityFetchFailure()
    }

    private interface ActivityStatsListener {
        fun onStatsSuccess(stats: ActivityStats)
        fun onStatsFailure()
    }

    /**
     * ignoreFailure does not hide failures from the listener: onActivityFetchFailure runs either
     * way, and the flag only decides whether a non-cancellation error is also passed to the base
     * handler.
     */
    fun fetchActivity(
        kcaService: LoadingGktService,
        ignoreFailure: Boolean,
        getActivityListener: ActivityListener
    ) {
        val getProfileRequest =
            GetProfileRequest("goodreads", currentProfileProvider.currentProfileId).apply {
                S(currentProfileProvider.currentUserId)
            }
        val getActivityRequest = GetActivityRequest(activityId)
        val requests: MutableList<GrokServiceRequest> = ArrayList()
        requests.add(getProfileRequest)
        requests.add(getActivityRequest)
        // The profile and the activity are fetched in one batch, so both results are available
        // together in onResponse.
        kcaService.execute(object :
            RequestBatch(requests) {

            override fun onResponse(
                responses: MutableMap<GrokServiceRequest?, GrokResponse?>,
                fromCache: Boolean
            ) {
                val profile =
                    (responses[getProfileRequest]?.let { it as GrokResponse }!!.resource
                            as Profile?)
                val activity =
                    (responses[getActivityRequest]?.let { it as GrokResponse }!!.resource
                            as Activity?)
                // Without the current profile, the object requests below cannot be built, so the
                // fetch fails early; the user id is logged as confidential data.
                if (profile == null) {
                    LOG.log(
                        DataClassification.CONFIDENTIAL,
                        true,
                        "Missing current profile from cache: %s",
                        currentProfileProvider.currentUserId
                    )
                    getActivityListener.onActivityFetchFailure()
                    return
                }

                if (activity != null) {
                    // Stats are fetched before the activity's objects, and a stats failure ends
                    // the whole fetch as a failure.
                    fetchActivityStats(
                        kcaService,
                        object : ActivityStatsListener {

                            // The stats value is not used here; a successful stats fetch only
                            // allows the activity's objects to be loaded.
                            override fun onStatsSuccess(stats: ActivityStats) {
                                // Load activity object
                                val objectRequests =
                                    FeedUtils.buildRequests(activity, profile.f(), true, true)
                                // Only for an activity that FeedUtils reports as a review of a
                                // book is P(true) applied, and only to GetObjectRequest entries;
                                // other requests stay as built.
                                objectRequests?.forEach {
                                    if (it is GetObjectRequest &&
                                        FeedUtils.isReviewOfBook(activity, profile.id)
                                    ) {
                                        it.P(true)
                                    }
                                }

                                // The responses of this batch are not read; once the batch
                                // completes, success is reported with the profile and activity
                                // already in hand.
                                kcaService.execute(object : RequestBatch(objectRequests) {

                                    override fun onResponse(
                                        responses: MutableMap<GrokServiceRequest?, GrokResponse?>,
                                        fromCache: Boolean
                                    ) {
                                        getActivityListener.onActivityFetchSuccess(profile, activity)
                                    }

                                    // A cancellation is not reported to the listener and counts as
                                    // handled; any other error reports failure, and when
                                    // ignoreFailure is false the base handler's return value is
                                    // used instead of true.
                                    override fun handleException(ex: Exception): Boolean {
                                        var wasHandled = true;
                                        val isCancelled = ex is CancellationException
                                        if (!isCancelled) {
                                            getActivityListener.onActivityFetchFailure()
                                            if (!ignoreFailure) {
                                                wasHandled = super.handleException(ex)
                                            }
                                        }
                                        return wasHandled
                                    }
                                })
                            }

                            override fun onStatsFailure() {
                                getActivityListener.onActivityFetchFailure()
                            }
                        }
                    )
                } else {
                    getActivityListener.onActivityFetchFailure()
                }
            }

            // Uses the same cancellation and ignoreFailure rules as the object batch, here for the
            // first profile-and-activity batch.
            override fun handleException(ex: Exception): Boolean {
                var wasHandled = true;
                val isCancelled = ex is CancellationException
                if (!isCancelled) {
                    getActivityListener.onActivityFetchFailure()
                    if (!ignoreFailure) {
                        wasHandled = super.handleException(ex)
                    }
                }
                return wasHandled
            }
        })
    }

    /**
     * Every exception, cancellation included, becomes onStatsFailure and is marked handled, so the
     * caller's listener decides what the user sees.
     */
    private fun fetchActivityStats(
        kcaService: LoadingGktService,
        activityStatsListener: ActivityStatsListener
    ) {
        val activityStatsRequest = GetActivityStatsRequest(activityId).apply {
            Q(currentProfileProvider.currentUserId)
        }

        kcaService.execute(object : SingleRequestTask(activityStatsRequest) {

            override fun onSuccess(kcaResponse: GrokResponse) {
                // A null stats resource counts as a failure, not as empty stats.
                val activityStats = kcaResponse.resource as ActivityStats?
                if (activityStats != null) {
                    activityStatsListener.onStatsSuccess(activityStats)
                } else {
                    activityStatsListener.onStatsFailure()
                }
            }

            override fun handleException(ex: Exception): Boolean {
                activityStatsListener.onStatsFailure()
                return true
            }
        })
    }

    /**
     * The page token goes in as an Int but comes back to the listener as the String read from the
     * Comments object; field is passed to the request unchanged.
     */
    fun fetchComments(
        kcaService: LoadingGktService,
        field: String?,
        nextPageToken: Int,
        listener: CommentListListener
    ) {
        val getCommentsRequest = GetCommentsRequest(activityId, false).apply{
            U(nextPageToken)
            V(field)
        }

        kcaService.execute(object : SingleRequestTask(getCommentsRequest) {
            override fun onSuccess(kcaResponse: GrokResponse) {
                var commentList: List<Comment>
                val resource = kcaResponse.resource
                if (resource == null || resource is NullCollection) {
                    listener.onCommentListEmpty()
                    return
                } else {
                    val commentsObject = resource as Comments
                    // We take these comments and split them up into two lists:
                    // 1. List parameter of fetchProfiles
                    // 2. List how comments should be loaded onto the view
                    commentList = CommentUtils.a(commentsObject)
                    // fullCommentEntries keeps every comment, flagged ones included, in the order
                    // CommentUtils returns them, and is what the listener receives;
                    // commentProfiles holds only unflagged entries, so only those get author
                    // lookups.
                    val fullCommentEntries = ArrayList<CommentEntry>(commentList.size)
                    val nextPageToken = commentsObject.a()
                    val commentProfiles: MutableList<CommentEntry> = ArrayList()
                    for (comment in commentList) {
                        val commentEntry = CommentEntry(comment)
                        // Ignore flagged comments
                        if (!commentEntry.isFlagged) {
                            commentProfiles.add(commentEntry)
                        }
                        fullCommentEntries.add(commentEntry)
                    }
                    // Both lists hold the same CommentEntry objects, so authors set in
                    // fetchProfiles show up in fullCommentEntries; the list handed back to
                    // onProfilesSuccess is not used.
                    fetchProfiles(
                        kcaService,
                        commentProfiles,
                        object : CommentListFetchListener {
                            override fun onProfilesSuccess(comments: List<CommentEntry>) {
                                // Emptiness is checked on the full list, so a page of only flagged
                                // comments is reported as a success with those entries, not as
                                // empty.
                                if (fullCommentEntries.isEmpty()) {
                                    listener.onCommentListEmpty()
                                } else {
                                    listener.onCommentListFetchSuccess(fullCommentEntries, nextPageToken)
                                }
                            }

                            override fun onProfilesFailure() {
                                listener.onCommentListFetchFailure()
                            }
                        }
                    )
                }
            }

            // Failure is reported first, and then the base handler decides whether the error
            // counts as handled.
            override fun handleException(ex: Exception): Boolean {
                listener.onCommentListFetchFailure()
                return super.handleException(ex)
            }
        })
    }

    /**
     * Builds one profile request per comment and sets author on each entry that gets a profile
     * back; entries whose request could not be built or whose profile is missing keep their
     * existing author.
     */
    private fun fetchProfiles(
        kcaService: LoadingGktService,
        comments: List<CommentEntry>,
        listener: CommentListFetchListener
    ) {
        // Keyed by request so each response maps back to its entry; if two requests are equal
        // keys, the later entry replaces the earlier one and only it gets an author.
        val requestsMap: MutableMap<GetProfileRequest, CommentEntry> =
            LinkedHashMap<GetProfileRequest, CommentEntry>(comments.size)

        for (entry in comments) {
            // When GrokResourceUtils.D gives null, that entry is skipped and no request is sent
            // for it.
            val request =
                GrokResourceUtils.D(entry.comment.g(), null) as GetProfileRequest?
            if (request != null) {
                request.S(currentProfileProvider.currentUserId)
                requestsMap[request] = entry
            }
        }
        // With no requests to send, success is reported at once, for example when every comment on
        // the page was flagged or the page was empty.
        if (!requestsMap.isEmpty()) {
            val requests: Collection<GetProfileRequest> = requestsMap.keys
            kcaService.execute(object : RequestBatch(requests) {
                override fun onResponse(
                    responses: Map<GrokServiceRequest, GrokResponse>,
                    fromCache: Boolean
                ) {
                    // A response with a null resource is skipped, and success is still reported
                    // for the whole list.
                    for (request in responses.keys) {
                        val response = responses[request]!!
                        val user: Profile? = response.resource as Profile?
                        if (user != null) {
                            requestsMap[request]!!.author = user
                        }
                    }
                    listener.onProfilesSuccess(comments)
                }

                // Override inner class error handling to call the listener
                override fun handleException(ex: Exception): Boolean {
                    listener.onProfilesFailure()
                    return super.handleException(ex)
                }
            })
        } else {
            listener.onProfilesSuccess(comments)
        }
    }

    /**
     * Two steps: the post returns the new comment's id in its Location header, then a
     * GetCommentRequest reads that comment back; if the read fails or returns nothing, a comment
     * is built locally from the posted text so the caller still gets an entry.
     */
    fun postComment(
        actionService: ActionTaskService,
        profile: Profile,
        commentStr: String?,
        callback: CommentPostListener,
        viewStateManager: ProgressViewStateManager?
    ) {
        // Checked before any request is built, so a null id never reaches PostCommentRequest or
        // buildComment.
        if (activityId == null) {
            callback.onCommentPostFailure(IllegalArgumentException("Null activity id"))
            return
        }
        val postCommentRequest =
            PostCommentRequest(activityId, sourceName, currentProfileProvider.currentUserId)
        // Wrapped once and kept, so the local fallback comment shows exactly the text that was
        // posted.
        val commentText = LString(commentStr)
        postCommentRequest.T(commentText)
        postCommentRequest.M(true)

        actionService.executeSingle(
            object : RequestTask(postCommentRequest) {
                override fun onSuccess(response: GrokResponse): TaskResult? {
                    // A blank or missing Location header is treated as a failed post without an
                    // exception, since there is no id to read back.
                    val commentId = response.getHeader("Location")
                    if (StringUtils2.isBlank(commentId)) {
                        callback.onCommentPostFailure(null)
                        return null
                    }
                    val getCommentRequest =
                        GetCommentRequest(activityId, commentId)
                    // The read-back is returned wrapped in a TaskResult instead of being run here;
                    // every other path returns null.
                    return TaskResult(object :
                        RequestTask(getCommentRequest) {
                        override fun onSuccess(kcaResponse: GrokResponse): TaskResult? {
                            var newComment = kcaResponse.resource as Comment?
                            if (newComment == null) {
                                // buildComment returns null here only if building the comment
                                // object throws, because activityId was already checked above.
                                newComment = buildComment(activityId, profile, commentId, false, commentText)
                                if (newComment == null) {
                                    callback.onCommentFetchFailure()
                                    return null
                                }
                            }
                            val commentData = CommentEntry(newComment)
                            // The author always comes from the profile argument, whether the
                            // comment was fetched or built locally.
                            commentData.author = profile
                            callback.onCommentPostSuccess(commentData)
                            return null
                        }

                        // Any read-back error, cancellation included, falls back to the locally
                        // built comment and counts as handled, because the post has already
                        // succeeded.
                        override fun handleException(ex: Exception): Boolean {
                            val newComment = buildComment(activityId, profile, commentId, false, commentText)
                            if (newComment == null) {
                                callback.onCommentFetchFailure()
                            } else {
                                val commentData = CommentEntry(newComment)
                                commentData.author = profile
                                callback.onCommentPostSuccess(commentData)
                            }
                            return true
                        }
                    })
                }

                // Errors from the post itself are passed to the caller as they are, for example so
                // getExceptionMessage can turn them into text.
                override fun handleException(ex: Exception): Boolean {
                    callback.onCommentPostFailure(ex)
                    return true
                }
            },
            viewStateManager,
            null
        )
    }

    /**
     * Success is reported with a locally built deleted comment rather than a comment fetched again
     * from the service.
     */
    fun deleteComment(
        actionService: ActionTaskService,
        commentData: CommentEntry,
        callback: CommentRemovalListener,
        progressViewStateManager: ProgressViewStateManager?
    ) {
        val comment = commentData.comment
        val commentId = comment.id
        val commentator = commentData.author
        val deleteRequest = DeleteCommentRequest(activityId, commentId, sourceName, currentProfileProvider.currentUserId)
        actionService.executeSingle(object : RequestTask(deleteRequest) {
            override fun onSuccess (kcaResponse: GrokResponse): TaskResult? {
                // The object id for the deleted comment comes from the comment via j(), not from
                // activityId.
                val objectId = commentData.comment.j()
                val deletedComment = buildComment(objectId, commentator, commentId, true, null)
                callback.onCommentRemovalSuccess(CommentEntry(deletedComment))
                return null
            }

            override fun handleException(ex: Exception): Boolean {
                callback.onCommentRemovalFailure()
                return true
            }
        }, progressViewStateManager, null)
    }

    companion object {
        private val LOG = Logger("GR.CommentsRequest")

        /**
         * Returns null when activityId is null or construction throws a GrokResourceException;
         * otherwise the comment is created with the current time and currentProfile as its author.
         */
        private fun buildComment(
            activityId: String?,
            currentProfile: Profile,
            commentId: String,
            isDeleted: Boolean,
            commentText: LString?
        ): Comment? {
            if (activityId == null) {
                return null
            }
            var comment: MutableCommentImpl
            try {
                comment = MutableCommentImpl(
                    commentId,
                    activityId,
                    currentProfile.f(),
                    commentText,
                    Date(),
                    isDeleted
                )
            } catch (e: GrokResourceException) {
                LOG.logException(DataClassification.NONE, false, e, "Exception creating comment instance")
                return null
            }
            // Only deleted comments get the extra s2 and t2 calls; fallback comments for new posts
            // keep just the constructor values.
            if (isDeleted) {
                // Deleted comments come from the user
                comment.s2(Date())
                comment.t2("comment_creator")
            }
            return comment
        }

        /**
         * Only 4xx codes count: 429 is a client error, while 500 is not and leads to the general
         * sync message.
         */
        private fun isClientError(exception: ResponseException): Boolean {
            val responseCode = exception.getHttpStatusCode()
            return responseCode >= 400 && responseCode < 500
        }

        /**
         * The status string is parsed as an error object only when it contains errorType;
         * otherwise the general message naming postCreatorName is used.
         */
        fun getHttpErrorMessage(
            exception: ResponseException,
            context: Context,
            postCreatorName: String
        ): String {
            val errorMessage: String
            if (exception.response.httpStatusString.contains("errorType")) {
                val goodreadsError = GoodreadsError(exception.response.httpStatusString)
                errorMessage = getErrorMessageForType(goodreadsError.a(), context, postCreatorName)
            } else {
                errorMessage = context.getString(
                    R.string.comment_error_general,
                    postCreatorName
                )
            }
            return errorMessage
        }

        /**
         * Maps known error types to their string resources; null, not_friends and any type not
         * listed here all end at the general message with postCreatorName.
         */
        fun getErrorMessageForType(
            errorType: String?,
            context: Context,
            postCreatorName: String
        ): String {
            if (errorType != null) {
                when (errorType) {
                    "rate_limit" -> {
                        return context.getString(R.string.rate_limit_content_error)
                    }

                    "frozen" -> {
                        // The frozen-account message takes the support email from another string
                        // resource as its argument.
                        return context.getString(
                            R.string.frozen_account_error, context.getString(
                                R.string.support_email
                            )
                        )
                    }

                    "too_long" -> {
                        return context.getString(R.string.comment_error_too_long)
                    }

                    "verify_email" -> {
                        return context.getString(R.string.verify_email_error)
                    }

                    "content_block" -> {
                        return context.getString(R.string.content_block_error)
                    }

                    "user_disallowed" -> {
                        return context.getString(R.string.restricted_user_error)
                    }

                    "topic_closed" -> {
                        return context.getString(R.string.comment_error_topic_closed)
                    }

                    // Falls through to the general message
                    "not_friends" -> {}
                }
            }
            return context.getString(R.string.comment_error_general, postCreatorName)
        }

        /**
         * Gives the detailed message only for a ResponseException with a 4xx status; a null
         * exception, other exception types and other statuses all get sync_failure.
         */
        fun getExceptionMessage(
            e: Exception?,
            context: Context,
            postCreatorName: String
        ): String {
            return if (e is ResponseException && isClientError(e)) {
                getHttpErrorMessage(e, context, postCreatorName)
            } else context.getString(R.string.sync_failure)
        }
    }
}
