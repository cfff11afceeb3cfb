/*
 * Holds the screen state for one review and its comments, which it fetches and changes through
 * GraphQL-backed repositories on a background dispatcher. The caller sets reviewId and then calls
 * loadReview and loadComments. Each of these launches a coroutine in viewModelScope that maps a
 * repository response into a state container and publishes it on a StateFlow. addComment and
 * deleteComment are gated by a shared set of pending-operation keys and report on their own flows,
 * which the UI returns to idle with the reset methods.
 */
package app.valnezo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.apollo.ApolloClientProvider
import app.user.ReviewRepository
import app.user.UserRepository
import com.amazon.ebook.util.text.LString
import com.amazon.kindle.content.catalog.Credit
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.ui.statecontainers.ReviewCommentStateContainer
import com.selvivo.kindle.ui.statecontainers.ReviewStateContainer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.Collections

/**
 * Every coroutine launched here runs on the dispatcher parameter, and the factory below always
 * leaves it at the Dispatchers.IO default.
 */
class ReviewDetailViewModel constructor(
    val siriusApolloClient: ApolloClientProvider,
    private val reporter: AnalyticsReporter,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    /**
     * Must be assigned before loadReview, loadComments, addComment or their coroutines read it, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var reviewId: String
    /**
     * Both repositories are built from the same client and reporter.
     */
    private val reviewRepository = ReviewRepository(siriusApolloClient, reporter)
    private val commentRepository = UserRepository(siriusApolloClient, reporter)

    private val reviewState = MutableStateFlow<ReviewState>(ReviewState.ReviewIdleState)
    /**
     * Comments start as Loading with a null page token, so the first loadComments requests the
     * first page.
     */
    private val commentsState = MutableStateFlow<CommentsState>(
        CommentsState.Loading()
    )
    private val commentAddState = MutableStateFlow<AddCommentState>(
        AddCommentState.AddCommentIdleState
    )
    private val deleteState = MutableStateFlow<DeleteCommentState>(
        DeleteCommentState.DeleteCommentIdleState
    )

    /**
     * These casts expose each mutable flow only as a read-only StateFlow, so state changes can
     * come only from this class.
     */
    val reviewStateFlow = reviewState as StateFlow<ReviewState>
    val commentsStateFlow = commentsState as StateFlow<CommentsState>
    val commentAddStateFlow = commentAddState as StateFlow<AddCommentState>
    val deleteStateFlow = deleteState as StateFlow<DeleteCommentState>

    /**
     * Holds the keys of add and delete requests in flight, and the synchronized wrapper locks each
     * call because coroutines touch the set from dispatcher threads.
     */
    private val pendingOperations = Collections.synchronizedSet(mutableSetOf<String>())

    fun loadReview() {
        // Clearing here drops any add or delete key still held, so neither operation stays blocked
        // by one started earlier.
        pendingOperations.clear()
        viewModelScope.launch(dispatcher) {
            // A null response and a response with a null review2 both fall to the Error branch.
            val r = reviewRepository.getReview(reviewId)?.review2
            if (r != null) {
                val contributorList = ArrayList<Credit>()
                val primaryContributor = r.book.primaryContributorEdge
                // Credits are built only when a primary contributor exists, and because the
                // secondary edges are read inside this let, a book with no primary edge gets an
                // empty authors list even if it has secondary edges.
                primaryContributor?.let {
                    val role = it.role
                    val roleName = it.node.name

                    contributorList.add(
                        Credit(
                            role,
                            LString(roleName),
                            it.node.id,
                        )
                    )
                    val secondaryContributors = r.book.secondaryContributorEdges
                    secondaryContributors?.let { it ->
                        it.forEach {
                            // A null secondary edge still adds a Credit, with null role, name and
                            // id.
                            contributorList.add(
                                Credit(
                                    it?.role,
                                    LString(it?.node?.name),
                                    it?.node?.id
                                )
                            )
                        }
                    }
                }
                // Nullable text fields become empty strings, flags become false and counts become
                // 0, while lastRevisionAt, rating and shelfName are passed through as they are.
                val review =
                    ReviewStateContainer(
                        text = r.text.orEmpty(),
                        spoilerStatus = r.spoilerStatus ?: false,
                        viewerHasLiked = r.viewerHasLiked ?: false,
                        reviewId = r.id,
                        likeCount = r.likeCount ?: 0,
                        commentCount = r.comments?.totalCount ?: 0,
                        lastRevisionAt = r.lastRevisionAt,
                        rating = r.rating,
                        userName = r.creator.name.orEmpty(),
                        userImageUrl = r.creator.imageUrl.orEmpty(),
                        userProfileUrl = r.creator.webUrl.orEmpty(),
                        bookCoverUrl = r.book.imageUrl.orEmpty(),
                        bookTitleSubtitle = r.book.subtitle.orEmpty(),
                        bookTitle = r.book.title,
                        bookAuthor = r.book.description.orEmpty(),
                        bookAuthorId = r.book.primaryContributorEdge?.node?.id.orEmpty(),
                        authors = contributorList,
                        bookId = r.book.work?.id.orEmpty(),
                        shelfName = r.book.viewerShelving?.shelf?.name,
                        noNewRatings = r.book.featureFlags?.noNewRatings ?: false,
                        noNewTextReviews = r.book.featureFlags?.noNewTextReviews ?: false,
                    )
                reviewState.value = ReviewState.Success(review)
            } else {
                reviewState.value = ReviewState.Error(Throwable("No Review Returned"))
            }
        }

    }

    fun loadComments() {
        viewModelScope.launch(dispatcher) {
            // This is null if any step of the chain is null, and then comments are not filtered by
            // block list.
            val blockedUserIds =
                commentRepository.fetchBlockedUsers()?.getBlockedUsers?.edges?.map { it?.node?.legacyId }?.toSet()

            // The page token comes from the current state: after a Success it is that page's
            // nextPageToken, so repeated calls move forward, and after an Error it is null again.
            val commentsResponse = reviewRepository.getComments(
                reviewId, commentsState.value.pageToken, COMMENTS_PAGE_SIZE
            )?.comments2

            if (commentsResponse == null || commentsResponse.edges == null) {
                commentsState.value =
                    CommentsState.Error(Throwable("No comments returned."))
                return@launch
            }

            // For example, with blocked legacy ids {"7"}, comments by creators with legacy ids 7
            // and 9, and one comment with no creator, only the comment by 9 is kept.
            val filteredComments =
                commentsResponse.edges.mapNotNull { it?.node }.filter { node ->
                    // Keep comments that have a creator who is not blocked
                    (node.creator != null
                            && (blockedUserIds == null
                            || !blockedUserIds.contains(node.creator?.legacyId)))
                }

            // The new Success holds only this page's comments and replaces the previous list,
            // while storing the token that the next call will use.
            commentsState.value = CommentsState.Success(
                filteredComments.map {
                    ReviewCommentStateContainer(
                        it.id, it.updatedAt, it.text ?: "",
                        it.creator?.name ?: "",
                        it.creator?.webUrl ?: "",
                        it.creator?.imageUrl ?: ""
                    )
                },
                commentsResponse.pageInfo.nextPageToken,
                commentsResponse.pageInfo.hasNextPage ?: false,
                commentsResponse.totalCount ?: 0
            )
        }
    }

    fun addComment(commentText: String) {
        // The key check decides whether to return at once or launch the request, and the key is
        // removed again in both result branches below.
        if (pendingOperations.addIfAbsent(LOADING_ADD_COMMENT)) {
            // nothing added if previous operation is in progress
            return
        }
        viewModelScope.launch(dispatcher) {
            val addCommentResponse = reviewRepository.createComment(reviewId, commentText)

            val comment = addCommentResponse?.data?.createComment?.comment
            if (comment != null) {
                val addedComment = ReviewCommentStateContainer(
                    comment.id,
                    comment.updatedAt,
                    comment.text ?: "",
                    comment.creator?.name ?: "",
                    comment.creator?.webUrl ?: "",
                    comment.creator?.imageUrl ?: ""
                )
                commentAddState.value = AddCommentState.Success(addedComment)
                // attachClient is called only after a successful create, and only then is the key
                // released.
                siriusApolloClient.attachClient()
                pendingOperations.remove(LOADING_ADD_COMMENT)
            } else {
                // Takes the first non-blank errorType string found in any error's extensions.
                // Errors without a string errorType, or a null response, give "", so errors [{},
                // {errorType: "X"}] yield "X".
                val errorType = addCommentResponse?.errors
                    ?.map { it.extensions?.get("errorType") as? String }
                    ?.firstOrNull { !it.isNullOrBlank() } ?: ""
                commentAddState.value = AddCommentState.Error(errorType)
                pendingOperations.remove(LOADING_ADD_COMMENT)
            }
        }
    }

    fun deleteComment(commentId: String) {
        if (pendingOperations.addIfAbsent(LOADING_DELETE_COMMENT)) {
            //nothing added if previous operation is in progress
            return
        }
        viewModelScope.launch(dispatcher) {
            val deletedComment = reviewRepository.deleteComment(commentId)

            // Only an explicit true counts as success, and a null response, null field or false
            // all publish Error.
            val successStatus = deletedComment?.deleteComment?.isSuccessful
            if (successStatus == true) {
                deleteState.value = DeleteCommentState.Success(true, commentId)
                siriusApolloClient.attachClient()
            } else {
                deleteState.value = DeleteCommentState.Error(
                    Throwable("Delete Comment Failed.")
                )
            }
            // The key is released after either branch, so the next delete can start.
            pendingOperations.remove(LOADING_DELETE_COMMENT)
        }
    }

    /**
     * Until reset, the last Success or Error remains the flow's value and is replayed to each new
     * collector.
     */
    fun resetDeleteState() {
        deleteState.value = DeleteCommentState.DeleteCommentIdleState
    }

    fun resetCommentAddState() {
        commentAddState.value = AddCommentState.AddCommentIdleState
    }

    // Sealed classes
    sealed class ReviewState {
        object ReviewIdleState : ReviewState()
        data class Success(val review: ReviewStateContainer) : ReviewState()
        /**
         * The exception is private, so collectors can only tell an error apart by its type.
         */
        data class Error(private val exception: Throwable) : ReviewState()
    }

    /**
     * pageToken is what loadComments reads to choose the next page to request.
     */
    sealed class CommentsState(val pageToken: String? = null) {
        data class Success(
            val comments: List<ReviewCommentStateContainer>,
            val nextPageToken: String?,
            private val hasNext: Boolean,
            val totalCount: Int
        ) :
            CommentsState(nextPageToken)

        /**
         * Loading defaults to a null token, so it points at the first page.
         */
        data class Loading(private val nextPageToken: String? = null) :
            CommentsState(nextPageToken)

        /**
         * Error passes no token, so its pageToken is null and the next load restarts from the
         * first page.
         */
        data class Error(private val exception: Throwable) : CommentsState()
    }

    sealed class DeleteCommentState {
        object DeleteCommentIdleState : DeleteCommentState()
        /**
         * deleteComment only ever creates this state with isSuccessful set to true.
         */
        data class Success(
            private val isSuccessful: Boolean,
            val deletedCommentId: String
        ) : DeleteCommentState()

        data class Error(private val exception: Throwable) : DeleteCommentState()
    }

    sealed class AddCommentState {
        object AddCommentIdleState : AddCommentState()
        data class Success(val comment: ReviewCommentStateContainer) : AddCommentState()
        /**
         * errorType is "" when the server supplied no usable errorType.
         */
        data class Error(val errorType: String) : AddCommentState()
    }

    class ReviewDetailViewModelFactory(
        private val siriusApolloClient: ApolloClientProvider,
        private val analyticsReporter: AnalyticsReporter
    ) :
        ViewModelProvider.Factory {
        /**
         * modelClass is ignored: a new ReviewDetailViewModel on the default IO dispatcher is
         * returned and cast unchecked to T.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T =
            ReviewDetailViewModel(
                siriusApolloClient,
                analyticsReporter
            ) as T
    }

    companion object {
        private const val LOADING_ADD_COMMENT: String = "adding_comment"
        private const val LOADING_DELETE_COMMENT: String = "deleting_comment"
        /**
         * This is the number of comments requested per call, so the list shown can be shorter once
         * comments from blocked users or without a creator are filtered out.
         */
        private const val COMMENTS_PAGE_SIZE = 10
    }
}
