/*
 * Finds the viewer's review of a book through a feed request, then pages through that review's
 * comments, posts new comments to it and deletes comments from it. The review's activity id is
 * looked up once, cached in reviewActivityId, and reused by later calls. Each comment page is
 * published through fetchCommentsResultLiveData only after a batch of author-profile requests
 * returns, while adding and removing comments report back through caller-supplied callbacks.
 * removeComment does no lookup of its own, so a fetch or add must have found the review before it.
 * A private suspend helper wraps one RequestTask in a cancellable coroutine that resumes from the
 * task's success or exception callback.
 */
package com.selvivo.kindle.ui.sections.selfreview.detail

import com.amazon.kindle.grok.GrokResource
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest
import com.selvivo.kindle.platform.ActionTaskService
import com.selvivo.kindle.ui.viewstatemanagers.ProgressViewStateManager
import grok.tasks.CancelableTask
import grok.tasks.GrokResponse
import grok.tasks.RequestTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.amazon.ebook.util.text.LString
import com.amazon.kindle.grok.Comments
import com.amazon.kindle.grok.Feed
import com.amazon.kindle.grok.GrokResourceException
import com.amazon.kindle.grok.GrokResourceUtils
import com.amazon.kindle.grok.Profile
import com.amazon.kindle.grok.platform.CommentUtils
import com.amazon.kindle.restricted.grok.MutableCommentImpl
import com.amazon.kindle.restricted.webservices.grok.DeleteCommentRequest
import com.amazon.kindle.restricted.webservices.grok.GetCommentsRequest
import com.amazon.kindle.restricted.webservices.grok.GetFeedRequest
import com.amazon.kindle.restricted.webservices.grok.PostCommentRequest
import com.selvivo.kindle.adapters.CommentListAdapter
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.platform.ActionService
import com.selvivo.kindle.platform.LoadingTaskService
import com.selvivo.kindle.platform.TaskService
import com.selvivo.kindle.requests.FeedSingleTask
import grok.tasks.RequestBatchTask
import kotlinx.coroutines.CoroutineDispatcher
import java.util.Date

/*
Suspend extension function to make the request
 */

private suspend fun <ResponseType : GrokResource> ActionTaskService.awaitRequest(
    grokServiceRequest: GrokServiceRequest,
    progressVsm: ProgressViewStateManager,
    analyticsComponentName: String,
    onSuccess: (Continuation<ResponseType?>, GrokResource?) -> Unit = { continuation, resource ->
        continuation.resume(resource as ResponseType?)
    },
    handleException: (Continuation<ResponseType?>, Exception) -> Unit = { continuation, exception ->
        continuation.resumeWithException(exception)
    }
): ResponseType? = suspendCancellableCoroutine { continuation ->
    val task = object : RequestTask(grokServiceRequest) {
        // The default callback resumes with the response's resource cast to ResponseType. A
        // caller-supplied onSuccess must resume the continuation itself, or the awaiting caller
        // stays suspended.
        override fun onSuccess(kcaResponse: GrokResponse?): CancelableTask.TaskResult? {
            onSuccess(continuation, kcaResponse?.resource)
            progressVsm.onSuccess()
            return null
        }

        // With the default callback, the suspended call throws this exception.
        override fun handleException(exception: Exception): Boolean {
            handleException(continuation, exception)
            return true
        }
    }

    // The coroutine resumes only from the two callbacks above, not from this call returning.
    executeSingle(
        task,
        progressVsm,
        analyticsComponentName
    )
}

/**
 * The comments on the viewer's own review of a book. The review's activity is found once through the
 * book's feed as the viewer sees it (as the social-stats section finds it); its comments are then
 * read a page at a time with their authors' profiles, and comments are added to and removed from it.
 */
