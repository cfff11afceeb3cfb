/*
 * Loads one book's community and social reviews a page at a time, drops those written by users the
 * viewer has blocked, and publishes each result as a ReviewsUiState flow for the UI to observe.
 * Every fetch runs on the injected dispatcher inside viewModelScope: it asks UserRepository for
 * blocked users, asks ReviewRepository for a page, maps the nodes into ReviewStateContainer and
 * writes Success or Error. workId must be set before any fetch, because the work URI is built from
 * it. Like, unlike and social-stats calls answer through a Consumer instead of a flow.
 */
package com.selvivo.kindle.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.apollo.SiriusApolloClient
import com.selvivo.kindle.repository.ReviewRepository
import com.selvivo.kindle.repository.UserRepository
import com.selvivo.kindle.ui.statecontainers.ReviewStateContainer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.function.Consumer

class BookViewModel(val siriusApolloClient: SiriusApolloClient, val reporter: AnalyticsReporter, private val dispatcher: CoroutineDispatcher = Dispatchers.IO) : ViewModel() {

    lateinit var bookUri: String
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so every
     * fetch needs it set first.
     */
    lateinit var workId: String

    private val reviewRepository = ReviewRepository(siriusApolloClient, reporter)
    private val userRepository = UserRepository(siriusApolloClient, reporter)

