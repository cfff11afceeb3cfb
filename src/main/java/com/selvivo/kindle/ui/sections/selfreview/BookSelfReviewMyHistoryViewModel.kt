/*
 * Loads the data for two book-page sections, the user's own review and the user's reading history,
 * and publishes each through a state flow that starts at Loading. fetchReview batches a
 * library-book request with a review request. It then publishes the result either at once or after
 * resolving a review draft from a local database and a remote store. Each published result starts
 * a feed request whose social stats go to a LiveData. fetchMyHistory batches a library-book
 * request with a reading-session request and reduces the answer to one flag. reviewParameters, set
 * by fetchReview, must exist before drafts, stats or draft deletion do anything.
 */
package com.selvivo.kindle.ui.sections.selfreview

import grok.tasks.ChainResponse

import com.amazon.kindle.grok.Feed
import com.amazon.kindle.restricted.webservices.grok.GetFeedRequest
import ads.ActivityHelper
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.platform.TaskService
import com.selvivo.kindle.requests.FeedSingleTask as FeedRequestCallback
import ads.ReportingUtils
import ads.StringUtils
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.ReviewRepository
import com.selvivo.kindle.apollo.SiriusApolloClient
import app.reviews.UserReviewDraft
import com.selvivo.kindle.weblab.WeblabManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.amazon.ebook.util.text.LString
import com.amazon.kindle.grok.GrokResourceUtils
import com.amazon.kindle.grok.LibraryBook
import com.amazon.kindle.grok.ReadingSessions
import com.amazon.kindle.grok.UserReview
import com.amazon.kindle.restricted.grok.UserReviewsImpl
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookRequest
import com.amazon.kindle.restricted.webservices.grok.GetReadingSessionRequest
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest
import com.amazon.kindle.restricted.webservices.grok.LibraryBookRequest
import com.amazon.kindle.restricted.webservices.grok.PostReviewsByUserBookPairs
import com.selvivo.kindle.platform.TaskRunner
import com.selvivo.kindle.platform.ServiceResponse
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer
import grok.tasks.BatchRequest
import grok.tasks.GrokResponse
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Requests the book's feed and passes handleValue the social stats built from it, or null on an
 * empty feed or an error. A null feed given to onFeedLoaded calls nothing. Exceptions thrown while
 * building or submitting the request are printed and swallowed, and the callback then never runs.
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
        handleValue: (List<ActivityStateContainer?>?) -> Unit
){
    try {
        val feedRequest = GetFeedRequest.forBook(bookUri, bookId, goodreadsUserUri, keyRefToken)

        taskService.execute(
            object : FeedRequestCallback(
                feedRequest,
                goodreadsUserUri,
                true,
                true,
                sectionName
            ) {
                override fun onFeedLoaded(feed: Feed?) {
                    feed?.run {
                        handleValue(ActivityHelper.toSocialStats(feed, goodreadsUserId, analyticsReporter))
                    }
                }

                override fun onEmptyFeed() {
                    handleValue(null)
                }

                override fun onFeedError(exception: Exception): Boolean {
                    handleValue(null)
                    // handleValue runs before the base error handler, whose Boolean is returned
                    // unchanged.
                    return super.onFeedError(exception)
                }
            })
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** Shared ViewModel for the self review and my history sections */
class BookSelfReviewMyHistoryViewModel(
    siriusApolloClient: SiriusApolloClient,
    private val analyticsReporter: AnalyticsReporter,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    var reviewRepository: ReviewRepository =
        ReviewRepository(siriusApolloClient, analyticsReporter)

    /**
     * Overwritten by each fetchReview run; the draft, stats and delete paths return early while it
     * is null.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    var reviewParameters: ReviewParameters? = null

    /**
     * Set on each remote draft lookup and cleared after a remote delete. Null after a lookup means
     * no remote draft, which makes processFetchReviewBatchResponse cancel the fetch job.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    var reviewDraftUriInRAS: String? = null

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    var fetchSelfReviewJob: Job? = null

    val _selfReviewUiState = MutableStateFlow<SelfReviewUiState>(SelfReviewUiState.Loading())
    val selfReviewUiState: StateFlow<SelfReviewUiState> = _selfReviewUiState

    val _myHistoryUiState = MutableStateFlow<MyHistoryUiState>(MyHistoryUiState.Loading())
    val myHistoryUiState: StateFlow<MyHistoryUiState> = _myHistoryUiState

    /**
     * Receives the stats of the feed request started after each published review result; it gets
     * null when the feed is empty or fails.
     */
    val selfReviewActivityStateContainer = MutableLiveData<ActivityStateContainer>()

    /**
     * Defaults to the Main dispatcher, unlike the constructor's IO dispatcher, which only draft
     * deletion uses.
     */
    fun fetchReview(
        bookId: String,
        bookUri: String,
        goodreadsUserId: String?,
        goodreadsUserUri: String?,
        keyRefToken: String,
        sectionName: String,
        taskService: TaskService,
        weblabManager: WeblabManager,
        coroutineDispatcher: CoroutineDispatcher = Dispatchers.Main,
    ) {
        val currentReviewJob = fetchSelfReviewJob
        // A call made while a fetch is still active returns with no effect, even with different
        // arguments. A finished or cancelled job allows a new fetch.
        if (currentReviewJob != null && currentReviewJob.isActive) {
            return
        }

        fetchSelfReviewJob = viewModelScope.launch(coroutineDispatcher) {
            try {
                val libraryBookRequest = GetLibraryBookRequest(goodreadsUserId, bookId)
                libraryBookRequest.setSectionName(sectionName)

                val myReviewRequest = PostReviewsByUserBookPairs(goodreadsUserUri, bookUri)
                myReviewRequest.setSectionName(sectionName)
                myReviewRequest.setIncludeReviewText(true)

                // Stored before the network call so that the later draft, stats and delete steps
                // read the same inputs.
                reviewParameters = ReviewParameters(bookId, bookUri, goodreadsUserId, goodreadsUserUri,
                    keyRefToken, sectionName, taskService, libraryBookRequest, myReviewRequest, weblabManager
                )
                val parameters = reviewParameters ?: return@launch

                val serviceRequests = listOf<GrokServiceRequest>(
                    parameters.libraryBookRequest, parameters.myReviewRequest
                )
                // Both requests go in one batch; processFetchReviewBatchResponse looks each result
                // up by its request object.
                val batchResponse = TaskRunner.execute(parameters.taskService, serviceRequests)
                processFetchReviewBatchResponse(batchResponse, parameters)
            } catch (exception: Exception) {
                // Cancellation, including the self-cancel when no remote draft exists, leaves the
                // state as it is. Any other exception sets Error and reports the stack trace under
                // "SelfReview".
                if (exception !is CancellationException) {
                    _selfReviewUiState.value = SelfReviewUiState.Error(exception)
                    analyticsReporter.reportError(
                        "SelfReview",
                        ReportingUtils.stackTraceToString(exception)
                    )
                }
            }
        }
    }

    fun fetchMyHistory(
        bookUri: String, bookWorkUri: String, goodreadsUserId: String?,
        taskService: TaskService,
    ) {
        // An empty book or work URI, or a null or empty user id, sets Error with a new
        // NullPointerException and sends nothing.
        if (bookUri == "" || bookWorkUri == "" || android.text.TextUtils.isEmpty(goodreadsUserId)) {
            _myHistoryUiState.value = MyHistoryUiState.Error(NullPointerException())
            return
        }

        // The book id comes from bookUri and the work id from bookWorkUri, both parsed out of
        // their URIs.
        val libraryBookRequest = GetLibraryBookRequest(goodreadsUserId, GrokResourceUtils.parseIdFromUri(bookUri))
        val readingSessionRequest = GetReadingSessionRequest(
            goodreadsUserId, GrokResourceUtils.parseIdFromUri(bookWorkUri), 10, null
        )
        val serviceRequests = mutableListOf<GrokServiceRequest?>()
        serviceRequests.add(libraryBookRequest)
        serviceRequests.add(readingSessionRequest)

        taskService.execute(object : BatchRequest(serviceRequests) {
            override fun onResponse(
                responses: Map<GrokServiceRequest, GrokResponse>,
                allSucceeded: Boolean,
            ): ChainResponse.ChainResult<*>? {
                // allSucceeded is ignored; missing entries fall back to zero sessions and an empty
                // shelf, so this path always ends in Success.
                processMyHistoryResponse(responses, readingSessionRequest, libraryBookRequest)
                return null
            }
        })
    }

    /**
     * True when any session exists or the book is on the "read" shelf. For example, 0 sessions on
     * "to-read" gives false, and 0 sessions on "read" gives true.
     */
    @VisibleForTesting
    fun showReadingSessionEditor(readingSessions: Int, shelfName: String): Boolean =
        readingSessions > 0 ||
            shelfName == "read"

    @VisibleForTesting
    fun processMyHistoryResponse(
        responses: Map<GrokServiceRequest, GrokResponse>,
        readingSessionRequest: GetReadingSessionRequest, libraryBookRequest: GetLibraryBookRequest,
    ) {
        // A missing response gives 0 sessions, but this plain cast throws ClassCastException if
        // the result has another type.
        val readingSessions = responses[readingSessionRequest]?.result as ReadingSessions?
        val numberOfSessions = readingSessions?.getCollectionSize() ?: 0

        // No library entry or no shelf name gives an empty string, which never matches "read".
        val shelfName = (responses[libraryBookRequest]?.result as LibraryBook?)?.shelfName ?: ""
        val showReadingSessionEditor = showReadingSessionEditor(numberOfSessions, shelfName)

        _myHistoryUiState.value = MyHistoryUiState.Success(showReadingSessionEditor)
    }

    /**
     * True only when reviewParameters exists, the named weblab has a treatment result of exactly
     * "T1", and the first review's text is null or blank. Any missing link returns false.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun shouldFetchReviewDraft(userReview: UserReview?): Boolean {
        val reviewParameters = reviewParameters ?: return false
        val weblabManager = reviewParameters.weblabManager
        val selfReviewDraftsWeblab =
            weblabManager.getWeblab("GOODREADS_1A_REVIEW_DRAFTS_1026813") ?: return false
        val treatmentResult = selfReviewDraftsWeblab.treatmentAndTriggerResult ?: return false
        if ("T1" != treatmentResult.treatment) {
            return false
        }

        // ensure that the user have no current review
        val currentReview = userReview?.reviewText?.text
        return currentReview.isNullOrBlank()
    }

    @VisibleForTesting
    suspend fun processFetchReviewBatchResponse(
        batchResponse: ServiceResponse, reviewParameters: ReviewParameters,
    ) {
        // A null data map returns without publishing, so the review state stays as it was.
        val responses = batchResponse.data ?: return
        // The as? casts turn a missing or differently typed result into null, and only the first
        // review is used.
        val libraryBook = responses[reviewParameters.libraryBookRequest]?.result as? LibraryBook
        val userReviews = responses[reviewParameters.myReviewRequest]?.result as? UserReviewsImpl
        userReviews?.reviewCount
        val userReview = userReviews?.reviews?.firstOrNull()

        var reviewDraft: UserReviewDraft? = null
        if (shouldFetchReviewDraft(userReview)) {
            fetchReviewDraft { fetchedReviewDraft ->
                reviewDraft = fetchedReviewDraft
                setReviewFetchResult(libraryBook, userReview, fetchedReviewDraft)

                // no draft stored remotely: cancel the job so the review can be fetched
                // again later, e.g., switch to different tab and back again
                if (reviewDraftUriInRAS == null) {
                    fetchSelfReviewJob?.cancel()
                }
            }
        } else {
            // Without the treatment, or when review text exists, the result is published with a
            // null draft.
            setReviewFetchResult(libraryBook, userReview, reviewDraft)
        }
    }

    /**
     * Reads the local draft first, then asks the remote store. The callback prefers a merge of
     * both, then remote alone, then local alone, then an empty draft. Without reviewParameters it
     * returns an empty draft at once.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    suspend fun fetchReviewDraft(onSuccess: (UserReviewDraft) -> Unit) {
        val emptyReviewDraft = UserReviewDraft()
        val reviewParameters = reviewParameters ?: return onSuccess.invoke(emptyReviewDraft)
        val goodreadsUserUri = reviewParameters.goodreadsUserUri
        val bookUri = reviewParameters.bookUri
        val reviewDraftFromDB = reviewRepository.getReviewDraftByBookAndUserFromDb(
            goodreadsUserUri, bookUri
        )
        reviewRepository.getReviewDraftByBookAndUserFromRas(
            bookUri, goodreadsUserUri, reviewParameters.taskService
        ) { reviewDraftFromRAS ->
            reviewDraftUriInRAS = reviewDraftFromRAS?.draftUri

            // Remote alone maps lastUpdated to modifiedTime and containsSpoilers to sensitive;
            // local alone also carries createdAt.
            val reviewDraftFromResponse: UserReviewDraft = if (reviewDraftFromDB != null && reviewDraftFromRAS != null) {
                reviewRepository.toReviewDraft(reviewDraftFromRAS, reviewDraftFromDB)
            } else if (reviewDraftFromRAS != null) {
                UserReviewDraft(
                    draftUri = reviewDraftFromRAS.draftUri, text = reviewDraftFromRAS.text?.toString(),
                    modifiedTime = reviewDraftFromRAS.lastUpdated, sensitive = reviewDraftFromRAS.containsSpoilers
                )
            } else if (reviewDraftFromDB != null) {
                UserReviewDraft(
                    draftUri = reviewDraftFromDB.reviewDraftUri, text = reviewDraftFromDB.reviewDraftText, createdTime = reviewDraftFromDB.createdAt,
                    modifiedTime = reviewDraftFromDB.updatedAt, sensitive = reviewDraftFromDB.hasSpoiler
                )
            } else {
                emptyReviewDraft
            }

            onSuccess.invoke(reviewDraftFromResponse)
        }
    }

    /**
     * Publishes Success first and then starts the social-stats feed request, so every published
     * review result triggers a new stats request.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun setReviewFetchResult(
        libraryBook: LibraryBook?, userReview: UserReview?, reviewDraft: UserReviewDraft?,
    ) {
        val reviewParameters = reviewParameters ?: return
        _selfReviewUiState.value = SelfReviewUiState.Success(libraryBook, userReview, reviewDraft)
        fetchSelfReviewSocialStats(
            reviewParameters.bookUri, reviewParameters.bookId,
            reviewParameters.goodreadsUserUri, reviewParameters.goodreadsUserId,
            reviewParameters.keyRefToken, reviewParameters.taskService,
            reviewParameters.sectionName, analyticsReporter
        ) { activityStateContainer: ActivityStateContainer? ->
            selfReviewActivityStateContainer.value = activityStateContainer
        }
    }

    /**
     * Deletes the remote draft first. Only in the repository's callback does it clear the stored
     * URI and delete the local copy. If that succeeds and the state is Success, it drops the draft
     * from the state and calls onSuccess on Main. With any other state, onSuccess is never called.
     */
    fun deleteReviewDraft(onSuccess: () -> Unit) {
        val reviewParameters = reviewParameters ?: return
        val bookUri = reviewParameters.bookUri
        val goodreadsUserUri = reviewParameters.goodreadsUserUri
        reviewRepository.deleteReviewDraft(
            reviewDraftUriInRAS, reviewParameters.taskService
        ) {
            reviewDraftUriInRAS = null
            // Runs on the constructor's dispatcher, IO by default.
            viewModelScope.launch(coroutineDispatcher) {
                val deleteDraftResult = reviewRepository.deleteReviewDraftByBookAndUser(
                    bookUri, goodreadsUserUri
                )
                if (deleteDraftResult.isSuccess) {
                    val selfReviewUiStateValue = _selfReviewUiState.value
                    if (selfReviewUiStateValue is SelfReviewUiState.Success) {
                        _selfReviewUiState.value = selfReviewUiStateValue.copy(userReviewDraft = null)
                        withContext(Dispatchers.Main) { onSuccess.invoke() }
                    }
                }
            }
        }
    }

    /**
     * Inputs of the latest fetchReview; its request objects also serve as keys into the batch
     * response map.
     */
    data class ReviewParameters(
        val bookId: String,
        val bookUri: String,
        val goodreadsUserId: String?,
        val goodreadsUserUri: String?,
        val keyRefToken: String,
        val sectionName: String,
        val taskService: TaskService,
        val libraryBookRequest: GetLibraryBookRequest,
        val myReviewRequest: PostReviewsByUserBookPairs,
        val weblabManager: WeblabManager,
    )

    /**
     * hideReviews counts the review section as failed, so with reviews hidden only the history
     * state decides; both sections must fail for true.
     */
    @VisibleForTesting
    fun allSectionsFailing(): Boolean {
        val isSelfReviewFailing = selfReviewUiState.value is SelfReviewUiState.Error
                || hideReviews
        val isMyHistoryFailing = myHistoryUiState.value is MyHistoryUiState.Error
        return isSelfReviewFailing && isMyHistoryFailing
    }

    /**
     * With hideReviews set, a Loading review state never counts as loading; the result is true if
     * either section counts.
     */
    @VisibleForTesting
    fun anySectionStillLoading(): Boolean {
        val isSelfReviewStillLoading =
            selfReviewUiState.value is SelfReviewUiState.Loading && !hideReviews
        val isMyHistoryStillLoading = myHistoryUiState.value is MyHistoryUiState.Loading
        return isSelfReviewStillLoading || isMyHistoryStillLoading
    }

    /**
     * None of these lateinit fields is assigned in this class; reading one before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bookId: String
    lateinit var bookUri: String
    lateinit var workUri: String
    var bookIced = false
    var hideReviews = false
    lateinit var thumbnailUri: String
    lateinit var bookTitle: String
    lateinit var authors: ArrayList<LString>
    lateinit var keyRefToken: String
}
