/*
 * Wraps the comment thread of one activity in network tasks: listing comments page by page,
 * loading the activity with its related objects, posting and deleting comments, and turning post
 * failures into text for the user. Each operation builds request objects, runs them through a
 * LoadingKcaService or ActionTaskService, and reports through one of the nested listener or
 * callback interfaces instead of returning a value. Every request shares the activity id parsed
 * once at construction, the actor URI and the current user's URI read from currentProfileProvider.
 * Several operations chain further requests. A comment page triggers a batch of author profile
 * lookups. An activity load waits for a stats fetch before it requests related objects. A post
 * follows up with a fetch of the new comment, and falls back to buildComment when that fetch
 * yields nothing.
 */
package com.selvivo.kindle.factories

import android.content.Context
import com.amazon.ebook.util.text.LString
import com.amazon.kindle.grok.Activity
import com.amazon.kindle.grok.ActivityStats
import com.amazon.kindle.grok.Comment
import com.amazon.kindle.grok.Comments
import com.amazon.kindle.grok.GoodreadsError
import com.amazon.kindle.grok.GrokResource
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
import com.selvivo.android.log.Log
import com.selvivo.kca.BaseTask
import com.selvivo.kca.KcaBatchTask
import com.selvivo.kca.KcaResponse
import com.selvivo.kca.KcaSingleTask
import com.selvivo.kca.KcaVolleyException
import com.selvivo.kca.SingleTask
import com.selvivo.kindle.R
import com.selvivo.kindle.adapters.CommentListAdapter
import com.selvivo.kindle.application.ICurrentProfileProvider
import com.selvivo.kindle.platform.ActionTaskService
import com.selvivo.kindle.platform.LoadingKcaService
import com.selvivo.kindle.ui.viewstatemanagers.ProgressViewStateManager
import com.selvivo.kindle.utils.FeedUtils
import com.selvivo.kindle.utils.StringUtils
import java.util.Date
import java.util.concurrent.CancellationException

/**
 * Every method reads currentProfileProvider at call time, so reassigning it affects only later
 * requests; activityUri is read only once, to derive activityId, while actorUri is passed to the
 * post and delete requests.
 */
