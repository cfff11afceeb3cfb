package com.selvivo.kindle.ui.socialshare.readingchallenge

import com.selvivo.kindle.apollo.SiriusApolloClient

import com.selvivo.kindle.application.CurrentProfileProvider

import com.amazon.security.DataClassification

import com.selvivo.kindle.analytics.AnalyticsReporter

import repository.ReadingChallengeShareRepository

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import logging.Logger

import java.io.IOException
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.concurrent.CancellationException

/**
 * The fetcher which wires the parts together. The Grok count supplies the numbers; GraphQL `user`
 * supplies the share URL only when a profile URI is available. A linkless or unreachable GraphQL
 * response leaves Grok's link in place. The two run concurrently, and
 * a missing progress still wins without waiting on GraphQL.
 */
class ReadingChallengeShareFetcher(
    private val counts: ReadingChallengeCountsFetcher,
    private val repository: ReadingChallengeShareRepository,
    private val profileUri: () -> String?,
    private val calendar: () -> Calendar = { GregorianCalendar() },
) : ReadingChallengeProgressFetcher, ReadingChallengeShareLinkFetcher {

    /** The production composition: Grok counts, with the share link read through the repository. */
    constructor(
        counts: GrokReadingChallengeCountsFetcher,
        client: SiriusApolloClient,
        reporter: AnalyticsReporter,
        profileProvider: CurrentProfileProvider,
    ) : this(
        counts = counts,
        repository = ReadingChallengeShareRepository(client, reporter),
        profileUri = { profileProvider.profileUriStr },
    )

    /** The progress and the share URL, fetched in parallel. */
    override suspend fun fetchAnnualProgress(): ReadingChallengeShareProgress? = coroutineScope {
        // Started first so the GraphQL call overlaps the count fetch.
        val linkDeferred = async { linkOrNull() }
        val progress = counts.fetchCounts()
        if (progress == null) {
            // Without progress there is nothing to attach a link to, so the pending link call is
            // dropped rather than awaited.
            linkDeferred.cancel()
            return@coroutineScope null
        }
        // Only cancellation can surface here, because linkOrNull turns every other failure into
        // null.
        val linkOrNull = linkDeferred.await()
        // Arguments are positional and follow the progress class's parameter order. The last one
        // is true only when GraphQL supplied the link.
        progress.copy(
            progress.numerator,
            progress.denominator,
            linkOrNull ?: progress.link,
            linkOrNull != null,
        )
    }

    /** The share link; null when there is no profile URI, and throws when the query returns no user. */
    override suspend fun fetchShareLink(): String? {
        // With no profile URI no query is sent.
        val userPath = profileUri() ?: return null
        // The year is read when the call is made, not when the object is built.
        val year = calendar().get(Calendar.YEAR).toString()
        val user = repository.fetchUserShareData(userPath, year, USE_VIEWER)?.user
            ?: throw IOException("The user query returned no user")
        return shareUrl(user.shareUrlPath)
    }

    private suspend fun linkOrNull(): String? =
        try {
            fetchShareLink()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LOG.w(DataClassification.NONE, false, e, "Could not read the share link from GraphQL; using Grok's")
            null
        }

    companion object {
        private val LOG = Logger("GR.ReadingChallengeShareFetcher")
        private const val USE_VIEWER = "false"

        /** The web URL for the share path; null without a usable path. */
        internal fun shareUrl(path: String?): String? {
            // A null, empty or whitespace-only path gives null.
            val normalized = path?.trim()?.takeIf { it.isNotEmpty() } ?: return null
            return when {
                normalized.startsWith("https://") -> normalized
                normalized.startsWith("http://") -> "https://" + normalized.removePrefix("http://")
                normalized.startsWith("/") -> "https://www.bookshelf.example$normalized"
                else -> "https://www.bookshelf.example/$normalized"
            }
        }
    }
}
