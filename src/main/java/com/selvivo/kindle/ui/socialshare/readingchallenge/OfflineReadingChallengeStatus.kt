package com.selvivo.kindle.ui.socialshare.readingchallenge

import com.amazon.kindle.grok.UserChallenge

/**
 * Offline-resilience decorator for [ReadingChallengeStatusProvider].
 *
 * Delegates to [host] and adds one thing: a last-known [LastKnownReadingChallenge] memory. While
 * online, the host's status and year are remembered; while offline, the remembered status is
 * surfaced when the host has none.
 */
class OfflineReadingChallengeStatus(
    private val host: ReadingChallengeStatusProvider,
    private val memory: LastKnownReadingChallenge,
    private val isOnline: () -> Boolean,
) : ReadingChallengeStatusProvider {

    override val currentUserChallenge: UserChallenge?
        get() {
            val fromHost = host.currentUserChallenge
            return if (isOnline()) {
                // Online, even a null host status overwrites memory and clears any remembered
                // status.
                remember(fromHost)
                fromHost
            } else {
                // Offline: prefer the host's status, else the last-known one (null if none was seen).
                fromHost ?: memory.userChallenge
            }
        }

    override val currentChallengeYear: Long
        get() = when {
            // Memory is updated only by the currentUserChallenge getter, never here.
            isOnline() -> host.currentChallengeYear
            // Host has a status while offline → use its year.
            host.currentUserChallenge != null -> host.currentChallengeYear
            // Host has none → restore the last-known year, or the host's year when none was stored.
            else -> memory.year ?: host.currentChallengeYear
        }

    override fun refreshReadingChallenge() {
        host.refreshReadingChallenge()
    }

    private fun remember(hostChallenge: UserChallenge?) {
        memory.userChallenge = hostChallenge
        // The year is stored only alongside a non-null status, so the offline year matches the
        // remembered status.
        memory.year = if (hostChallenge != null) host.currentChallengeYear else null
    }
}
