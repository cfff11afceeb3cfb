/*
 * Loads the signed-in user's own review of a book together with its library entry, optionally
 * attaches a review draft, and publishes the outcome to LiveData for the section UI. The public
 * fetchReview stores a ReviewParameters bundle and launches a job that calls the no-argument
 * fetchReview. That method runs both requests, asks shouldFetchReviewDraft whether a draft is
 * needed, and may call fetchReviewDraft before setReviewFetchResult publishes the result.
 * Publishing also starts the social-stats feed request. reviewParameters is the shared state
 * between these steps: fetchReview(), deleteReviewDraft and setReviewFetchResult return at once
 * while it is null.
 */
package com.selvivo.kindle.ui.sections.selfreview

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.ReviewRepository
import com.selvivo.kindle.apollo.SiriusApolloClient
import app.reviews.UserReviewDraft
import com.selvivo.kindle.weblab.WeblabManager
import entity.AndroidRoomEntity as ReviewDraft
import ads.ActivityHelper
import ads.ReportingUtils
import com.amazon.kindle.grok.Feed
import com.amazon.kindle.grok.LibraryBook
import com.amazon.kindle.grok.UserReview
import com.amazon.kindle.restricted.grok.UserReviewDraftImpl
import com.amazon.kindle.restricted.grok.UserReviewsImpl
import com.amazon.kindle.restricted.webservices.grok.GetFeedRequest
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookRequest
import com.amazon.kindle.restricted.webservices.grok.PostReviewsByUserBookPairs
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.platform.TaskRunner
import com.selvivo.kindle.platform.TaskService
import com.selvivo.kindle.requests.FeedSingleTask as FeedRequestCallback
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor dispatcher defaults to IO and is used only by deleteReviewDraft. fetchReview
 * takes its own dispatcher parameter, defaulting to Main, which shadows it.
 */
