package com.selvivo.kindle.ui.socialshare.readingchallenge

import com.amazon.kindle.grok.UserChallenge

/**
 * Supplies the current reading challenge state and refreshes it on request.
 */
interface ReadingChallengeStatusProvider {
    val currentUserChallenge: UserChallenge?
    /**
     * Returns nothing, so any refreshed state must be read back through currentUserChallenge.
     */
    fun refreshReadingChallenge()
    val currentChallengeYear: Long
}
