/*
 * Loads four review sections for one work and exposes each as observable state. Aggregate rating
 * stats and a social-activity feed run as tasks on a TaskService, and their callbacks write two
 * StateFlows. Friend and community reviews run as coroutines on the injected dispatcher and write
 * state holders inherited from ReviewViewModel. Each section begins as Loading and is moved to
 * Success or Error. allSectionsFailing and anySectionStillLoading combine the four sections into
 * one screen-level answer. A nested Factory builds the view model from the same six dependencies.
 */
package app.reviews

import ads.ActivityHelper
import com.selvivo.kindle.apollo.SiriusApolloClient
import com.selvivo.kindle.application.CurrentProfileProvider
import app.data.ReviewRepository
import com.selvivo.kindle.repository.UserRepository
import grok.tasks.BookRequestTask
import grok.tasks.ChainResponse
import grok.tasks.GrokResponse
import com.amazon.kindle.grok.AggregateStats
import com.amazon.kindle.grok.Feed
import com.amazon.kindle.restricted.webservices.grok.GetAggregateStats
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.platform.TaskService
import com.selvivo.kindle.requests.FeedSingleTask as FeedRequestCallback
import com.selvivo.kindle.ui.ReviewType
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer
import com.selvivo.kindle.ui.statecontainers.ReviewStateContainer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

