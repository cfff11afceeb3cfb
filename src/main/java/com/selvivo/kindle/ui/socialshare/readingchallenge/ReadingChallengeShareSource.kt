package com.selvivo.kindle.ui.socialshare.readingchallenge

import android.content.Context

import com.amazon.kindle.grok.UserChallenge
import com.amazon.security.DataClassification
import com.selvivo.R
import com.selvivo.kindle.ui.socialshare.SocialShareContent
import com.selvivo.kindle.ui.socialshare.SocialShareSource
import com.selvivo.kindle.ui.socialshare.card.SocialShareCard

import java.util.Calendar
import java.util.GregorianCalendar
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

import logging.Logger

/**
 * The Reading Challenge share: the plain-text share request plus, when the year has a card
 * palette, the progress card.
 *
 * A failing fetch never kills sharing: the share falls back to the snapshot handed in as
 * [fallback].
 *
 * @param message which moment this share represents — see [ReadingChallengeShareMessage].
 * @param colors the per-year card palette; a year without one shares without a card.
 * @param linkMetrics notified of the resolved [ReadingChallengeShareLinkType].
 */
class ReadingChallengeShareSource(
    private val context: Context,
    private val fallback: ReadingChallengeShareProgress,
    private val year: Long,
    // Fetches the current numbers when present.
    private val fetcher: ReadingChallengeProgressFetcher?,
    // Fetches a share link; only used when [fetcher] is null.
    private val linkFetcher: ReadingChallengeShareLinkFetcher?,
    private val colors: ReadingChallengeCardColorsProvider,
    private val renderer: ReadingChallengeShareCardRenderer,
    private val message: ReadingChallengeShareMessage = ReadingChallengeShareMessage.PROGRESS,
    private val linkMetrics: ReadingChallengeShareLinkMetrics = ReadingChallengeShareLinkMetrics {},
    private val calendar: () -> Calendar = { GregorianCalendar() },
) : SocialShareSource {

    override suspend fun load(): SocialShareContent {
        // Live numbers when a fetcher is present; null when there is none or the fetch yielded
        // nothing, in which case the snapshot handed in at construction is used.
        val fetched = fetcher
            ?.let { fetchOrNull("the reading challenge") { it.fetchAnnualProgress() } }
        // Order matters. A fetcher that yields nothing never falls through to the link request,
        // because the else branch runs only when there is no fetcher.
        val progress = when {
            fetched != null ->
                fetched.copy(link = fetched.link ?: fallback.link)
            fetcher != null ->
                // A fetcher was supplied but returned nothing: share the snapshot as is.
                fallback
            else -> {
                // No fetcher: request a share link best-effort, falling back to the snapshot's link.
                val shareLink = linkFetcher?.let { fetchOrNull("the share link") { it.fetchShareLink() } }
                // linkShared is true only when a fresh link arrived. A snapshot link alone leaves
                // it false.
                fallback.copy(link = shareLink ?: fallback.link, isFriendChallengeLink = shareLink != null)
            }
        }

        // Classify which channel the final URL came from for the link metrics.
        val linkType = when {
            // The live fetch gave no link, so the snapshot's link was used.
            fetcher != null && fetched?.link == null && progress.link != null -> ReadingChallengeShareLinkType.FALLBACK
            else -> progress.linkType
        }
        // Reported on every load, including loads that end up with no card.
        linkMetrics.report(linkType)

        val colorsForYear = colors.colorsFor(year)
        var socialShareCard: SocialShareCard<*>? = null

        // Without a palette the card stays null and only the text request is shared.
        if (colorsForYear != null) {
            // A fresh calendar is taken on each load rather than once at construction.
            val data = ReadingChallengeShareData.from(progress, year, colorsForYear, calendar())
            socialShareCard = SocialShareCard(
                data,
                renderer,
                description(data)
            )
        }
        val socialShareRequest = readingChallengeShareRequest(context, progress, year, message)

        return SocialShareContent(socialShareRequest, socialShareCard)
    }

    private fun description(data: ReadingChallengeShareData) = context.getString(
        R.string.reading_challenge_share_card_description,
        data.year.toString(),
        data.numerator.toString(),
        data.denominator.toString(),
    )

    // Runs the fetch under a timeout; any failure other than cancellation is logged and yields null.
    private suspend fun <T> fetchOrNull(what: String, fetch: suspend () -> T): T? =
        try {
            // A timeout makes withTimeoutOrNull return null rather than throw, so a slow fetch is
            // treated like one that yielded nothing.
            withTimeoutOrNull(FETCH_TIMEOUT_MS) { fetch() }
        } catch (e: CancellationException) {
            // Rethrown so cancelling the caller's coroutine still propagates; the Exception branch
            // below would otherwise swallow it.
            throw e
        } catch (e: Exception) {
            LOG.warn(
                DataClassification.NONE,
                false,
                e,
                "Could not fetch %s; sharing without it",
                what
            )
            // A failed fetch ends the same way as a timed-out one: the caller falls back to the
            // snapshot.
            null
        }

    class Factory(
        context: Context,
        private val colors: ReadingChallengeCardColorsProvider,
        private val liveFetcher: ReadingChallengeProgressFetcher,
        private val linkFetcher: ReadingChallengeShareLinkFetcher,
        private val linkMetrics: CloudWatchReadingChallengeShareLinkMetrics,
    ) {

        /**
         * The application context is held so the factory and its sources never keep a short-lived
         * context such as an Activity alive.
         */
        private val appContext = context.applicationContext

        /**
         * Built once on first use and shared by every source this factory creates.
         */
        private val renderer by lazy { ReadingChallengeShareCardRenderer(appContext) }

        /** Share that fetches the current numbers with [fetcher]. */
        fun create(fallback: UserChallenge, year: Long, fetcher: ReadingChallengeProgressFetcher = liveFetcher) = ReadingChallengeShareSource(
            appContext,
            ReadingChallengeShareProgress.from(fallback),
            year,
            fetcher = fetcher,
            // The link comes from the fetched progress or the snapshot.
            linkFetcher = null,
            colors = colors,
            renderer = renderer,
            linkMetrics = linkMetrics,
        )

        /**
         * Completed share: there is no progress fetch, so a new link is requested from
         * linkFetcher.
         */
        fun createWithoutFetch(userChallenge: UserChallenge, year: Long) = ReadingChallengeShareSource(
            appContext,
            ReadingChallengeShareProgress.from(userChallenge),
            year,
            fetcher = null,
            linkFetcher = linkFetcher,
            colors = colors,
            renderer = renderer,
            message = ReadingChallengeShareMessage.COMPLETED,
            linkMetrics = linkMetrics,
        )

        /** Builds a prefetcher around the live fetcher, running in [scope]. */
        fun prefetcher(scope: CoroutineScope) =
            ReadingChallengeProgressPrefetcher(liveFetcher, scope)
    }

    companion object {

        // Ceiling on each fetch before sharing goes on without it.
        const val FETCH_TIMEOUT_MS = 5_000L

        private val LOG = Logger("GR.ReadingChallengeShareSource")
    }
}
