/*
 * Backs a single review screen: it loads the review, pages through its comments, and posts or
 * deletes a comment through repositories built from one Apollo client and analytics reporter. Each
 * fetch, post and delete runs in viewModelScope on the injected dispatcher. Each one reports its
 * outcome by replacing the value of one of four StateFlows, and each flow's states form a sealed
 * class of Loading or Ready, Success and Error. Post and delete guard against overlapping requests
 * with a shared set of in-progress action keys. Both clear the Apollo cache after a successful
 * change.
 */
package com.selvivo.kindle.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.amazon.ebook.util.text.LString
import com.amazon.kindle.content.catalog.Credit
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.apollo.SiriusApolloClient
import com.selvivo.kindle.repository.ReviewRepository
import com.selvivo.kindle.repository.UserRepository
import com.selvivo.kindle.ui.statecontainers.ReviewCommentStateContainer
import com.selvivo.kindle.ui.statecontainers.ReviewStateContainer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.Collections

class ReviewActivityViewModel(
    val siriusApolloClient: SiriusApolloClient,
    val reporter: AnalyticsReporter,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {
    /**
     * Must be set before fetching the review or its comments, or posting a comment; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var reviewId: String
    companion object {
        /**
         * Page size passed to fetchCommentsForReview for each comments request.
         */
        const val NUM_COMMENTS_TO_SHOW = 10
        /**
         * Keys held in blockingActions while a post or a delete is in flight.
         */
        const val ADDING_COMMENT = "adding_comment"
        const val DELETING_COMMENT = "deleting_comment"
    }
    private val reviewRepository = ReviewRepository(siriusApolloClient, reporter)
    private val userRepository = UserRepository(siriusApolloClient, reporter)

    private val _reviewUiState = MutableStateFlow<ReviewUiState>(ReviewUiState.Loading)
    val reviewUiState: StateFlow<ReviewUiState> get() = _reviewUiState

    private val _reviewCommentsUiState =
        MutableStateFlow<ReviewCommentsUiState>(ReviewCommentsUiState.Loading())
    val reviewCommentsUiState: StateFlow<ReviewCommentsUiState> get() = _reviewCommentsUiState

    private val _reviewPostCommentUiState = MutableStateFlow<ReviewPostCommentUiState>(ReviewPostCommentUiState.Ready)
    val reviewPostCommentUiState: StateFlow<ReviewPostCommentUiState> get() = _reviewPostCommentUiState

    private val _reviewDeleteCommentUiState = MutableStateFlow<ReviewDeleteCommentUiState>(ReviewDeleteCommentUiState.Ready)
    val reviewDeleteCommentUiState: StateFlow<ReviewDeleteCommentUiState> get() = _reviewDeleteCommentUiState

    // Actions currently in progress; used to ignore repeated requests
    private val blockingActions = Collections.synchronizedSet(mutableSetOf<String>())

    fun fetchReviewFromRepository() {
        // Starting a fresh review load drops any in-flight post or delete keys, so a later post or
        // delete is not ignored because of an earlier request.
        blockingActions.clear()
        viewModelScope.launch(dispatcher) {
            val reviewResponse = reviewRepository.fetchReview(reviewId)
            // A null response or null getReview yields the Error state; otherwise nullable fields
            // are defaulted to empty strings, false or 0 before the container is built.
            reviewResponse?.getReview?.let { review ->
                val contributorCredits = mutableListOf<Credit>()
                // Credits are built only when a primary contributor exists, with the primary first
                // and the secondary contributors after it; without a primary the list stays empty
                // even if secondaries are present, and a null secondary entry still yields a
                // Credit with null role, name and id.
                review.book.primaryContributorEdge?.let { credit ->
                    contributorCredits.add(Credit(credit.role, LString(credit.node.name), credit.node.id))
                    contributorCredits.addAll(review.book.secondaryContributorEdges?.map { contributor ->
                        Credit(contributor?.role, LString(contributor?.node?.name), contributor?.node?.id)
                    }?: emptyList<Credit>())

                }
                // Argument order must match ReviewStateContainer's constructor; lastRevisionAt is
                // converted with toLong, and it and the viewer's shelf name stay null when absent.
                val reviewStateContainer = ReviewStateContainer(
                    review.text ?: "",
                    review.spoilerStatus ?: false,
                    review.viewerHasLiked ?: false,
                    review.id,
                    review.likeCount ?: 0,
                    review.comments?.totalCount ?: 0,
                    review.lastRevisionAt?.toLong(),
                    review.rating,
                    review.creator.name ?: "",
                    review.creator.imageUrl ?: "",
                    review.creator.webUrl ?: "",
                    review.book.title ?: "",
                    review.book.imageUrl ?: "",
                    review.book.id,
                    review.book.webUrl ?: "",
                    review.book.primaryContributorEdge?.node?.id ?: "",
                    contributorCredits,
                    review.book.work?.id ?: "",
                    review.book.viewerShelving?.shelf?.name,
                    review.book.featureFlags?.noNewRatings?: false,
                    review.book.featureFlags?.noNewTextReviews?: false
                )
                _reviewUiState.value = ReviewUiState.Success(reviewStateContainer)
            }?: run {
                _reviewUiState.value = ReviewUiState.Error(Throwable("No Review Returned"))
            }
        }
    }

    fun fetchReviewCommentsFromRepository() {
        viewModelScope.launch(dispatcher) {
            // Blocked users are fetched again for every page; if that fetch returns null the set
            // is null and no comment is dropped for being blocked.
            val currentBlockedUserIds = userRepository.fetchBlockedUsers()?.getBlockedUsers?.edges?.map { it?.node?.legacyId }?.toSet()
            // Taken from the current state: null at start and after an Error, so the first page is
            // fetched, and otherwise the previous Success's nextPageToken, so each call loads the
            // following page.
            val currentPageToken = _reviewCommentsUiState.value.pageToken
            val commentsResponse = reviewRepository.fetchCommentsForReview(reviewId, currentPageToken, NUM_COMMENTS_TO_SHOW)
            val comments = commentsResponse?.getComments?.edges
            // A null response, null getComments or null edges all produce the same Error state,
            // which also resets the page token to null.
            commentsResponse?.getComments?.let { getComments ->
                comments?.filterNotNull()?.let { nonNullComments ->
                    nonNullComments.mapNotNull {
                        // Edges without a node are dropped, then comments with no creator or whose
                        // creator's legacyId is in the blocked set are removed.
                        it.node
                    }.filter { currentReviewComment ->
                        currentReviewComment.creator != null &&
                                currentBlockedUserIds?.contains(currentReviewComment.creator!!.legacyId) != true
                    }.map { currentReviewComment ->
                        ReviewCommentStateContainer(
                            currentReviewComment.id,
                            currentReviewComment.updatedAt,
                            currentReviewComment.text ?: "",
                            currentReviewComment.creator?.name ?: "",
                            currentReviewComment.creator?.webUrl ?: "",
                            currentReviewComment.creator?.imageUrl ?: ""
                        )
                    }.let { commentsMap ->
                        val nextPageToken = getComments.pageInfo.nextPageToken
                        // A missing hasNextPage is treated as no further pages.
                        val hasNext = getComments.pageInfo.hasNextPage ?: false
                        val totalComments = getComments.totalCount ?: 0
                        // Success holds only this page's comments, not earlier pages; totalCount
                        // is the server's count and is not reduced by filtered-out comments.
                        _reviewCommentsUiState.value = ReviewCommentsUiState.Success(
                            comments = commentsMap,
                            nextPageToken = nextPageToken,
                            hasNext = hasNext,
                            totalCount = totalComments,
                        )
                    }
                }?: let {
                    _reviewCommentsUiState.value =
                        ReviewCommentsUiState.Error(Throwable("No comments returned."))
                }
            } ?: run {
                _reviewCommentsUiState.value =
                    ReviewCommentsUiState.Error(Throwable("No comments returned."))
            }
        }
    }

    fun postCommentOnReview(commentText: String) {
        // When addIfMissing returns true for ADDING_COMMENT the call returns without launching;
        // the coroutine removes the key on both the success and the error path.
        if(blockingActions.addIfMissing(ADDING_COMMENT)) return
        viewModelScope.launch(dispatcher) {
            val mutationResponse = reviewRepository.postCommentOnReview(reviewId, commentText)
            val data = mutationResponse?.data
            val createComment = data?.createComment
            // A returned comment means success: it is published as Success and the Apollo cache is
            // cleared, so later queries do not answer from cached data.
            createComment?.comment?.let { comment ->
                if(mutationResponse != null && data !=null) {
                    _reviewPostCommentUiState.value = ReviewPostCommentUiState.Success(
                        ReviewCommentStateContainer(
                            comment.id,
                            comment.updatedAt,
                            comment.text ?: "",
                            comment.creator?.name ?: "",
                            comment.creator?.webUrl ?: "",
                            comment.creator?.imageUrl ?: ""
                        )
                    )
                    siriusApolloClient.clearCache()
                }
                blockingActions.remove(ADDING_COMMENT)
            } ?: run {
                // The error type is the first non-blank errorType string in the GraphQL errors'
                // non-standard fields, or empty when there is none; errors whose errorType values
                // are null, " " and "X" give "X".
                val errorType = mutationResponse?.errors?.map { err ->
                   err.nonStandardFields?.get("errorType") as? String
                }?.firstOrNull { !it.isNullOrBlank() } ?: ""
                _reviewPostCommentUiState.value = ReviewPostCommentUiState.Error(errorType)
                blockingActions.remove(ADDING_COMMENT)
            }
        }
    }

    fun deleteCommentOnReview(commentId: String){
        if(blockingActions.addIfMissing(DELETING_COMMENT)) return
        viewModelScope.launch(dispatcher) {
            val mutationResponse = reviewRepository.deleteCommentOnReview(commentId)
            val deleteComment = mutationResponse?.deleteComment
            deleteComment?.let { comment ->
                if(comment.isSuccessful) {
                    _reviewDeleteCommentUiState.value = ReviewDeleteCommentUiState.Success(isSuccessful = true, deletedCommentId = commentId)
                    siriusApolloClient.clearCache()
                } else {
                    _reviewDeleteCommentUiState.value = ReviewDeleteCommentUiState.Error(Throwable("Delete Comment Failed."))
                }
            }?: run {
                _reviewDeleteCommentUiState.value = ReviewDeleteCommentUiState.Error(Throwable("Delete Comment Failed."))
            }
            // Removed after every outcome so a later delete is accepted.
            blockingActions.remove(DELETING_COMMENT)
        }
    }

    /**
     * Puts the post state back to Ready; nothing in this class does so by itself after a Success
     * or Error.
     */
    fun resetPublishCommentUiState() {
        _reviewPostCommentUiState.value = ReviewPostCommentUiState.Ready
    }

    fun resetDeleteCommentUiState() {
        _reviewDeleteCommentUiState.value = ReviewDeleteCommentUiState.Ready
    }

    sealed class ReviewUiState{
        object Loading : ReviewUiState()
        data class Success(val review: ReviewStateContainer) : ReviewUiState()
        data class Error(val exception: Throwable) : ReviewUiState()
    }

    /**
     * pageToken is the token for the next comments request: Loading and Success pass theirs up,
     * while Error passes none, so it resets to null.
     */
    sealed class ReviewCommentsUiState(val pageToken: String? = null) {
        data class Loading(val nextPageToken: String? = null) : ReviewCommentsUiState(nextPageToken)
        data class Success(
            val comments: List<ReviewCommentStateContainer>,
            val nextPageToken: String?,
            val hasNext: Boolean,
            val totalCount: Int
        ) : ReviewCommentsUiState(nextPageToken)

        data class Error(val exception: Throwable) : ReviewCommentsUiState()
    }

    sealed class ReviewPostCommentUiState() {
        object Ready : ReviewPostCommentUiState()
        data class Success(
            val comment: ReviewCommentStateContainer,
        ) : ReviewPostCommentUiState()

        /**
         * errorType is the server-supplied error type string, or empty when none was given.
         */
        data class Error(val errorType: String) : ReviewPostCommentUiState()
    }

    sealed class ReviewDeleteCommentUiState() {
        object Ready : ReviewDeleteCommentUiState()
        /**
         * deletedCommentId repeats the id passed to deleteCommentOnReview.
         */
        data class Success(val isSuccessful: Boolean, val deletedCommentId: String) : ReviewDeleteCommentUiState()
        data class Error(val exception: Throwable) : ReviewDeleteCommentUiState()
    }

    class ReviewActivityViewModelFactory(
        val siriusApolloClient: SiriusApolloClient,
        val analyticsReporter: AnalyticsReporter,
    ) : ViewModelProvider.Factory {
        /**
         * Returns a ReviewActivityViewModel whatever modelClass is requested, so the view model
         * uses its default Dispatchers.IO dispatcher.
         */
        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            return ReviewActivityViewModel(siriusApolloClient, analyticsReporter) as T
        }
    }
}