class ReviewStatsViewModel(
    siriusApolloClient: SiriusApolloClient,
    reporter: AnalyticsReporter,
    private val currentProfileProvider: CurrentProfileProvider,
    userRepository: UserRepository,
    reviewRepository: ReviewRepository,
    dispatcher: CoroutineDispatcher,
) : ReviewViewModel(siriusApolloClient, reporter, userRepository, reviewRepository, dispatcher = dispatcher) {
    var totalNumberOfRatings: Int = 0
    var avgRating: Float = 0f

    /**
     * Starts as Loading, so anySectionStillLoading stays true until the onSuccess callback in
     * loadAggregateStats replaces it; that callback is the only writer in this class.
     */
    private val _statsFlow = MutableStateFlow<StatsState>(StatsState.Loading())
    val statsFlow: StateFlow<StatsState> = _statsFlow

    /**
     * Starts as Loading and is replaced only by the two feed callbacks in loadReviewsFeed.
     */
    private val _reviewsFlow = MutableStateFlow<ReviewsState>(ReviewsState.Loading())
    val reviewsFlow: StateFlow<ReviewsState> = _reviewsFlow

    /**
     * Builds a stats request for the inherited workId and tags it with the class's simple name.
     * The result arrives asynchronously in onSuccess, so statsFlow is not updated when this method
     * returns.
     */
    fun loadAggregateStats(taskService: TaskService) {
        val aggregateStatsRequest = GetAggregateStats(workId)
        aggregateStatsRequest.setRequestTag(ReviewStatsViewModel::class.java.simpleName)
        val bookRequestTask = object : BookRequestTask<Any>(aggregateStatsRequest) {
            override fun onSuccess(kcaResponse: GrokResponse): ChainResponse.ChainResult<*>? {
                // A null result, stats whose five star counts sum to zero, or a ratingsCount of
                // zero or less all become Error. For example, star counts 0,0,0,0,0 give Error
                // even if ratingsCount is positive.
                val stats = kcaResponse.result as AggregateStats?
                if (stats == null || isEmptyStats(stats) || stats.ratingsCount <= 0) {
                    _statsFlow.value = StatsState.Error(Throwable("No aggregate stats found."))
                } else {
                    _statsFlow.value = StatsState.Success(stats)
                }
                return null
            }
        }
        taskService.execute(bookRequestTask)
    }

    fun loadReviewsFeed(taskService: TaskService) {
        // Asks for a social-activity page of 6 items with a null page token, so this always loads
        // the first page.
        val reviewsRequest = ReviewType.SOCIAL_ACTIVITY.getReviewsRequest(bookUri, currentProfileProvider, 6, null)
        reviewsRequest.setRequestTag(ReviewStatsViewModel::class.java.simpleName)
        taskService.execute(object : FeedRequestCallback(reviewsRequest, currentProfileProvider.goodreadsUserUri, false, ReviewStatsViewModel::class.java.simpleName) {
            override fun onEmptyFeed() {
                _reviewsFlow.value = ReviewsState.Error(Throwable("No reviews returned."))
            }

            override fun onFeedLoaded(feed: Feed) {
                // extractReviews receives the current profile id and the reporter, and it can
                // return fewer reviews than the feed holds.
                val reviews = ActivityHelper.extractReviews(feed, currentProfileProvider.profileId, reporter)
                // Caps the shown list at three. If extraction yields 5 reviews, limit is 3 and
                // subList(0, 3) keeps the first three; if it yields 0, the Error branch runs.
                val limit = reviews.size.coerceAtMost(3)
                if (limit == 0) {
                    _reviewsFlow.value = ReviewsState.Error(Throwable("No reviews returned."))
                } else {
                    // totalCount comes from the feed rather than the list size, so it can exceed
                    // the three reviews shown.
                    _reviewsFlow.value = ReviewsState.Success(reviews.subList(0, limit), feed.nextPageToken, feed.getTotalCount())
                }
            }
        })
    }

    /**
     * Runs in viewModelScope on the injected dispatcher, so the load is cancelled when the view
     * model is cleared.
     */
    fun loadFriendReviews() {
        viewModelScope.launch(dispatcher) { doLoadFriendReviews() }
    }

    fun loadSocialReviews() {
        viewModelScope.launch(dispatcher) { doLoadSocialReviews() }
    }

    private suspend fun doLoadSocialReviews() {
        // Collects the creators' legacy ids of blocked users. If the fetch or any link in the
        // chain is null, the set is null, and the filter below then keeps every review because the
        // null-safe contains yields null, which is not true.
        val blockedUsersLocalIds = userRepository.fetchBlockedUsers()
            ?.getBlockedUsers?.edges?.map { it?.node?.legacyId }?.toSet()
        // Resumes from the nextPageToken currently held in communityReviewsState and requests 3
        // reviews, so repeated calls step through the pages.
        val series =
            reviewRepository.getCommunityReviews(
                "kca://work/" + workId,
                communityReviewsState.value.nextPageToken,
                3,
            )
        val reviewsPage = series?.getReviews
        // Null edges are dropped and blocked creators are filtered out. Missing fields default to
        // false, an empty string or 0, while rating and lastRevisionAt stay nullable.
        val communityReviews =
            reviewsPage?.edges?.mapNotNull { it?.node }?.filter { review -> blockedUsersLocalIds?.contains(review.creator.legacyId) != true }
                ?.map {
                    ReviewStateContainer(
                        reviewId = it.id,
                        viewerHasLiked = it.viewerHasLiked ?: false,
                        spoilerStatus = it.spoilerStatus ?: false,
                        text = it.text ?: "",
                        likeCount = it.likeCount ?: 0,
                        commentCount = it.commentCount ?: 0,
                        rating = it.rating,
                        lastRevisionAt = it.lastRevisionAt?.toLong(),
                        creatorName = it.creator.name ?: "",
                        creatorPhotoUrl = it.creator.imageUrl ?: "",
                        creatorWebUrl = it.creator.webUrl ?: "",
                    )
                }
        // A null page, or a page whose reviews were all blocked, ends as Error. Success replaces
        // the held value with this page only and keeps the new token; hasNextPage defaults to
        // false and totalCount to 0.
        if (communityReviews != null && reviewsPage != null) {
            if (communityReviews.isEmpty()) {
                communityReviewsState.value = UiState.Error(Throwable("No reviews returned."))
            } else {
                communityReviewsState.value =
                    UiState.Success(
                        communityReviews,
                        reviewsPage.pageInfo.nextPageToken,
                        reviewsPage.pageInfo.hasNextPage ?: false,
                        reviewsPage.totalCount ?: 0,
                    )
            }
        } else {
            communityReviewsState.value = UiState.Error(Throwable("No reviews returned."))
        }
    }

    /**
     * Follows the same steps as doLoadSocialReviews, but calls getWorkSocialReviews and reads and
     * writes socialReviewsState, including its page token.
     */
    private suspend fun doLoadFriendReviews() {
        val blockedUsersLocalIds = userRepository.fetchBlockedUsers()
            ?.getBlockedUsers?.edges?.map { it?.node?.legacyId }?.toSet()
        val series = reviewRepository.getWorkSocialReviews(
            "kca://work/" + workId,
            socialReviewsState.value.nextPageToken,
            3,
        )
        val reviewsPage = series?.getWorkSocialReviews
        // The same blocked-user filter applies here: a null blocked set keeps every review.
        val friendReviews = reviewsPage
            ?.edges?.mapNotNull { it?.node }?.filter { review -> blockedUsersLocalIds?.contains(review.creator.legacyId) != true }
            ?.map {
                ReviewStateContainer(
                    reviewId = it.id,
                    viewerHasLiked = it.viewerHasLiked ?: false,
                    spoilerStatus = it.spoilerStatus ?: false,
                    text = it.text ?: "",
                    likeCount = it.likeCount ?: 0,
                    commentCount = it.commentCount ?: 0,
                    rating = it.rating,
                    lastRevisionAt = it.lastRevisionAt?.toLong(),
                    creatorName = it.creator.name ?: "",
                    creatorPhotoUrl = it.creator.imageUrl ?: "",
                    creatorWebUrl = it.creator.webUrl ?: "",
                )
            }
        // If all 3 fetched reviews come from blocked users, the list is empty and the result is
        // Error, even if more pages exist.
        if (friendReviews != null && reviewsPage != null) {
            if (friendReviews.isEmpty()) {
                socialReviewsState.value = UiState.Error(Throwable("No reviews returned."))
            } else {
                socialReviewsState.value =
                    UiState.Success(
                        friendReviews,
                        reviewsPage.pageInfo.nextPageToken,
                        reviewsPage.pageInfo.hasNextPage ?: false,
                        reviewsPage.totalCount ?: 0,
                    )
            }
        } else {
            socialReviewsState.value = UiState.Error(Throwable("No reviews returned."))
        }
    }

    /**
     * Sums the five star buckets. For example, 2+0+0+0+1 = 3 gives false, and all zeros give true.
     */
    fun isEmptyStats(aggregateStats: AggregateStats): Boolean {
        return aggregateStats.oneStarCount +
            aggregateStats.twoStarCount +
            aggregateStats.threeStarCount +
            aggregateStats.fourStarCount +
            aggregateStats.fiveStarCount <= 0
    }

    /**
     * True only when all four sections are in Error. A single section still Loading or in Success
     * makes it false.
     */
    fun allSectionsFailing(): Boolean {
        return statsFlow.value is StatsState.Error &&
            reviewsFlow.value is ReviewsState.Error &&
            socialReviews.value is UiState.Error &&
            communityReviews.value is UiState.Error
    }

    /**
     * True while at least one of the four sections is still in its Loading state.
     */
    fun anySectionStillLoading(): Boolean {
        return statsFlow.value is StatsState.Loading ||
            reviewsFlow.value is ReviewsState.Loading ||
            socialReviews.value is UiState.Loading ||
            communityReviews.value is UiState.Loading
    }

    sealed class StatsState {
        /**
         * The ratings value defaults to 0 and is not read anywhere in this class.
         */
        data class Loading(val ratings: Int = 0) : StatsState()
        data class Success(val aggregateStats: AggregateStats) : StatsState()
        data class Error(val exception: Throwable) : StatsState()
    }

    /**
     * The page token lives on the base type so callers can read it without knowing the subtype.
     * Error always passes null.
     */
    sealed class ReviewsState(open val nextPageToken: String? = null) {
        data class Loading(override val nextPageToken: String? = null) : ReviewsState(nextPageToken)
        data class Success(val reviews: List<ActivityStateContainer>, override val nextPageToken: String?, val totalCount: Int) : ReviewsState(nextPageToken)
        data class Error(val exception: Throwable) : ReviewsState()
    }

    /**
     * Holds the same dependencies the view model needs, which lets the lifecycle library construct
     * it through this factory.
     */
    class Factory(
        private val siriusApolloClient: SiriusApolloClient,
        private val analyticsReporter: AnalyticsReporter,
        private val currentProfileProvider: CurrentProfileProvider,
        private val userRepository: UserRepository,
        private val reviewRepository: ReviewRepository,
        private val dispatcher: CoroutineDispatcher,
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a ReviewStatsViewModel. The unchecked cast to T is
         * why the warning is suppressed.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ReviewStatsViewModel(
                siriusApolloClient,
                analyticsReporter,
                currentProfileProvider,
                userRepository,
                reviewRepository,
                dispatcher,
            ) as T
    }

    companion object
}
