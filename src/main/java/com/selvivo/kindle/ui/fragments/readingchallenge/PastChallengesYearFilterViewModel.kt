package com.selvivo.kindle.ui.fragments.readingchallenge

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.kindle.grok.AnnualChallenges
import com.amazon.kindle.grok.GrokResourceUtils
import com.amazon.kindle.grok.UserChallenge
import com.amazon.kindle.restricted.webservices.grok.GetAnnualChallengesRequest
import com.amazon.kindle.restricted.webservices.grok.GetUserChallengeRequest
import com.selvivo.kindle.analytics.AnalyticsPage
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.platform.TaskRunner
import com.selvivo.kindle.platform.TaskService
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * View model for [PastChallengesYearFilterFragment]
 */
@StabilityInferred(parameters = 0)
class PastChallengesYearFilterViewModel(
    private val analyticsReporter: AnalyticsReporter
) : ViewModel() {
    /**
     * Pages are cached by their starting year, so asking again for a loaded page makes no network
     * calls.
     */
    private val yearToPastReadingChallengesMap = mutableMapOf<Int, List<PastReadingChallenge>>()

    val pastReadingChallenges by lazy { MutableLiveData<List<PastReadingChallenge>>() }

    /**
     * Stores the year from which the next page of past challenges is loaded.
     */
    val pageLoadToken by lazy { MutableLiveData<Int>() }

    /**
     * Set when a page of past challenges fails to load.
     */
    val pageLoadError by lazy { MutableLiveData<Exception>() }

    /**
     * Fetches the past reading challenges of the page that starts at [currentLatestYear]
     */
    fun fetchPastReadingChallenges(taskService: TaskService, profileId: String, currentLatestYear: Int) {
        // A cache hit updates only the list. pageLoadToken is left alone because it already points
        // past this page.
        if (yearToPastReadingChallengesMap.containsKey(currentLatestYear)) {
            pastReadingChallenges.value = yearToPastReadingChallengesMap[currentLatestYear]
            return
        }

        viewModelScope.launch {
            try {
                // For 2024 this gives max(2014, 2011) = 2014, so 11 years are fetched inclusive.
                // The next page starts at 2013 and stops at 2011.
                val earliestYear = getEarliestYear(currentLatestYear = currentLatestYear)

                val challengeUriToYearMap = fetchPastReadingChallenges(
                    taskService = taskService,
                    latestYear = currentLatestYear,
                    earliestYear = earliestYear
                )

                val challengeUriToResource = fetchChallenges(
                    taskService = taskService,
                    challengeUris = challengeUriToYearMap.keys.toList(),
                    profileId = profileId
                )

                // Combine data
                val challenges = challengeUriToResource.map {
                    // getValue cannot miss here, since every URI requested came from
                    // challengeUriToYearMap's keys.
                    PastReadingChallenge(
                        year = challengeUriToYearMap.getValue(it.key),
                        uri = it.key,
                        userChallenge = it.value
                    )
                }.sortedBy { it.year }.reversed()

                // The cache is written only on success, so a failed page is fetched again on the
                // next call.
                yearToPastReadingChallengesMap[currentLatestYear] = challenges
                pastReadingChallenges.value = challenges

                // Update page load token
                pageLoadToken.value = earliestYear - 1
            } catch (e: Exception) {
                // On failure the list and token are left unchanged; the error is reported and
                // posted, so it reaches the section after the batch has marked its page loaded.
                e.printStackTrace()
                analyticsReporter.reportError(
                    e,
                    "Error while fetching past reading challenges",
                    AnalyticsPage.READING_CHALLENGE_LIST.pageName
                )
                pageLoadError.postValue(e)
            }
        }
    }

    /**
     * Fetches the annual challenge URI of each year from [latestYear] down to [earliestYear], mapped to its year
     */
    private suspend fun fetchPastReadingChallenges(
        taskService: TaskService,
        latestYear: Int,
        earliestYear: Int = EARLIEST_READING_CHALLENGE_YEAR
    ): Map<String, Int> {
        // The range is inclusive on both ends and empty when latestYear is below earliestYear.
        val years = latestYear downTo earliestYear

        return TaskRunner.execute(
            taskService,
            years.map { GetAnnualChallengesRequest(it.toString()) }
        ).data?.map {
            // Each response is keyed by its request, which is the only place the year is carried.
            val request = it.key as GetAnnualChallengesRequest
            val annualChallengeResource = it.value.resource as AnnualChallenges
            // first() throws when a year has no challenge results, which aborts the whole page
            // through the caller's catch.
            val challengeResourceUri = GrokResourceUtils.getResourceUri(annualChallengeResource.challengeResults.first().getUri())
            Pair(challengeResourceUri, request.year.toInt())
        }?.toMap() ?: emptyMap()
    }

    private suspend fun fetchChallenges(
        taskService: TaskService,
        challengeUris: List<String>,
        profileId: String
    ): Map<String, UserChallenge> {
        return TaskRunner.execute(
            taskService,
            challengeUris.map { GetUserChallengeRequest(it, "goodreads", profileId) }
        ).data?.mapNotNull {
            // Responses that are not a UserChallenge are dropped instead of failing the page.
            val readingChallenge = it.value.resource as? UserChallenge ?: return@mapNotNull null
            Pair((it.key as GetUserChallengeRequest).challengeUri, readingChallenge)  // key is the request made to fetch the challenge
        }?.toMap() ?: mutableMapOf()
    }
    
    /**
     * Determines the earliest year to fetch past reading challenges from based on the [currentLatestYear]
     */
    fun getEarliestYear(currentLatestYear: Int) = max(
        a = currentLatestYear - PAGE_SIZE,     // going back 10 years
        b = EARLIEST_READING_CHALLENGE_YEAR
    )

    companion object {

        private const val PAGE_SIZE = 10

        /**
         * Earliest year for which past reading challenges are fetched
         */
        const val EARLIEST_READING_CHALLENGE_YEAR = 2011
    }
}