class CommentsRequestHelper(
    var currentProfileProvider: ICurrentProfileProvider,
    activityUri: String?,
    private val actorUri: String?
) {

    /**
     * Id parsed from the activity URI passed to the constructor.
     */
    internal val activityId: String? = GrokResourceUtils.parseIdFromURI(activityUri)

    /**
     * Fetch comments
     *
     * @param startAfter page token to continue from, may be null
     */
    fun fetchCommentList(kcaService: LoadingKcaService, startAfter: String?, maxComments: Int, listener: GetCommentsListener) {
        // The false flag goes to GetCommentsRequest unchanged; limit and startAfter page the
        // results, and passing back the nextPageToken from a previous success continues after that
        // page.
        val getCommentsRequest = GetCommentsRequest(activityId, false)
        getCommentsRequest.setLimit(maxComments)
        getCommentsRequest.setStartAfter(startAfter)

        kcaService.execute(object : KcaSingleTask(getCommentsRequest) {

            override fun onSuccess(kcaResponse: KcaResponse) {
                // A missing resource and a NullCollection both count as an empty thread and end
                // here, before any profile lookup is made.
                if (kcaResponse.getGrokResource<GrokResource>() == null || kcaResponse.getGrokResource<GrokResource>() is NullCollection) {
                    listener.onCommentListEmpty()
                    return
                }

                val comments = kcaResponse.getGrokResource() as Comments

                val responseComments = CommentUtils.getComments(comments)
                val rowDataList = ArrayList<CommentListAdapter.CommentListItem>(responseComments.size)

                val nextPageToken = comments.getNextPageToken()
                val activeCommentDataList = ArrayList<CommentListAdapter.CommentItem>()
                // Every comment becomes a row, deleted or not, but only non-deleted ones are
                // queued for author lookup; for example three comments with one deleted give three
                // rows and at most two profile requests.
                for (comment in responseComments) {
                    val commentData = CommentListAdapter.CommentItem(comment)
                    if (!commentData.isDeleted()) {
                        activeCommentDataList.add(commentData)
                    }

                    rowDataList.add(commentData)
                }

                // The same CommentItem instances sit in both lists, so profiles attached by
                // fetchCommentActors show up in rowDataList; the listener is called only after
                // that lookup finishes.
                fetchCommentActors(kcaService, activeCommentDataList, object : GetCommentActorsListener {
                    override fun onActorsFetchSuccess(commentDataList: List<CommentListAdapter.CommentItem>?) {
                        // rowDataList is checked rather than the list handed back, and deleted
                        // comments count as rows, so a page holding only deleted comments is
                        // reported as a success, not as empty.
                        if (rowDataList.isEmpty()) {
                            listener.onCommentListEmpty()
                        } else {
                            listener.onCommentListFetchSuccess(rowDataList, nextPageToken)
                        }
                    }

                    override fun onActorsFetchFailure() {
                        listener.onCommentListFetchFailure()
                    }
                })
            }

            // Failure is reported to the listener first, then the base handler decides the return
            // value.
            override fun handleException(ex: Exception): Boolean {
                listener.onCommentListFetchFailure()
                return super.handleException(ex)
            }
        })
    }

    fun fetchActivity(kcaService: LoadingKcaService, silenceExceptions: Boolean, getActivityListener: GetActivityListener) {
        // Profile and activity go out in one batch; the profile request uses the literal
        // "goodreads" and the current user's id, with the viewer set to that same user.
        val getProfileRequest = GetProfileRequest("goodreads", this.currentProfileProvider.getGoodreadsUserId())
        getProfileRequest.setViewerURI(this.currentProfileProvider.getGoodreadsUserUri())

        val getActivityRequest = GetActivityRequest(activityId)
        val requests = ArrayList<GrokServiceRequest>()
        requests.add(getProfileRequest)
        requests.add(getActivityRequest)

        kcaService.execute(object : KcaBatchTask(requests) {

            override fun onResponse(responses: Map<GrokServiceRequest, KcaResponse>, allSucceeded: Boolean) {
                val profileResponse = responses[getProfileRequest]
                // Responses are looked up by the request instances built above, and the !!
                // requires the batch to hold an entry for both requests even when allSucceeded is
                // false.
                val profile = profileResponse!!.getGrokResource() as Profile?

                val activityResponse = responses[getActivityRequest]
                val activity = activityResponse!!.getGrokResource() as Activity?

                if (profile == null) {
                    // Without the viewer's profile, the related-object requests can't be built, so
                    // the problem is logged, failure is reported and nothing more is requested.
                    LOG.e(DataClassification.CONFIDENTIAL, true, "Missing current profile from cache: %s", currentProfileProvider.getGoodreadsUserUri())
                    getActivityListener.onActivityFetchFailure()
                    return
                }

                if (activity != null) {
                    // The chain runs: stats fetch, then related objects, then
                    // onActivityFetchSuccess; this lambda and failure below are invoked only from
                    // the stats listener.
                    val success = { stats: ActivityStats? ->
                        // fetch the objects related to this activity
                        val requests = FeedUtils.getActivitySupportingUrisRequests(activity, profile.getURI(), true, true)

                        if (requests != null) {
                            for (request in requests) {
                                // When FeedUtils.isSelfReview reports the activity as the viewer's
                                // own review, every GetObjectRequest in the list bypasses the
                                // cache.
                                if (request is GetObjectRequest &&
                                    FeedUtils.isSelfReview(activity, profile.getId())) {
                                    request.skipCache(true)
                                }
                            }
                        }

                        class fetchTask : KcaBatchTask(requests) {
                            /**
                             * Success is reported with the profile and activity from the first
                             * batch, whatever allSucceeded says; the objects fetched here are not
                             * passed to the listener.
                             */
                            override fun onResponse(responses: Map<GrokServiceRequest, KcaResponse>, allSucceeded: Boolean) {
                                getActivityListener.onActivityFetchSuccess(
                                    profile,
                                    activity)
                            }

                            override fun handleException(ex: Exception): Boolean {
                                // A CancellationException is not reported as failure; for it, or
                                // when silenceExceptions is set, true is returned without
                                // consulting the base handler.
                                val cancellation = ex is CancellationException
                                if (!cancellation) {
                                    getActivityListener.onActivityFetchFailure()
                                }
                                return cancellation || silenceExceptions || super.handleException(ex)
                            }
                        }

                        kcaService.execute(fetchTask())
                    }

                    val failure = {
                        getActivityListener.onActivityFetchFailure()
                    }

                    // The stats fetch gates the rest of the chain: if it fails, the related
                    // objects are never requested.
                    this@CommentsRequestHelper.fetchActivityStats(kcaService, object : GetActivityStatsListener {
                        override fun onActivityStatsFetchSuccess(activityStats: ActivityStats?) {
                            success(activityStats)
                        }

                        override fun onActivityStatsFetchFailure() {
                            failure()
                        }
                    })
                } else {
                    // A null activity is reported as failure, and no stats request is sent.
                    getActivityListener.onActivityFetchFailure()
                }
            }

            override fun handleException(ex: Exception): Boolean {
                // Same rule as in the inner task: cancellation is never reported as failure, and
                // either cancellation or silenceExceptions short-circuits the base handler.
                val cancellation = ex is CancellationException
                if (!cancellation) {
                    getActivityListener.onActivityFetchFailure()
                }
                return cancellation || silenceExceptions || super.handleException(ex)
            }
        })
    }

    internal fun fetchActivityStats(kcaService: LoadingKcaService, listener: GetActivityStatsListener?) {
        val activityStatsRequest = GetActivityStatsRequest(activityId)
        // Stats are requested for this helper's activity as seen by the current user.
        activityStatsRequest.setProfileURI(this.currentProfileProvider.getGoodreadsUserUri())

        kcaService.execute(object : KcaSingleTask(activityStatsRequest) {

            override fun onSuccess(kcaResponse: KcaResponse) {
                // A response with no stats counts as a failure, so the success path always
                // receives a non-null value.
                val activityStats = kcaResponse.getGrokResource() as ActivityStats?

                if (activityStats != null) {
                    listener!!.onActivityStatsFetchSuccess(activityStats)
                } else {
                    listener!!.onActivityStatsFetchFailure()
                }
            }

            override fun handleException(ex: Exception): Boolean {
                listener!!.onActivityStatsFetchFailure()
                // Unlike the other fetch tasks, this handler returns true after reporting failure
                // and never calls the base handler.
                return true
            }
        })
    }

    /**
     * Fetches the profiles of the commenters and attaches them to their comment data.
     */
    internal fun fetchCommentActors(kcaService: LoadingKcaService, commentDataList: List<CommentListAdapter.CommentItem>, listener: GetCommentActorsListener?) {
        // The LinkedHashMap keeps request order and maps each profile request back to the
        // CommentItem it was built for.
        val requestCommentDataMap = LinkedHashMap<GrokServiceRequest, CommentListAdapter.CommentItem>(commentDataList.size)
        for (commentData in commentDataList) {
            // Comments whose actor URI yields no GetProfileRequest get no request and keep no
            // profile.
            val request = GrokResourceUtils.getRequest(commentData.getComment().getActorURI(), null) as GetProfileRequest?
            if (request != null) {
                request.setViewerURI(currentProfileProvider.getGoodreadsUserUri())
                requestCommentDataMap[request] = commentData
            }
        }

        if (!requestCommentDataMap.isEmpty()) {
            kcaService.execute(object : KcaBatchTask(requestCommentDataMap.keys) {

                override fun onResponse(responses: Map<GrokServiceRequest, KcaResponse>, allSucceeded: Boolean) {
                    for (request in responses.keys) {
                        val response = responses[request]
                        // A null profile is skipped, leaving that item without one; success is
                        // still reported for the whole list.
                        val profile = response!!.getGrokResource() as Profile?
                        if (profile != null) {
                            requestCommentDataMap[request]!!.setProfile(profile)
                        }
                    }

                    // The list that was passed in is handed back, with profiles now set on its
                    // items in place.
                    listener!!.onActorsFetchSuccess(commentDataList)
                }

                override fun handleException(ex: Exception): Boolean {
                    listener!!.onActorsFetchFailure()
                    return super.handleException(ex)
                }
            })
        } else {
            // With nothing to look up, success is reported at once, without a network call.
            listener!!.onActorsFetchSuccess(commentDataList)
        }
    }

    /**
     * Posts the comment and then chains a fetch of the created comment.
     *
     *
     * If the comment post fails, you'll be notified via a call to callback.onCommentPostFailure
     */
    fun postComment(actionService: ActionTaskService, profile: Profile, commentBody: String?, callback: PostCommentCallback, progressViewStateManager: ProgressViewStateManager?) {
        // This check runs before any request is built, so a null id fails right away with an
        // IllegalArgumentException passed to the callback.
        if (activityId == null) {
            callback.onCommentPostFailure(IllegalArgumentException("Null activity id"))
            return
        }

        val postCommentRequest = PostCommentRequest(activityId, this.actorUri, currentProfileProvider.getGoodreadsUserUri())
        val message = LString(commentBody)
        postCommentRequest.setCommentText(message)
        // Headers are requested because the Location header of the response is taken as the new
        // comment's id.
        postCommentRequest.setReturnHeaders(true)

        actionService.execute(object : SingleTask<Void, Void>(postCommentRequest) {

            override fun onSuccess(kcaResponse: KcaResponse): BaseTask.TaskChainResult<Void, Void>? {
                val header = kcaResponse.getHeader("Location")
                // A blank Location leaves the created comment's id unknown, so failure is reported
                // with a null exception; getPostCommentFailureMessage then falls back to the
                // generic message.
                if (StringUtils.isBlank(header)) {
                    callback.onCommentPostFailure(null)
                    return null
                }

                val request = GetCommentRequest(activityId, header)

                // Returning a TaskChainResult runs the comment fetch as the next task after the
                // post.
                return BaseTask.TaskChainResult(object : SingleTask<Void, Void>(request) {

                    override fun onSuccess(kcaResponse: KcaResponse): BaseTask.TaskChainResult<Void, Void>? {
                        var comment = kcaResponse.getGrokResource() as Comment?
                        if (comment == null) {
                            // Build a local comment from the posted values instead.
                            comment = buildComment(activityId, profile, header, false, message)
                            // buildComment returns null only for a null activity id or a
                            // construction error; that is reported as onCommentFetchFailure,
                            // because the post itself went through.
                            if (comment == null) {
                                callback.onCommentFetchFailure()
                                return null
                            }
                        }

                        val commentData = CommentListAdapter.CommentItem(comment)
                        // The poster's profile is attached directly, so no author lookup is needed
                        // for the new comment.
                        commentData.setProfile(profile)
                        callback.onCommentPostSuccess(commentData)
                        return null

                    }

                    override fun handleException(ex: Exception): Boolean {
                        // If the comment couldn't be fetched, build an approximate comment locally
                        val comment = buildComment(activityId, profile, header, false, message)
                        if (comment == null) {
                            callback.onCommentFetchFailure()
                        } else {
                            val commentData = CommentListAdapter.CommentItem(comment)
                            commentData.setProfile(profile)
                            callback.onCommentPostSuccess(commentData)
                        }

                        // The post itself succeeded, so a failed fetch of the comment is treated as handled
                        return true
                    }
                })
            }

            override fun handleException(ex: Exception): Boolean {
                // Only a failure of the post itself reaches this handler; the exception goes to
                // the callback so getPostCommentFailureMessage can pick a message from it.
                callback.onCommentPostFailure(ex)
                return true
            }
        }, progressViewStateManager, null)
    }

    fun removeComment(actionService: ActionTaskService, commentData: CommentListAdapter.CommentItem, callback: RemoveCommentCallback, progressViewStateManager: ProgressViewStateManager?) {
        val commentId = commentData.getComment().getId()
        val profile = commentData.getProfile()

        // The delete uses this helper's activityId, while the replacement comment built below
        // takes the activity id stored on the comment itself.
        val deleteRequest = DeleteCommentRequest(activityId, commentId, this.actorUri, currentProfileProvider.getGoodreadsUserUri())

        actionService.execute(object : SingleTask<Void, Void>(deleteRequest) {

            override fun onSuccess(kcaResponse: KcaResponse): BaseTask.TaskChainResult<Void, Void>? {
                // After a successful delete, a comment with the same id, no body and the deleted
                // flag set is built with the removed item's profile and handed to the callback.
                val comment = buildComment(commentData.getComment().getActivityId(), profile, commentId, true, null)
                callback.onCommentRemovalSuccess(CommentListAdapter.CommentItem(comment))
                return null
            }

            override fun handleException(ex: Exception): Boolean {
                callback.onCommentRemovalFailure()
                return true
            }
        }, progressViewStateManager, null)
    }

    /**
     * Listener for fetchActivity; success carries the viewer's profile and the loaded activity.
     */
    interface GetActivityListener {

        fun onActivityFetchSuccess(profile: Profile?, activity: Activity?)

        fun onActivityFetchFailure()
    }

    /**
     * Implemented inside fetchActivity, where the success branch continues the chain to the
     * related objects.
     */
    internal interface GetActivityStatsListener {

        fun onActivityStatsFetchSuccess(activityStats: ActivityStats?)

        fun onActivityStatsFetchFailure()
    }

    /**
     * onCommentPostFailure covers a failed post or a missing Location header;
     * onCommentFetchFailure means the post went through but no comment object could be produced.
     */
    interface PostCommentCallback {

        fun onCommentPostSuccess(commentData: CommentListAdapter.CommentItem?)

        fun onCommentPostFailure(ex: Exception?)

        fun onCommentFetchFailure()
    }

    /**
     * Used by fetchCommentList; success hands back the list whose items now carry author profiles.
     */
    internal interface GetCommentActorsListener {

        fun onActorsFetchSuccess(commentDataList: List<CommentListAdapter.CommentItem>?)

        fun onActorsFetchFailure()
    }

    /**
     * onCommentListEmpty is called for a missing or NullCollection response and for a page with no
     * rows at all.
     */
    interface GetCommentsListener {

        fun onCommentListEmpty()

        fun onCommentListFetchSuccess(commentDataList: List<@JvmSuppressWildcards CommentListAdapter.CommentListItem>?, nextPageToken: String?)

        fun onCommentListFetchFailure()
    }

    /**
     * Success receives the deleted comment built by buildComment; failure means the delete request
     * raised an exception.
     */
    interface RemoveCommentCallback {

        fun onCommentRemovalSuccess(commentData: CommentListAdapter.CommentItem?)

        fun onCommentRemovalFailure()
    }

    companion object {

        private val LOG = Log("GR.CommentsRequest")

        private fun is4XXError(ex: KcaVolleyException): Boolean {
            // The range is half-open: 400 and 499 match, while 399 and 500 do not.
            return ex.httpStatusCode >= 400 && ex.httpStatusCode < 500
        }

        fun getPostCommentFailureMessage(exception: Exception?,
                                         context: Context,
                                         postCreatorName: String): String? {
            // Only 4xx volley errors get a specific message; any other exception, or null, gives
            // the generic error string.
            if (exception is KcaVolleyException
                    && is4XXError(exception)) {
                return getForbiddenErrorMessage(exception,
                    context,
                    postCreatorName)
            }

            return context.getString(R.string.error_message_generic)
        }

        /**
         * @return a message for the user explaining why the post was refused
         */
        fun getForbiddenErrorMessage(exception: KcaVolleyException,
                                     context: Context,
                                     postCreatorName: String): String? {
            var forbiddenMessageId: String

            val statusString: String = exception.getKcaResponse().getHttpStatusString()
            // The status string is parsed as a GoodreadsError only when it contains the text
            // errorType; otherwise the forbidden message with the post creator's name is used.
            if (statusString.contains("errorType")) {
                val goodreadsError = GoodreadsError(exception.getKcaResponse().getHttpStatusString())
                forbiddenMessageId = getGoodreadsErrorMessage(goodreadsError.getErrorType(), context, postCreatorName)
            } else {
                // no error type in the status string, so an unknown type
                forbiddenMessageId = context.getString(R.string.post_comment_forbidden,
                        postCreatorName)
            }

            return forbiddenMessageId
        }

        /**
         * Maps a Goodreads error type to a message for the user.
         */
        fun getGoodreadsErrorMessage(errorType: String?,
                                     context: Context,
                                     postCreatorName: String): String {
            var message: String? = null
            // Each known type maps to its own string; for example "rate_limit" gives
            // permissions_rate_limit, and "frozen" is formatted with the subject string.
            when (errorType) {
                "rate_limit" -> message = context.getString(R.string.permissions_rate_limit)
                "frozen" -> message = context.getString(R.string.permissions_comments_frozen,
                    context.getString(R.string.subject))
                "too_long" -> message = context.getString(R.string.permissions_comment_too_long)
                "verify_email" -> message = context.getString(R.string.permissions_email_verify)
                "content_block" -> message = context.getString(R.string.permissions_comment_content_block)
                "user_disallowed" -> message = context.getString(R.string.permissions_user_disallowed)
                "topic_closed" -> message = context.getString(R.string.permissions_comments_closed)
                "not_friends"-> message = context.getString(R.string.post_comment_forbidden,
                    postCreatorName)
            }

            // A null or unrecognised type leaves message null and ends here, so "not_friends" and
            // any unknown value both yield post_comment_forbidden with the creator's name.
            if (message == null) {
                message = context.getString(R.string.post_comment_forbidden, postCreatorName)
            }

            return message
        }

        /**
         * Builds a [Comment] locally from known values, instead of fetching it with a [GetCommentRequest].
         *
         * @param deleted marks the comment as deleted by its creator
         * @param body the comment text, may be null
         */
        internal fun buildComment(
            activityId: String?,
            profile: Profile,
            commentId: String,
            deleted: Boolean,
            body: LString?
        ): Comment? {
            val comment: MutableCommentImpl
            // This check comes first, so a null activity id yields null before any comment is
            // created.
            if (activityId == null) {
                return null
            }

            try {
                // The creation time is now, and the author URI comes from the given profile.
                comment = MutableCommentImpl(commentId, activityId, profile.getURI(), body, Date(), deleted)
            } catch (ex: GrokResourceException) {
                // A construction failure is logged and returns null, which the post flow reports
                // as onCommentFetchFailure.
                LOG.e(DataClassification.NONE, false, ex, "Exception creating comment instance")
                return null
            }

            if (deleted) {
                // A deleted comment also gets a deletion time of now and is marked as deleted by
                // its creator.
                comment.setDeletedAt(Date())
                comment.setDeletedBy("comment_creator")
            }

            return comment
        }
    }
}
