package com.selvivo.kindle.ui.socialshare.readingchallenge

import com.selvivo.kindle.ui.socialshare.routing.SocialShareGate
import com.selvivo.kindle.ui.socialshare.routing.WebShareRoute
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * Routing seam that decides, from the current URL and challenge status, whether the
 * reading-challenge share action is offered or the challenge status is refreshed.
 */
class ReadingChallengeShareIngress(
    private val gate: SocialShareGate,
    private val detailsRoute: WebShareRoute = WebShareRoute(DETAILS_PATH),
    private val sectionRoute: WebShareRoute = WebShareRoute(SECTION_PATH),
    private val currentYear: () -> Int = { GregorianCalendar().get(Calendar.YEAR) },
) {
    /**
     * Offers the share action only on the current-year reading-challenge *details* page.
     * @param url The current URL. May be null.
     * @param status Current user challenge status. May be null.
     */
    fun shouldOfferShare(
        url: String?,
        status: ReadingChallengeStatusProvider?,
    ): Boolean = detailsRoute.matches(url) && hasCurrentChallenge(status) && gate.isEnabled()

    /** Refreshes status on section routes where the share action cannot be offered yet. */
    fun shouldRefreshStatus(
        url: String?,
        status: ReadingChallengeStatusProvider?,
    ): Boolean =
        sectionRoute.matches(url) && (!detailsRoute.matches(url) || !hasCurrentChallenge(status)) && gate.isEnabled()

    // False when status is null or has no challenge; a challenge whose year differs from
    // currentYear() also counts as absent.
    private fun hasCurrentChallenge(status: ReadingChallengeStatusProvider?): Boolean =
        status?.currentUserChallenge != null && status.currentChallengeYear == currentYear()

    companion object {
        // shouldRefreshStatus negates the details match and hasCurrentChallenge together, so it is
        // never true while shouldOfferShare is.
        const val DETAILS_PATH = "/readingchallenges/annual"
        const val SECTION_PATH = "/readingchallenges"
    }
}