class BookSelfReviewSectionViewModel(
    siriusApolloClient: SiriusApolloClient,
    private val analyticsReporter: AnalyticsReporter,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    /**
     * Written with value from the fetch path, which therefore has to run on the main thread, and
     * with postValue from deleteReviewDraft, which runs on the constructor dispatcher.
     */
    val selfReviewFetchResult = MutableLiveData<SelfReviewFetchResult>()
    /**
     * Holds the first activity container from the book's feed, or null when the feed is null,
     * empty or fails.
     */
    val selfReviewActivityStateContainer = MutableLiveData<ActivityStateContainer?>()
    /**
     * Replaced on every launched fetch. Later calls such as deleteReviewDraft read whichever
     * bundle was stored last.
     */
    private var reviewParameters: ReviewParameters? = null
    private var fetchSelfReviewJob: Job? = null
    var reviewRepository = ReviewRepository(siriusApolloClient, analyticsReporter)
    /**
     * The draft URI last reported by the remote draft lookup. It is overwritten with null when no
     * remote draft exists and cleared after a delete; deleteReviewDraft sends it as the reviewId.
     */
    private var reviewDraftUriInRAS: String? = null

    fun fetchReview(
        bookId: String?,
        bookUri: String?,
        goodreadsUserId: String?,
        goodreadsUserUri: String?,
        keyRefToken: String?,
        sectionName: String,
        taskService: TaskService,
        firstTimeLoading: Boolean,
        weblabManager: WeblabManager,
        coroutineDispatcher: CoroutineDispatcher = Dispatchers.Main
    ) {
        // A call made while a fetch is still active is dropped rather than queued, so its
        // arguments are never used.
        if (fetchSelfReviewJob?.isActive == true) {
            return
        }
        fetchSelfReviewJob = viewModelScope.launch(coroutineDispatcher) {
            try {
                val libraryBookRequest = GetLibraryBookRequest(
                    goodreadsUserId,
                    bookId
                )
                libraryBookRequest.setSectionName(sectionName)
                val myReviewRequest =
                    PostReviewsByUserBookPairs(
                        goodreadsUserUri,
                        bookUri
                    )
                myReviewRequest.setSectionName(sectionName)
                myReviewRequest.setForceRefresh(true)
                // Must be stored before the call below, because the no-argument fetchReview and
                // everything it calls read these parameters instead of taking arguments.
                reviewParameters = ReviewParameters(
                    bookId,
                    bookUri,
                    goodreadsUserId,
                    goodreadsUserUri,
                    keyRefToken,
                    sectionName,
                    firstTimeLoading,
                    taskService,
                    libraryBookRequest,
                    myReviewRequest,
                    weblabManager
                )
                fetchReview()
            } catch (e: Exception) {
                // Excluded so that cancelling the job from the draft callback, or clearing the
                // ViewModel, is not reported as a fetch failure.
                if (e !is CancellationException) {
                    selfReviewFetchResult.value = SelfReviewFetchFailure(
                        e,
                        firstTimeLoading
                    )
                    analyticsReporter.reportError(
                        "SelfReview",
                        ReportingUtils.stackTraceToString(e)
                    )
                }
            }
        }
    }

    suspend fun fetchReview() {
        val params = reviewParameters ?: return
        // Both requests are handed to TaskRunner together. When the response carries no data,
        // nothing is published and the previous result stays in place.
        val serviceResponse = TaskRunner.execute(
            params.taskService,
            listOf(
                params.libraryBookRequest,
                params.myReviewRequest
            )
        )
        val result = serviceResponse.data
        if (result != null) {
            // A missing entry or an unexpected type gives null here, and a success is still
            // published with a null book or review.
            val book =
                result[params.libraryBookRequest]?.value as? LibraryBook
                val reviews =
                    result[params.myReviewRequest]?.value as? UserReviewsImpl
            // The reviews object is loaded before its list is read. Only the first review is used.
            reviews?.load()
            val userReview =
                reviews?.reviews?.firstOrNull()
            var reviewDraft: UserReviewDraft? = null
            if (shouldFetchReviewDraft(userReview)) {
                // Publishing waits for the draft callback, so when a draft is needed the result
                // appears only after the remote draft lookup responds.
                fetchReviewDraft { fetchedReviewDraft ->
                    reviewDraft = fetchedReviewDraft
                    setReviewFetchResult(book, userReview, reviewDraft)
                    // Without a remote draft there is nothing left for the fetch job to do
                    if (reviewDraftUriInRAS == null) fetchSelfReviewJob?.cancel()
                }
            } else {
                setReviewFetchResult(book, userReview, reviewDraft)
            }
        }
    }

    /**
     * Reads the local draft first, then asks the remote service. Inside that callback it picks a
     * draft: both present gives a merge through toReviewDraft, one present is copied field by
     * field, and neither gives an empty UserReviewDraft(). Example: a DB-only draft yields its
     * URI, text, created/updated times and spoiler flag. onSuccess is always given a non-null
     * draft, and it is called immediately with an empty one when no parameters are stored.
     */
    @VisibleForTesting
    suspend fun fetchReviewDraft(onSuccess: (UserReviewDraft) -> Unit) {
        var reviewDraft = UserReviewDraft()
        val params = reviewParameters ?: return onSuccess.invoke(reviewDraft)
        val resourceOwnerUri = params.goodreadsUserUri
        val objectUri = params.bookUri
        var reviewDraftFromRas: UserReviewDraftImpl? = null
        var reviewDraftFromDb: ReviewDraft? = null
        reviewRepository.getReviewDraftByBookAndUserFromDb(resourceOwnerUri, objectUri)?.let {
            reviewDraftFromDb = it
        }
        reviewRepository.getReviewDraftByBookAndUserFromRas(
            objectUri,
            resourceOwnerUri,
            params.taskService
        ) { restrictedUserReviewDraft ->
            this.reviewDraftUriInRAS = restrictedUserReviewDraft?.draftUri
            restrictedUserReviewDraft?.let {
                reviewDraftFromRas = it
            }
            // Prefer merging both sources, otherwise use whichever one exists
            if (reviewDraftFromDb != null && reviewDraftFromRas != null) {
                reviewDraft = reviewRepository.toReviewDraft(
                    reviewDraftFromRas!!,
                    reviewDraftFromDb!!
                )
            } else if (reviewDraftFromRas != null) {
                reviewDraft = UserReviewDraft(
                    draftUri = reviewDraftFromRas!!.draftUri,
                    text = reviewDraftFromRas!!.text?.toString(),
                    modifiedTime = reviewDraftFromRas!!.lastUpdated,
                    sensitive = reviewDraftFromRas!!.containsSpoilers
                )
            } else if (reviewDraftFromDb != null) {
                reviewDraft = UserReviewDraft(
                    draftUri = reviewDraftFromDb!!.reviewDraftUri,
                    text = reviewDraftFromDb!!.reviewDraftText,
                    createdTime = reviewDraftFromDb!!.createdAt,
                    modifiedTime = reviewDraftFromDb!!.updatedAt,
                    sensitive = reviewDraftFromDb!!.hasSpoiler
                )
            }
            onSuccess.invoke(
                reviewDraft
            )
        }
    }

    /**
     * Deletes the remote draft first and only then deletes the local copy, inside the remote
     * callback. onSuccess runs on Main only if the local delete succeeds and the current result is
     * a success. In that case the draft is stripped from the current result while the book and
     * review are kept.
     */
    fun deleteReviewDraft(onSuccess: () -> Unit) {
        val params = reviewParameters ?: return
        val objUri = params.bookUri
        val resourceOwnerUri = params.goodreadsUserUri
        reviewRepository.deleteReviewDraft(
            reviewId = reviewDraftUriInRAS,
            taskService = params.taskService
        ) {
            reviewDraftUriInRAS = null
            viewModelScope.launch(coroutineDispatcher)  {
                val result = reviewRepository.deleteReviewDraftByBookAndUser(objUri, resourceOwnerUri)
                if (result.isSuccess) {
                    val currentFetchResult = selfReviewFetchResult.value
                    if (currentFetchResult is SelfReviewFetchSuccess) {
                        // postValue is used because this coroutine runs on the constructor
                        // dispatcher, IO by default, and not on the main thread.
                        selfReviewFetchResult.postValue(
                            currentFetchResult.copy(
                                reviewDraft = null
                            )
                        )
                        withContext(Dispatchers.Main) {
                            onSuccess.invoke()
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a force-refreshed feed request for the book and reports exactly one value through
     * handleValue when the feed loads, is empty or fails. An exception thrown while building or
     * submitting the request is only printed, and handleValue is then not called. The
     * analyticsReporter parameter shadows the property of the same name.
     */
    fun fetchSelfReviewSocialStats(
        bookUri: String?,
        bookId: String?,
        goodreadsUserUri: String?,
        goodreadsUserId: String?,
        keyRefToken: String?,
        taskService: TaskService,
        sectionName: String,
        analyticsReporter: AnalyticsReporter,
        handleValue: (ActivityStateContainer?) -> Unit
    ) {
        try {
            val getFeedRequest = GetFeedRequest.forBook(
                bookUri,
                bookId,
                goodreadsUserUri,
                keyRefToken
            )
            getFeedRequest.setForceRefresh(true)
            val feedRequestCallback =
                object : FeedRequestCallback(getFeedRequest, goodreadsUserUri, true, true, sectionName) {
                    override fun onFeedLoaded(feed: Feed?) {
                        if (feed != null) {
                            val activityStateContainerList =
                                ActivityHelper.getActivityStateContainers(
                                    feed,
                                    goodreadsUserId,
                                    analyticsReporter
                                )
                            handleValue(
                                activityStateContainerList.firstOrNull()
                            )
                        } else {
                            handleValue(null)
                        }
                    }

                    override fun onFeedError(ex: Exception): Boolean {
                        handleValue(null)
                        // The UI is cleared first, and the base class still decides the return
                        // value.
                        return super.onFeedError(ex)
                    }

                    override fun onEmptyFeed() {
                        handleValue(null)
                    }
                }
            taskService.execute(feedRequestCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Assigns value synchronously, so this must be called on the main thread. Every publish also
     * starts a new social-stats request, whose callback overwrites
     * selfReviewActivityStateContainer.
     */
    @VisibleForTesting
    fun setReviewFetchResult(
        libraryBook: LibraryBook?,
        userReview: UserReview?,
        reviewDraft: UserReviewDraft?
    ) {
        val params = reviewParameters ?: return
        selfReviewFetchResult.value = SelfReviewFetchSuccess(
            libraryBook,
            userReview,
            reviewDraft,
            params.firstTimeLoading
        )
        fetchSelfReviewSocialStats(
            params.bookUri,
            params.bookId,
            params.goodreadsUserUri,
            params.goodreadsUserId,
            params.keyRefToken,
            params.taskService,
            params.sectionName,
            analyticsReporter
        ) { activityStateContainer: ActivityStateContainer? ->
            selfReviewActivityStateContainer.value = activityStateContainer
        }
    }

    // Drafts are only fetched in the "T1" treatment and when the user has no written review yet
    @VisibleForTesting
    fun shouldFetchReviewDraft(userReview: UserReview?): Boolean {
        val weblabManager = reviewParameters?.weblabManager
        val weblabVariant = weblabManager
            ?.getWeblab("GOODREADS_1A_REVIEW_DRAFTS_1026813")
        val weblabVariantPlanForTreatment =
            weblabVariant?.treatmentAndTriggerResult ?: return false
        return if ("T1" == weblabVariantPlanForTreatment.treatment) {
            val userReviewText = userReview?.reviewText
            userReviewText?.text
                .isNullOrBlank()
        } else {
            false
        }
    }

    /**
     * A snapshot taken when fetchReview is called. The request objects inside it are reused by
     * every no-argument fetchReview until the next launch replaces the bundle.
     */
    data class ReviewParameters (
        val bookId: String?,
        val bookUri: String?,
        val goodreadsUserId: String?,
        val goodreadsUserUri: String?,
        val keyRefToken: String?,
        val sectionName: String,
        val firstTimeLoading: Boolean,
        val taskService: TaskService,
        val libraryBookRequest: GetLibraryBookRequest,
        val myReviewRequest: PostReviewsByUserBookPairs,
        val weblabManager: WeblabManager
    )
}
