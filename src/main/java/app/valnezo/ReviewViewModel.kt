/*
 * Loads a work's reviews for display, leaving out those written by blocked users, and passes
 * single-review stats and like or unlike results back to callers. Every public method launches a
 * coroutine on the injected dispatcher, which is Dispatchers.IO unless one is given. Both loading
 * methods first query the blocked-user list through UserRepository and then fetch reviews through
 * ReviewRepository. Both repositories are built over the same Apollo client provider and reporter.
 * loadReviews publishes to reviewsState and loadMoreReviews publishes to pagingState, and the
 * token held in pagingState is the default cursor for both methods.
 */
package app.valnezo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.apollo.ApolloClientProvider
import app.user.ReviewRepository
import app.user.UserRepository
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.ui.statecontainers.ReviewStateContainer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.function.Consumer

class ReviewViewModel(
    val siriusApolloClient: ApolloClientProvider,
    private val reporter: AnalyticsReporter,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    companion object

    class Factory(
        private val siriusApolloClient: ApolloClientProvider,
        private val analyticsReporter: AnalyticsReporter,
    ) : ViewModelProvider.Factory {
        /**
         * Whatever class is requested, this builds a ReviewViewModel with the default dispatcher.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ReviewViewModel(siriusApolloClient, analyticsReporter) as T
    }

    private val workReviewsRepository = ReviewRepository(siriusApolloClient,reporter)

    private val reviewIdsRepository = UserRepository(
        siriusApolloClient,
        reporter,
    )

    private val reviewsStateMutable = MutableStateFlow<ReviewState>(ReviewState.Loading())
   /**
    * Observers start from Loading, whose page token is null.
    */
   val reviewsState = reviewsStateMutable as StateFlow<ReviewState>

    private val pagingStateMutable = MutableStateFlow<ReviewState>(ReviewState.Loading())
    /**
     * Its pageToken is read as the default cursor by both loading methods. A Success here moves
     * that default to its end cursor, and an Error resets it to null.
     */
    val pagingState = pagingStateMutable as StateFlow<ReviewState>

    lateinit var reviewId: String
    lateinit var workId: String

    /**
     * The default pageToken is read from pagingState on each call, and the result of this method
     * goes to reviewsState, so it does not change that default.
     */
    fun loadReviews(
        limit: Int = 3,
        pageToken: String? = pagingStateMutable.value.pageToken,
    ) {
        viewModelScope.launch(dispatcher) {

            val blockedUsersQuery = reviewIdsRepository.fetchBlockedUsers()

            // If the query or its edge list comes back null, the set is null and no review is
            // filtered out; null nodes only add a null entry.
            val blockedUsersIds = blockedUsersQuery?.getBlockedUsers?.edges?.map {
               it?.node?.legacyId
            }?.toSet()

            val dataImpl = workReviewsRepository.getCommunityReviews("kca://work/${workId}", pageToken, limit)

            val getCommunityReviews = dataImpl?.reviews

            val reviews = getCommunityReviews?.edges

            // An empty edge list still produces a Success with no reviews; only a missing
            // connection or edge list produces an Error.
            if (null != getCommunityReviews && null != reviews) {
                // Reviews written by blocked users are left out
                val workSocialReviews: List<ReviewStateContainer?> = reviews.mapNotNull { it?.node}
                .filter {
                        // For example, with blocked ids {"a"} and reviews by "a" and "b", only the
                        // review by "b" is kept.
                        if(blockedUsersIds == null) true
                            else !blockedUsersIds.contains(it.creator.legacyId)}
                    .map { it ->
                    ReviewStateContainer(
                        it.text ?: "",
                        it.viewerHasLiked ?: false,
                        it.spoilerStatus ?: false,
                        it.id,
                        it.likeCount ?: 0,
                        it.commentCount ?: 0,
                        it.lastRevisionAt ?: null,
                        it.rating,
                        it.creator.name ?: "",
                        it.creator.imageUrl ?: "",
                        it.creator.profileUrl ?: "")
                }
                // A null hasNextPage becomes false and a null totalCount becomes 0; endCursor is
                // passed through unchanged and becomes this state's pageToken.
                reviewsStateMutable.value =
                    ReviewState.Success(
                        workSocialReviews,
                        getCommunityReviews.pageInfo.endCursor,
                        getCommunityReviews.pageInfo.hasNextPage ?: false,
                        getCommunityReviews.totalCount ?: 0
                    )
            } else {
                reviewsStateMutable.value = ReviewState.Error(
                    Throwable("No reviews returned.")
                )
            }
        }
    }

    /**
     * The consumer receives a container holding only like and comment data, with missing counts as
     * 0, or null when no review came back. It is called on the dispatcher's thread, not the main
     * thread.
     */
    fun fetchReviewById(reviewId: String, consumer: Consumer<ReviewStateContainer?>) {
        viewModelScope.launch(dispatcher) {
            val dataImpl = workReviewsRepository.getReviewSocialStats(reviewId)
            val reviewItem = dataImpl?.review

            if (null != reviewItem) {
                    consumer.accept(
                        ReviewStateContainer (
                        viewerHasLiked = reviewItem.viewerHasLiked ?: false,
                        reviewId = reviewItem.reviewId,
                        likeCount = reviewItem.likeCount ?: 0,
                        commentCount = reviewItem.comments?.totalCount ?: 0,
                    ))
            } else {
                consumer.accept(
                    null
                )
            }
        }
    }

    /**
     * Runs the same filtering through getWorkSocialReviews but writes to pagingState. For example,
     * a Success with endCursor "c2" makes the next call without a token continue after "c2".
     */
    fun loadMoreReviews(
        limit: Int = 3,
        pageToken: String? = pagingStateMutable.value.pageToken,
    ) {
        viewModelScope.launch(dispatcher) {

            val blockedUsersQuery = reviewIdsRepository.fetchBlockedUsers()

            val blockedUsersIds = blockedUsersQuery?.getBlockedUsers?.edges?.map {
                it?.node?.legacyId
            }?.toSet()

            val dataImpl = workReviewsRepository.getWorkSocialReviews("kca://work/${workId}", pageToken, limit)

            val getWorkSocialReviews = dataImpl?.workSocialReviews

            val reviews = getWorkSocialReviews?.edges

            if (null != getWorkSocialReviews && null != reviews) {
                // Reviews written by blocked users are left out
                val workSocialReviews: List<ReviewStateContainer?> = reviews.mapNotNull { it?.node}
                    .filter {
                        if(blockedUsersIds == null) true
                        else !blockedUsersIds.contains(it.creator.legacyId)}
                    .map { it ->
                    ReviewStateContainer(
                        it.text ?: "",
                        it.viewerHasLiked ?: false,
                        it.spoilerStatus ?: false,
                        it.id,
                        it.likeCount ?: 0,
                        it.commentCount ?: 0,
                        it.lastRevisionAt,
                        it.rating,
                        it.creator.name ?: "",
                        it.creator.imageUrl ?: "",
                        it.creator.profileUrl ?: "")
                }
                pagingStateMutable.value =
                    ReviewState.Success(
                        workSocialReviews,
                        getWorkSocialReviews.pageInfo.endCursor,
                        getWorkSocialReviews.pageInfo.hasNextPage ?: false,
                        getWorkSocialReviews.totalCount ?: 0
                    )
            } else {
                pagingStateMutable.value = ReviewState.Error(
                    Throwable("No reviews returned.")
                )
            }
        }
    }

    /**
     * Sends a like request for the review. The consumer gets true only when the response reports
     * isSuccessful as true, and false for a null response or field; attachClient runs after the
     * consumer returns.
     */
    fun checkReviewLiked(reviewId: String, consumer: Consumer<Boolean?>) {
        viewModelScope.launch(dispatcher) {
            val data = workReviewsRepository.like(reviewId)
            consumer.accept(data?.like?.isSuccessful == true)
            siriusApolloClient.attachClient()
        }
    }

    /**
     * Sends an unlike request, then reports its result and calls attachClient in the same order as
     * checkReviewLiked.
     */
    fun checkReviewSaved(reviewId: String, consumer: Consumer<Boolean?>) {
        viewModelScope.launch(dispatcher) {
            val data = workReviewsRepository.unlike(reviewId)
            consumer.accept(data?.unlike?.isSuccessful == true)
            siriusApolloClient.attachClient()
        }
    }

    /**
     * Keeping the token in the base class lets callers read the cursor without matching on the
     * subtype; Error always carries null.
     */
    sealed class ReviewState(val pageToken: String? = null) {
        data class Loading(
            val nextPageToken: String? = null,
        ) : ReviewState(nextPageToken)

        data class Success(
            val reviews: List<ReviewStateContainer?>,
            val nextPageToken: String?,
            val hasNext: Boolean,
            val totalCount: Int,
        ) : ReviewState(nextPageToken)

        data class Error(
            val exception: Throwable,
        ) : ReviewState()
    }

}