    /**
     * Ignores modelClass and builds the view model with the default dispatcher, Dispatchers.IO.
     */
    class BookViewModelFactory(val siriusApolloClient: SiriusApolloClient, val analyticsReporter: AnalyticsReporter) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return BookViewModel(siriusApolloClient, analyticsReporter) as T
        }
    }
    companion object {
        /**
         * Default page size for both review fetches.
         */
        const val NUM_REVIEWS_TO_SHOW = 3
        const val NUM_FEED_REVIEWS_TO_REQUEST = 6
    }

    /**
     * Starts as Loading with a null token, so the first fetch with no arguments asks for the first
     * page.
     */
    private val _communityReviewsUiState: MutableStateFlow<ReviewsUiState> = MutableStateFlow(ReviewsUiState.Loading())
    val communityReviewsUiState: StateFlow<ReviewsUiState> = _communityReviewsUiState

    private val _socialReviewsUiState: MutableStateFlow<ReviewsUiState> = MutableStateFlow(ReviewsUiState.Loading())
    val socialReviewsUiState: StateFlow<ReviewsUiState> = _socialReviewsUiState

    /**
     * The default token is read from the current state at call time. After Success(nextPageToken =
     * "t2"), a bare call requests the page at "t2". After Error, it is null and paging restarts.
     * Each page replaces the previous list rather than appending to it.
     */
    fun fetchCommunityReviewsFromRepository(pageSize: Int = NUM_REVIEWS_TO_SHOW, paginationToken: String? = _communityReviewsUiState.value.pageToken) {
        viewModelScope.launch(dispatcher) {
            val blockedUsers = userRepository.fetchBlockedUsers()
            // This is null when the blocked-user call returns nothing, which turns off filtering
            // below.
            val blockedUserIds = blockedUsers?.getBlockedUsers?.edges?.map { it?.node?.legacyId }?.toSet()
            val databaseReviews = reviewRepository.fetchCommunityReviews("kca://work/$workId", paginationToken, pageSize)
            // Filtering happens after paging, so a page can come back short: if 3 reviews are
            // requested and 1 is by a blocked user, 2 are shown while totalCount still counts all
            // 3.
            val fetchedReviewsUi = databaseReviews?.getReviews?.edges?.mapNotNull { it?.node }?.filter {
                blockedUserIds == null || it.creator.legacyId !in blockedUserIds
            }?.map {
                // Missing fields become "", false or 0. lastRevisionAt stays null when absent and
                // is otherwise converted to Long.
                ReviewStateContainer(
                    text = it.text ?: "",
                    spoilerStatus = it.spoilerStatus ?: false,
                    viewerHasLiked = it.viewerHasLiked ?: false,
                    reviewId = it.id,
                    likeCount = it.likeCount ?: 0,
                    commentCount = it.commentCount ?: 0,
                    lastRevisionAt = it.lastRevisionAt?.toLong(),
                    rating = it.rating,
                    creatorName = it.creator.name ?: "",
                    creatorPhotoUrl = it.creator.imageUrl ?: "",
                    creatorWebUrl = it.creator.webUrl ?: ""
                )
            }
            // Only a missing response or list yields Error. A list left empty by filtering is
            // still Success.
            if (databaseReviews?.getReviews == null || fetchedReviewsUi == null) {
                _communityReviewsUiState.value = ReviewsUiState.Error(Throwable("No reviews returned."))
            } else {
                // hasNext and totalCount fall back to false and 0 when the server omits them.
                _communityReviewsUiState.value = ReviewsUiState.Success(
                    reviews = fetchedReviewsUi,
                    nextPageToken = databaseReviews.getReviews.pageInfo.nextPageToken,
                    hasNext = databaseReviews.getReviews.pageInfo.hasNextPage ?: false,
                    totalCount = databaseReviews.getReviews.totalCount ?: 0
                )
            }
        }
    }

    /**
     * Same steps as the community fetch, but it uses the social-review query and its own state, so
     * the two lists keep separate page tokens.
     */
    fun fetchSocialReviewsFromRepository(pageSize: Int = NUM_REVIEWS_TO_SHOW, paginationToken: String? = _socialReviewsUiState.value.pageToken) {
        viewModelScope.launch(dispatcher) {
            val blockedUsers = userRepository.fetchBlockedUsers()
            val blockedUserIds = blockedUsers?.getBlockedUsers?.edges?.map { it?.node?.legacyId }?.toSet()
            val socialReviews = reviewRepository.fetchSocialReviews("kca://work/$workId", paginationToken, pageSize)
            val socialFetchedReviewsUi = socialReviews?.getWorkSocialReviews?.edges?.mapNotNull { it?.node }?.filter {
                blockedUserIds == null || it.creator.legacyId !in blockedUserIds
            }?.map {
                ReviewStateContainer(
                    text = it.text ?: "",
                    spoilerStatus = it.spoilerStatus ?: false,
                    viewerHasLiked = it.viewerHasLiked ?: false,
                    reviewId = it.id,
                    likeCount = it.likeCount ?: 0,
                    commentCount = it.commentCount ?: 0,
                    lastRevisionAt = it.lastRevisionAt?.toLong(),
                    rating = it.rating,
                    creatorName = it.creator.name ?: "",
                    creatorPhotoUrl = it.creator.imageUrl ?: "",
                    creatorWebUrl = it.creator.webUrl ?: ""
                )
            }
            if (socialReviews?.getWorkSocialReviews == null || socialFetchedReviewsUi == null) {
                _socialReviewsUiState.value = ReviewsUiState.Error(Throwable("No reviews returned."))
            } else {
                _socialReviewsUiState.value = ReviewsUiState.Success(
                    reviews = socialFetchedReviewsUi,
                    nextPageToken = socialReviews.getWorkSocialReviews.pageInfo.nextPageToken,
                    hasNext = socialReviews.getWorkSocialReviews.pageInfo.hasNextPage ?: false,
                    totalCount = socialReviews.getWorkSocialReviews.totalCount ?: 0
                )
            }
        }
    }

    /**
     * The consumer is invoked on the dispatcher's thread, not the main thread. It gets null when
     * the repository returns no data.
     */
    fun fetchReviewSocialStats(reviewId: String, consumer: Consumer<ReviewStateContainer?>) {
        viewModelScope.launch(dispatcher) {
            reviewRepository.fetchReviewSocialStats(reviewId)?.let { data ->
                data.getReview?.let {
                    consumer.accept(
                        ReviewStateContainer(
                            reviewId = it.id,
                            viewerHasLiked = it.viewerHasLiked ?: false,
                            likeCount = it.likeCount ?: 0,
                            commentCount = it.comments?.totalCount ?: 0
                        )
                    )
                }
            } ?: consumer.accept(null)
        }
    }

    fun likeReview(reviewId: String, consumer: Consumer<Boolean>) {
        viewModelScope.launch(dispatcher) {
            val mutation = reviewRepository.postLikeOnReview(reviewId)
            // Reports false both when the mutation is null and when isSuccessful is missing.
            consumer.accept(mutation?.like?.isSuccessful ?: false)
            // Runs after the consumer has been told, whether or not the like succeeded.
            siriusApolloClient.clearCache()
        }
    }

    fun unlikeReview(reviewId: String, consumer: Consumer<Boolean>) {
        viewModelScope.launch(dispatcher) {
            val mutation = reviewRepository.deleteLikeOnReview(reviewId)
            // Same failure handling as likeReview: a null mutation or a missing flag reports
            // false.
            consumer.accept(mutation?.unlike?.isSuccessful ?: false)
            siriusApolloClient.clearCache()
        }
    }

    // sealed class to expose state of ViewModel to UI
    sealed class ReviewsUiState(val pageToken: String?) {
        /**
         * Loading can carry a token, so a load can resume from a given page.
         */
        data class Loading(val nextPageToken: String? = null) : ReviewsUiState(pageToken = nextPageToken)
        /**
         * Error clears the token, so the next default fetch starts from the first page.
         */
        data class Error(val exception: Throwable) : ReviewsUiState(pageToken = null)
        /**
         * The list type allows null entries, though the fetches here only ever build non-null
         * items.
         */
        data class Success(
            val reviews: List<ReviewStateContainer?>,
            val nextPageToken: String?,
            val hasNext: Boolean,
            val totalCount: Int
        ) : ReviewsUiState(pageToken = nextPageToken)
    }

}
