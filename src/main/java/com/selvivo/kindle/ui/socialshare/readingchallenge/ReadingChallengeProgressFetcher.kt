package com.selvivo.kindle.ui.socialshare.readingchallenge

/**
 * Resolves the reader's annual reading-challenge progress, or null when it is unavailable.
 */
interface ReadingChallengeProgressFetcher {
    /**
     * Null means no progress. Failures may be thrown instead.
     */
    suspend fun fetchAnnualProgress(): ReadingChallengeShareProgress?
}