class SelfReviewDetailCommentsViewModel(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val analyticsReporter: AnalyticsReporter,
) : ViewModel() {

    /** Each loaded page: its comments (null when the review has none) and the next page's token. */
    val fetchCommentsResultLiveData = MutableLiveData<FetchCommentsResult>()

    /**
     * Null until a feed lookup finds the review. After that, every call reuses it without another
     * request.
     */
    private var reviewActivityId: String? = null

    /** Runs [onFound] with the review's activity id, or [onMissing] when the feed holds no review. */
    private fun withReviewActivity(
        bookUri: String?,
        currentUserUri: String?,
        callerName: String,
        taskService: TaskService,
        onMissing: (Exception?) -> Unit,
        onFound: (String) -> Unit,
    ) {
        // A cached id calls onFound at once, in the same call, with no network request.
        reviewActivityId?.let { return onFound(it) }
        // The feed of the reviews the viewer wrote of the book: the first is the viewer's review.
        val feedRequest = GetFeedRequest.getMyReviewRequest(currentUserUri, currentUserUri, bookUri, null)
        taskService.execute(object : FeedSingleTask(feedRequest, currentUserUri, true, callerName) {
            override fun onFeedLoaded(feed: Feed?) {
                // Only the feed's first activity is used. A null feed, a null URI or an unparsable
                // id all lead to onMissing(null).
                val activityId = feed?.getActivityUri(0)?.let { GrokResourceUtils.parseIdFromURI(it) }
                if (activityId == null) {
                    onMissing(null)
                } else {
                    // Only a found id is cached, so a missing review or a failed lookup is tried
                    // again on the next call.
                    reviewActivityId = activityId
                    onFound(activityId)
                }
            }

            override fun onEmptyFeed() {
                onMissing(null)
            }

            // The error goes to onMissing before the base class decides the return value.
            override fun onFeedError(e: Exception): Boolean {
                onMissing(e)
                return super.onFeedError(e)
            }
        })
    }

    /**
     * Posts one FetchCommentsResult per call: (null, null) when there is no review or the page is
     * empty, otherwise the page's items and its next token once the profile batch has answered.
     */
    fun fetchComments(
        bookUri: String?,
        currentUserUri: String?,
        userId: String?,
        nextPageToken: String?,
        callerName: String,
        taskService: LoadingTaskService,
    ) {
        // The exception given to onMissing is dropped, so a feed error looks the same as a review
        // with no comments.
        withReviewActivity(bookUri, currentUserUri, callerName, taskService,
            onMissing = { fetchCommentsResultLiveData.value = FetchCommentsResult(null, null) }) { activityId ->
            val commentsRequest = GetCommentsRequest(activityId, false)
            // The token from the previous FetchCommentsResult is passed back here to ask for the
            // page after it.
            commentsRequest.setStartAfter(nextPageToken)
            taskService.execute(object : RequestTask(commentsRequest) {
                override fun onSuccess(response: GrokResponse): CancelableTask.TaskResult? {
                    val commentsResource = response.resource as? Comments
                    val comments = commentsResource?.let { CommentUtils.getComments(it) }.orEmpty()
                    // An empty page yields (null, null) even if the Comments resource carried a
                    // token.
                    if (comments.isEmpty()) {
                        fetchCommentsResultLiveData.value = FetchCommentsResult(null, null)
                        return null
                    }
                    val items = comments.map { CommentListAdapter.CommentItem(it) }
                    val nextToken = commentsResource?.nextPageToken
                    // The authors' profiles are read in one batch; a comment whose profile does not
                    // arrive shows the placeholder name.
                    val profileRequests = LinkedHashMap<CommentListAdapter.CommentItem, GrokServiceRequest>()
                    // Only comments for which getRequest returns a request get an entry. The
                    // LinkedHashMap keeps the comments' order and ties each item to its own
                    // request.
                    for (item in items) {
                        GrokResourceUtils.getRequest(item.comment.actorURI, currentUserUri)?.let { profileRequests[item] = it }
                    }
                    // With no profiles to read, the page is posted at once.
                    if (profileRequests.isEmpty()) {
                        fetchCommentsResultLiveData.value = FetchCommentsResult(items, nextToken)
                        return null
                    }
                    // The batch task is returned as this task's result rather than being executed
                    // here.
                    return CancelableTask.TaskResult(object : RequestBatchTask(profileRequests.values.toList()) {
                        override fun onResponse(
                            requestsAndResponses: Map<GrokServiceRequest, GrokResponse>,
                            successful: Boolean,
                        ): CancelableTask.TaskResult? {
                            // Responses are found by their request object. A missing or
                            // non-Profile response leaves that item without a profile, and the
                            // page is posted even when successful is false.
                            for ((item, request) in profileRequests) {
                                (requestsAndResponses[request]?.resource as? Profile)?.let { item.setProfile(it) }
                            }
                            fetchCommentsResultLiveData.value = FetchCommentsResult(items, nextToken)
                            return null
                        }
                    })
                }
            })
        }
    }

    /**
     * Every path (review missing, post answered, post failed) calls onCommentAdditionFinish
     * exactly once, after the error or success callback. targetUserUri serves both as the viewer
     * for the review lookup and as both user URIs of the post.
     */
    fun addComment(
        body: String?,
        bookUri: String?,
        targetUserUri: String?,
        userId: String?,
        callerName: String,
        currentProfile: Profile?,
        addCommentTaskService: LoadingTaskService,
        onCommentAdditionError: (Exception?) -> Unit,
        onCommentAdditionSuccess: (CommentListAdapter.CommentItem) -> Unit,
        onCommentAdditionFinish: () -> Unit,
    ) {
        withReviewActivity(bookUri, targetUserUri, callerName, addCommentTaskService,
            onMissing = { e -> onCommentAdditionError(e); onCommentAdditionFinish() }) { activityId ->
            val commentText = LString(body)
            val postRequest = PostCommentRequest(activityId, targetUserUri, targetUserUri)
            postRequest.setCommentText(commentText)
            // Headers are requested so that the Location header can be read below.
            postRequest.setReturnHeaders(true)
            addCommentTaskService.execute(object : RequestTask(postRequest) {
                override fun onSuccess(response: GrokResponse): CancelableTask.TaskResult? {
                    // The new comment's URI comes back in the Location header; the row is built from
                    // what was posted.
                    val newCommentUri = response.headers?.get("Location") as? String
                    // A missing or blank Location, or an id that cannot be parsed, gives null, and
                    // an error is reported though the request itself succeeded.
                    val comment = try {
                        if (newCommentUri.isNullOrBlank()) null else MutableCommentImpl(
                            GrokResourceUtils.parseIdFromURI(newCommentUri), activityId,
                            currentProfile?.getURI() ?: targetUserUri, commentText, Date(), false
                        )
                    } catch (e: GrokResourceException) {
                        null
                    }
                    if (comment == null) {
                        onCommentAdditionError(null)
                    } else {
                        // The current profile is attached, so the row shows the author's name
                        // without another fetch.
                        onCommentAdditionSuccess(CommentListAdapter.CommentItem(comment).apply { setProfile(currentProfile) })
                    }
                    onCommentAdditionFinish()
                    return null
                }

                override fun handleException(exception: Exception): Boolean {
                    onCommentAdditionError(exception)
                    onCommentAdditionFinish()
                    return true
                }
            })
        }
    }

    /**
     * Depends on reviewActivityId being cached. For example, on a new view model that has not yet
     * found the review, onCommentRemovalError runs at once and no request is sent.
     */
    fun removeComment(
        bookUri: String?,
        currentUserUri: String?,
        userId: String?,
        callerName: String,
        commentData: CommentListAdapter.CommentItem,
        progressViewStateManager: ProgressViewStateManager,
        actionService: ActionService,
        onCommentRemovalSuccess: (CommentListAdapter.CommentItem) -> Unit,
        onCommentRemovalError: () -> Unit,
    ) {
        val activityId = reviewActivityId ?: return onCommentRemovalError()
        val comment = commentData.comment
        // Identifies the comment by its id and its author's URI, with currentUserUri as the acting
        // user.
        val deleteRequest = DeleteCommentRequest(activityId, comment.id, comment.actorURI, currentUserUri)
        actionService.executeSingle(object : RequestTask(deleteRequest) {
            override fun onSuccess(response: GrokResponse): CancelableTask.TaskResult? {
                // The row stays, as a deleted comment by the same author.
                val deleted = try {
                    // Builds a replacement with the same id and author, null text, the deleted
                    // flag set and the current time. The old row's profile is carried over below.
                    MutableCommentImpl(comment.id, activityId, comment.actorURI, null, Date(), true)
                } catch (e: GrokResourceException) {
                    null
                }
                if (deleted == null) {
                    onCommentRemovalError()
                } else {
                    onCommentRemovalSuccess(CommentListAdapter.CommentItem(deleted).apply { setProfile(commentData.profile) })
                }
                return null
            }

            // Any failure ends in onCommentRemovalError; the exception is not passed on.
            override fun handleException(exception: Exception): Boolean {
                onCommentRemovalError()
                return true
            }
        }, progressViewStateManager, callerName)
    }
}
