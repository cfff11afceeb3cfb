/*
 * Loads a user's reading challenge progress and reports the outcome through one LiveData as
 * success, empty or error. Callers either pass a challenge id or let the first overload look up
 * the current annual challenge. Both paths launch on the injected dispatcher in viewModelScope and
 * meet in fetchReadingChallengeInternal, which fetches the profile, can clear cached
 * challenge-book entries, fetches the user challenge and computes percent progress. A missing
 * result ends the flow with Empty, and an exception caught by the launching overload posts Error.
 */
package com.selvivo.kindle.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.kindle.discovery.data.GrokCacheManager
import com.amazon.kindle.grok.GrokResourceUtils
import com.amazon.kindle.grok.Profile
import com.amazon.kindle.grok.UserChallenge
import com.amazon.kindle.grok.UserChallenges
import com.amazon.kindle.restricted.webservices.grok.GetChallengeBooksRequest
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest
import com.amazon.kindle.restricted.webservices.grok.GetUserChallengeRequest
import com.amazon.kindle.restricted.webservices.grok.GetUserChallengesRequest
import com.selvivo.kca.KcaVolleyException
import com.selvivo.kindle.platform.TaskService
import com.selvivo.kindle.platform.awaitRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * ViewModel responsible for fetching reading challenge data and
 * returning a value for success, empty, or error.
 */
