/*
 * Contract for a suspending fetch of a share link, which may be null.
 */
package com.selvivo.kindle.ui.socialshare.readingchallenge

interface ReadingChallengeShareLinkFetcher {
    suspend fun fetchShareLink(): String?
}
