package com.selvivo.kindle.ui.socialshare.readingchallenge

/** Reads the reader's current-year reading-challenge progress, or null when unavailable. */
interface ReadingChallengeCountsFetcher {
    /**
     * Null means no progress. Other failures may be thrown instead.
     */
    suspend fun fetchCounts(): ReadingChallengeShareProgress?
}