class ReadingChallengeCardViewModel(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val sectionName: String
) : ViewModel() {

    /**
     * Written only through postValue, so the fetch coroutines can update it from whatever thread
     * the dispatcher uses. If several values are posted before the main thread runs, observers see
     * only the last one.
     */
    private val _readingChallengeFetchResultLiveData = MutableLiveData<ReadingChallengeFetchResult>()
    val readingChallengeFetchResultLiveData: LiveData<ReadingChallengeFetchResult>
        get() = _readingChallengeFetchResultLiveData

    /**
     * Also serves as the fallback in fetchUserChallengeData's exception handler for any failure
     * that is not a 404.
     */
    fun handleThrownException() {
        _readingChallengeFetchResultLiveData.postValue(ReadingChallengeFetchError)
    }

    /**
     * Fetch the reading challenge data associated with the given [profileId],
     * using the [taskService] to send a request.
     */
    fun fetchReadingChallengeData(
        profileId: String?,
        taskService: TaskService,
        shouldSkipCache: Boolean = false
    ) {
        // A null profile id is reported as Error at once, without launching a coroutine.
        if (profileId == null) {
            _readingChallengeFetchResultLiveData.postValue(ReadingChallengeFetchError)
        } else {
            viewModelScope.launch(coroutineDispatcher) {
                try {
                    // With no current annual challenge the result is Empty, and return@launch ends
                    // only this coroutine.
                    val annualChallenge = fetchAnnualUserChallengesData(profileId, taskService) ?: run {
                        _readingChallengeFetchResultLiveData.postValue(ReadingChallengeEmpty)
                        return@launch
                    }
                    // The challenge id comes from the first URI in the challenges object. If
                    // reading or parsing it throws, the catch below posts Error.
                    val challengeId = GrokResourceUtils.parseIdFromURI(annualChallenge.getURIAt(0))
                    fetchReadingChallengeInternal(challengeId, profileId, taskService, shouldSkipCache)
                } catch (e: Exception) {
                    _readingChallengeFetchResultLiveData.postValue(ReadingChallengeFetchError)
                }
            }
        }
    }

    /**
     * Fetch the reading challenge data associated with the given [profileId] and [challengeId],
     * using the [taskService] to send a request.
     */
    fun fetchReadingChallengeData(
        challengeId: String,
        profileId: String?,
        taskService: TaskService,
        shouldSkipCache: Boolean = false
    ) {
        // This overload does not check profileId itself; fetchReadingChallengeInternal posts Error
        // when it is null.
        viewModelScope.launch(coroutineDispatcher) {
            try {
                fetchReadingChallengeInternal(
                    challengeId = challengeId,
                    profileId = profileId,
                    taskService = taskService,
                    shouldSkipCache = shouldSkipCache
                )
            } catch (e: Exception) {
               _readingChallengeFetchResultLiveData.postValue(ReadingChallengeFetchError)
            }
        }
    }

    /**
     * The profile is fetched before the challenge, so a success always carries both. Any exception
     * thrown here goes to the calling overload's try/catch.
     */
    private suspend fun fetchReadingChallengeInternal(
        challengeId: String,
        profileId: String?,
        taskService: TaskService,
        shouldSkipCache: Boolean
    ) {
        if (profileId == null) {
            _readingChallengeFetchResultLiveData.postValue(ReadingChallengeFetchError)
            return
        }
        val userProfile = fetchUserProfile(profileId, taskService) ?: run {
            _readingChallengeFetchResultLiveData.postValue(ReadingChallengeEmpty)
            return
        }
        // On a forced refresh, it drops the cache keys built for a challenge-books request with
        // the same challenge and profile, so later requests for those keys miss the cache.
        if (shouldSkipCache) {
            GrokCacheManager.invalidateByKeys(
                GrokResourceUtils.getKeysToInvalidate(
                    GetChallengeBooksRequest(
                        challengeId,
                        "goodreads",
                        profileId
                    )
                )
            )
        }
        val userChallenge = fetchUserChallengeData(challengeId, profileId, taskService, shouldSkipCache) ?: run {
            _readingChallengeFetchResultLiveData.postValue(ReadingChallengeEmpty)
            return
        }
        // Integer math truncates: 12 of 50 gives 1200 / 50 = 24, and 7 of 30 gives 700 / 30 = 23.
        // A zero denominator throws ArithmeticException, which the calling overload turns into
        // Error.
        val percentProgress =
            userChallenge.numerator * 100 /
                    userChallenge.denominator
        _readingChallengeFetchResultLiveData.postValue(
            ReadingChallengeFetchSuccess(
                percentProgress = percentProgress,
                userChallenge = userChallenge,
                profile = userProfile
            )
        )
    }

    /**
     * Use a [taskService] to fetch a user Grok profile matching [profileId].
     */
    @VisibleForTesting
    suspend fun fetchUserProfile(profileId: String?, taskService: TaskService): Profile? {
        // Returns null for a null profileId without sending a request.
        return profileId?.let {
            val request = GetProfileRequest(
                "goodreads",
                profileId
            ).apply {
                // Tags the request with the section name given to this ViewModel.
                setSectionName(sectionName)
            }
            return@let taskService.awaitRequest(request)
        }
    }

    /**
     * Use a [taskService] and the given [profileId] to fetch the current annual
     * Grok UserChallenges object.
     */
    @VisibleForTesting
    suspend fun fetchAnnualUserChallengesData(
        profileId: String,
        taskService: TaskService
    ): UserChallenges? {
        val request = GetUserChallengesRequest(
            "goodreads",
            profileId
        ).apply {
            // Asks for the "current_annual" special challenge rather than one chosen by id.
            setSpecial("current_annual")
        }
        return taskService.awaitRequest(request)
    }

    /**
     * Use a [taskService] to fetch a user reading challenge progress
     * using a [challengeId] and [profileId].
     */
    @VisibleForTesting
    suspend fun fetchUserChallengeData(
        challengeId: String?,
        profileId: String,
        taskService: TaskService,
        skipCache: Boolean,
    ): UserChallenge? {
        val request = GetUserChallengeRequest(
            challengeId,
            "goodreads",
            profileId
        ).apply{
            // Passes the caller's skipCache flag to the request, so a refresh can bypass the
            // cached challenge.
            this.skipCache(skipCache)
        }
        // The handler posts Empty when the failure is an HTTP 404 and Error for any other failure.
        return taskService.awaitRequest(request,
            handleException = { throwable, _ ->
                if ((throwable as? KcaVolleyException)?.httpResponse?.statusCode == 404) {
                    // No user challenge data found
                    _readingChallengeFetchResultLiveData.postValue(ReadingChallengeEmpty)
                } else {
                    handleThrownException()
                }
            })
    }
}
