/*
 * Loads and holds the review data a book screen shows: pages of community and social reviews, the
 * publication time of a book, and like and comment counts for single reviews. Each public method
 * launches a coroutine in the view model's scope and calls a repository. It turns the response
 * into ReviewStateContainer values and either publishes them through a StateFlow or passes them to
 * a Consumer from the caller. Each fetch replaces a review list with just the new page rather than
 * appending to it, and workId must be assigned before either review fetch runs.
 */
package app.reviews

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.data.BookDetailsRepository
import app.data.ReviewRepository
import com.selvivo.kindle.repository.UserRepository
import com.selvivo.kindle.apollo.SiriusApolloClient
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.ui.statecontainers.ReviewStateContainer
import kotlinx.coroutines.Dispatchers
import java.util.function.Consumer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The user and review repositories default to new instances built from the same client and
 * reporter. A null bookDetailsRepository makes loadBookDetails build a fresh one on each call. The
 * dispatcher is used by every launch except the one in loadBookDetails.
 */
open class ReviewViewModel(
    protected val siriusApolloClient: SiriusApolloClient,
    protected val reporter: AnalyticsReporter,
    protected val userRepository: UserRepository = UserRepository(siriusApolloClient, reporter),
    protected val reviewRepository: ReviewRepository = ReviewRepository(siriusApolloClient, reporter),
    protected val bookDetailsRepository: BookDetailsRepository? = null,
    protected val dispatcher: CoroutineDispatcher = Dispatchers.Main
) : ViewModel() {
    /**
     * Both lists start in Loading with a null token, so the first default fetch starts at the
     * first page.
     */
    protected val communityReviewsState: MutableStateFlow<UiState> = MutableStateFlow(UiState.Loading())
    protected val socialReviewsState: MutableStateFlow<UiState> = MutableStateFlow(UiState.Loading())

    /**
     * Stays null until a response carries book details, and stays null if it never does.
     */
    private val bookDetailsState: MutableStateFlow<ReviewViewModel.BookDetails?> = MutableStateFlow(null)

    /**
     * Read when building the work identifier in both review fetches, so reading it before
     * assignment throws inside the coroutine.
     */
    lateinit var workId: String
    lateinit var bookUri: String
    lateinit var webBookId: String

    val communityReviews: StateFlow<UiState>
        get() = communityReviewsState

    val socialReviews: StateFlow<UiState>
        get() = socialReviewsState

    val bookDetails: StateFlow<BookDetails?>
        get() = bookDetailsState

    var isSignedIn: Boolean = false

    /**
     * Runs on the main dispatcher whatever dispatcher was injected. A missing level anywhere in
     * the response path publishes null, and only publicationTime is kept.
     */
    fun loadBookDetails(bookId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val bookDetailsData =
                (bookDetailsRepository ?: BookDetailsRepository(siriusApolloClient, reporter)).getBook(bookId)
            val details = bookDetailsData?.getBook?.details
            bookDetailsState.value = details?.let {
                BookDetails(publicationTime = it.publicationTime)
            }
        }
    }

    /**
     * The default token is read from the community state when the call is made. Loading and Error
     * both carry null, so the fetch then starts from the first page.
     */
    fun fetchCommunityReviewsFromRepository(count: Int = 3, pageToken: String? = communityReviewsState.value.nextPageToken) {
        viewModelScope.launch(dispatcher) {
            // If the blocked-user call yields null, no review is filtered out. For example, with
            // blocked ids {"7"}, reviews by creators 7 and 9 leave only the one by 9.
            val blockedUserIds = userRepository.fetchBlockedUsers()?.getBlockedUsers?.edges?.map { it?.node?.legacyId }?.toSet()
            // The work id is put after a fixed scheme prefix to form the identifier the repository
            // expects.
            val reviewsData = reviewRepository.getCommunityReviews("kca://work/$workId", pageToken, count)
            val data = reviewsData?.getReviews
            // Reviews written by blocked users are left out
            val reviews = data?.edges
                ?.mapNotNull { it?.node }
                ?.filter { blockedUserIds == null || it.creator.legacyId !in blockedUserIds }
                ?.map {
                    // Missing booleans become false, counts become 0 and strings become empty.
                    // lastRevisionAt becomes a Long, which drops any fractional part.
                    ReviewStateContainer(
                        reviewId = it.id,
                        viewerHasLiked = it.viewerHasLiked ?: false,
                        spoilerStatus = it.spoilerStatus ?: false,
                        text = it.text ?: "",
                        likeCount = it.likeCount ?: 0,
                        commentCount = it.commentCount ?: 0,
                        lastRevisionAt = it.lastRevisionAt?.toLong(),
                        rating = it.rating,
                        creatorName = it.creator.name ?: "",
                        creatorWebUrl = it.creator.webUrl ?: "",
                        creatorPhotoUrl = it.creator.imageUrl ?: ""
                    )
                }

            // The result is Success even when filtering leaves an empty list, and totalCount is
            // the server's figure, not reduced by filtering. The result is Error only when the
            // response or its edges are missing, and since Error carries a null token, the next
            // default fetch restarts from the first page.
            communityReviewsState.value = if (data != null && reviews != null) {
                UiState.Success(
                    reviews = reviews,
                    nextPageToken = data.pageInfo.nextPageToken,
                    hasNext = data.pageInfo.hasNextPage ?: false,
                    totalCount = data.totalCount ?: 0
                )
            } else {
                UiState.Error(Throwable("No reviews returned."))
            }
        }

    }

    /**
     * The consumer gets null when no review comes back. Otherwise only the id, liked flag, like
     * count and comment total are filled in.
     */
    fun loadReviewState(reviewId: String, consumer: Consumer<ReviewStateContainer?>) {
        viewModelScope.launch(dispatcher) {
            val reviewSocialStatsData = reviewRepository.getReviewSocialStats(reviewId)?.getReview
            val reviewStateContainer = reviewSocialStatsData?.let {
                ReviewStateContainer(
                    reviewId = it.id,
                    viewerHasLiked = it.viewerHasLiked ?: false,
                    likeCount = it.likeCount ?: 0,
                    commentCount = it.comments?.totalCount ?: 0
                )
            }
            consumer.accept(reviewStateContainer)
        }
    }

    /**
     * Works like the community fetch but reads the social review source, and its default token
     * comes from the social state.
     */
    fun fetchSocialReviewsFromRepository(count: Int = 3, pageToken: String? = socialReviewsState.value.nextPageToken) {
        viewModelScope.launch(dispatcher) {
            val blockedUserIds = userRepository.fetchBlockedUsers()?.getBlockedUsers?.edges?.map { it?.node?.legacyId }?.toSet()
            val reviewsData = reviewRepository.getWorkSocialReviews("kca://work/$workId", pageToken, count)
            val data = reviewsData?.getWorkSocialReviews
            // Reviews written by blocked users are left out
            val reviews = data?.edges
                ?.mapNotNull { edge -> edge?.node }
                ?.filter { blockedUserIds == null || it.creator.legacyId !in blockedUserIds }
                ?.map {
                ReviewStateContainer(
                    reviewId = it.id,
                    viewerHasLiked = it.viewerHasLiked ?: false,
                    spoilerStatus = it.spoilerStatus ?: false,
                    text = it.text ?: "",
                    likeCount = it.likeCount ?: 0,
                    commentCount = it.commentCount ?: 0,
                    lastRevisionAt = it.lastRevisionAt?.toLong(),
                    rating = it.rating,
                    creatorName = it.creator.name ?: "",
                    creatorWebUrl = it.creator.webUrl ?: "",
                    creatorPhotoUrl = it.creator.imageUrl ?: ""
                )
            }
            socialReviewsState.value = if (data != null && reviews != null) {
                UiState.Success(
                    reviews = reviews,
                    nextPageToken = data.pageInfo.nextPageToken,
                    hasNext = data.pageInfo.hasNextPage ?: false,
                    totalCount = data.totalCount ?: 0
                )
            } else {
                UiState.Error(Throwable("No reviews returned."))
            }
        }
    }

    /**
     * Sends a like request and passes on its success flag, which is false when any part of the
     * result is missing. The client cache is cleared after the consumer runs, so later queries are
     * not answered from cached results.
     */
    fun checkReviewLiked(reviewId: String, consumer: Consumer<Boolean?>) {
        viewModelScope.launch(dispatcher) {
            val liked = reviewRepository.like(reviewId)?.like?.isSuccessful ?: false
            consumer.accept(liked)
            siriusApolloClient.clearCache()
        }
    }

    /**
     * Sends an unlike request and reports its success the same way as checkReviewLiked, including
     * clearing the cache afterwards.
     */
    fun checkReviewFlagged(reviewId: String, consumer: Consumer<Boolean?>) {
        viewModelScope.launch(dispatcher) {
            val flagged = reviewRepository.unlike(reviewId)?.unlike?.isSuccessful ?: false
            consumer.accept(flagged)
            siriusApolloClient.clearCache()
        }
    }

    data class BookDetails(
        val publicationTime: Double?
    )

    /**
     * Keeping nextPageToken on the base type lets the fetch defaults read a token from any state
     * without checking which kind it is.
     */
    sealed class UiState(open val nextPageToken: String?) {
        data class Loading (
            override val nextPageToken: String? = null
        ) : UiState(nextPageToken)

        data class Success (
            val reviews: List<ReviewStateContainer>,
            override val nextPageToken: String?,
            val hasNext: Boolean,
            val totalCount: Int
        ) : UiState(nextPageToken)

        /**
         * Always passes a null token, so paging restarts after a failure.
         */
        data class Error (
            val exception: Throwable
        ) : UiState(nextPageToken = null)

    }

    class ReviewViewModelFactory(
        private val siriusApolloClient: SiriusApolloClient,
        private val analyticsReporter: AnalyticsReporter
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a ReviewViewModel with default repositories and the
         * Main dispatcher, cast unchecked to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>) = ReviewViewModel(siriusApolloClient, analyticsReporter) as T
    }

    companion object
}
