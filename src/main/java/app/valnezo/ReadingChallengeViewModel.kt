/*
 * Loads a reading challenge and its owner's profile through TaskService requests on the injected
 * dispatcher, and publishes the outcome as a ReadingChallengeState on state. loadAnnualChallenge
 * first looks up the current annual challenges and takes the first one, while
 * loadChallengeByIdOrYear takes an id or year directly. Both end in loadChallenge, which fetches
 * the profile, then the challenge, and posts success with a progress percentage. Failures post
 * NoReadingChallengeState or ReadingChallengeNotActiveState. userChallengeErrorPosted lets the
 * error callback in fetchUserChallenge and loadChallenge avoid posting twice.
 */
package app.valnezo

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
import com.selvivo.kindle.platform.TaskService
import com.selvivo.kindle.platform.executeRequest
import grok.tasks.ResponseException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class ReadingChallengeViewModel(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val sectionName: String,
) : ViewModel() {
    /**
     * Written only with postValue, because loads run on coroutineDispatcher rather than the main
     * thread; if several values are posted before the main thread runs, observers see only the
     * last.
     */
    private val _state = MutableLiveData<ReadingChallengeState>()
    val state: LiveData<ReadingChallengeState> = _state

    /**
     * Set by the error callback in fetchUserChallenge, which may run on another thread, and read
     * by loadChallenge after the fetch returns. It is one flag for the whole instance, reset at
     * the start of each loadChallenge.
     */
    @Volatile
    private var userChallengeErrorPosted = false

    fun loadAnnualChallenge(
        userProfileId: String?,
        taskService: TaskService,
        cacheChallengeBooks: Boolean = false,
    ) {
        // Without a profile id there is nothing to look up, so the view is marked not active
        // without starting a coroutine.
        if (userProfileId == null) {
            _state.postValue(ReadingChallengeNotActiveState)
            return
        }
        viewModelScope.launch(coroutineDispatcher) {
            try {
                val challIdsResponse = fetchUserChallenges(userProfileId, taskService)
                    ?: run {
                        _state.postValue(NoReadingChallengeState)
                        return@launch
                    }

                // Only the first entry of the current_annual list is used; its URI is turned into
                // a year, which is kept as a fallback for when that entry has no id.
                val defaultChallengeYear = GrokResourceUtils.toGrokResourceYear(challIdsResponse.getChallengeUri(0))
                val mostRecentChallengeId = challIdsResponse.getChallengeId(0)
                // The id wins when present; otherwise the year string is what
                // GetUserChallengeRequest receives as the challenge id or year.
                loadChallenge(mostRecentChallengeId ?: defaultChallengeYear, userProfileId, taskService, cacheChallengeBooks)
            } catch (e: Exception) {
                _state.postValue(ReadingChallengeNotActiveState)
            }
        }
    }

    fun loadChallengeByIdOrYear(
        readingChallengeIdOrYear: String,
        userProfileId: String?,
        taskService: TaskService,
        cacheChallengeBooks: Boolean = false,
    ) {
        // Unlike loadAnnualChallenge, a null userProfileId is not checked before launching;
        // loadChallenge handles it inside the coroutine.
        viewModelScope.launch(coroutineDispatcher) {
            try {
                loadChallenge(readingChallengeIdOrYear, userProfileId, taskService, cacheChallengeBooks)
            } catch (e: Exception) {
                _state.postValue(ReadingChallengeNotActiveState)
            }
        }
    }

    private suspend fun loadChallenge(
        challengeIdOrYearToFetch: String,
        userProfileId: String?,
        tasks: TaskService,
        cacheChallengeBooks: Boolean,
    ) {
        if (userProfileId == null) {
            _state.postValue(ReadingChallengeNotActiveState)
            return
        }
        // The profile is fetched before the challenge, so a missing profile ends the load with
        // NoReadingChallengeState and no challenge request is made.
        val profile = fetchProfile(userProfileId, tasks)
            ?: run {
                _state.postValue(NoReadingChallengeState)
                return
            }

        // When a refresh is asked for, the cached challenge-books entry is dropped for this
        // challenge and profile, keyed by a GetChallengeBooksRequest of the same shape; the
        // challenge request below also bypasses the cache.
        if (cacheChallengeBooks) {
            GrokCacheManager.invalidate(
                GrokResourceUtils.getCacheKey(
                    GetChallengeBooksRequest(challengeIdOrYearToFetch, "goodreads", userProfileId)
                )
            )
        }

        // A null result can also follow a state already posted by the error handler in
        // fetchUserChallenge, in which case no further state is posted.
        userChallengeErrorPosted = false
        val userChallenge = fetchUserChallenge(challengeIdOrYearToFetch, userProfileId, tasks, cacheChallengeBooks)
            ?: run {
                if (!userChallengeErrorPosted) {
                    _state.postValue(NoReadingChallengeState)
                }
                return
            }
        // Integer percentage that truncates: 7 read of a goal of 20 gives 700 / 20 = 35, and 2 of
        // 3 gives 66. Reading past the goal gives more than 100, since nothing clamps it. A zero
        // denominator throws ArithmeticException, which the caller's catch turns into
        // ReadingChallengeNotActiveState.
        val progressPercent = (
            userChallenge.getNumerator() * 100 / userChallenge.getDenominator()
        )
        _state.postValue(ReadingChallengeFetchSuccess(progressPercent, userChallenge, profile))
    }

    /**
     * Asks only for challenges matching the current_annual filter and returns executeRequest's
     * result unchanged; loadAnnualChallenge treats a null result as no challenge.
     */
    suspend fun fetchUserChallenges(userProfileId: String?, tasks: TaskService): UserChallenges? {
        val request = GetUserChallengesRequest("goodreads", userProfileId)
        request.setFilter("current_annual")
        return tasks.executeRequest(request)
    }

    suspend fun fetchUserChallenge(
        readingChallengeIdOrYear: String?,
        userProfileId: String?,
        tasks: TaskService,
        cacheChallengeBooks: Boolean,
    ): UserChallenge? {
        val request = GetUserChallengeRequest(
            readingChallengeIdOrYear,
            "goodreads",
            userProfileId
        )
        // With cacheChallengeBooks true this request skips the cache, matching the invalidation
        // done in loadChallenge.
        request.setBypassCache(cacheChallengeBooks)
        return tasks.executeRequest(request) { exception, _ ->
            val responseException = exception as? ResponseException
            // Set before posting, so that loadChallenge, on seeing a null result, knows a state
            // was already posted and posts nothing more.
            userChallengeErrorPosted = true
            // A 404 response means the user has no such challenge. Any other error, including one
            // that is not a ResponseException, is reported as not active through postFailure.
            if (responseException != null && responseException.getResponse()?.statusCode == 404) {
                _state.postValue(NoReadingChallengeState)
            } else {
                postFailure()
            }
        }
    }

    suspend fun fetchProfile(userProfileId: String?, tasks: TaskService): Profile? {
        if (userProfileId == null) {
            return null
        }
        val profileRequest = GetProfileRequest("goodreads", userProfileId)
        // The section name given at construction is attached to every profile request.
        profileRequest.setSectionName(sectionName)
        return tasks.executeRequest(profileRequest)
    }

    /**
     * Posts ReadingChallengeNotActiveState; fetchUserChallenge uses it for every error other than
     * a 404 ResponseException.
     */
    fun postFailure() {
        _state.postValue(ReadingChallengeNotActiveState)
    }
}
