package com.selvivo.kindle.ui.socialshare.readingchallenge

import com.selvivo.kca.KcaService as BaseKcaService
import com.selvivo.kca.KcaException

import com.selvivo.kindle.application.CurrentProfileProvider

import com.amazon.kindle.restricted.webservices.grok.GetUserChallengeRequest
import com.amazon.kindle.restricted.webservices.grok.GetUserChallengesRequest
import com.selvivo.kindle.platform.KcaRequests
import com.selvivo.kindle.requests.UserChallengeIds

/**
 * Reads the reader's current-year reading-challenge progress: fetches the current-annual challenge
 * list, then that challenge's detail.
 *
 * Returns `null` when there is no profile, no current annual challenge, or the challenge detail is
 * not found.
 */
class GrokReadingChallengeCountsFetcher(
    private val kcaService: BaseKcaService,
    private val profileId: () -> String?,
) : ReadingChallengeCountsFetcher {

    /** Resolves the [profileId] from the given [CurrentProfileProvider]. */
    constructor(kcaService: BaseKcaService, profileProvider: CurrentProfileProvider) :
        this(kcaService, { profileProvider.currentProfileId })

    override suspend fun fetchCounts(): ReadingChallengeShareProgress? {
        // With no profile, returns before any request is sent.
        val profile = profileId() ?: return null

        val listRequest = GetUserChallengesRequest(
            "goodreads",
            profile,
        ).apply { setChallengeType("current_annual") }
        // The detail request needs the id from this list response, so the two calls run one after
        // the other.
        val userChallenges = KcaRequests.send(kcaService, listRequest)
        // No current annual challenge → no progress data to report.
        val challengeId = UserChallengeIds.idOf(userChallenges) ?: return null

        val detailRequest = GetUserChallengeRequest(challengeId, "goodreads", profile).apply {
            setAllowCors(true)
        }
        // An unknown/404 challenge just means "no data", not a fatal error.
        val challenge = try {
            // Only a 404 from the detail request is turned into null. Other KcaExceptions, and any
            // error from the list request, reach the caller.
            KcaRequests.send(kcaService, detailRequest)
        } catch (e: KcaException) {
            if (e.getHttpStatusCode() == HTTP_NOT_FOUND) return null else throw e
        }
        // A null detail response also yields null.
        return challenge?.let(ReadingChallengeShareProgress::from)
    }

    private companion object {
        const val HTTP_NOT_FOUND = 404
    }
}
