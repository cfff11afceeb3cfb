package com.selvivo.kindle.ui.socialshare.readingchallenge

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

/**
 * Prefetches the reader's annual progress so later reads can reuse the in-flight or finished fetch.
 *
 * The fire-and-forget call is [prefetch]. Without a prefetch, the fetch is started lazily on first
 * demand, and its result is reused by later reads; a fetch that fails is dropped.
 */
class ReadingChallengeProgressPrefetcher(
    private val fetcher: ReadingChallengeProgressFetcher,
    private val scope: CoroutineScope,
) : ReadingChallengeProgressFetcher {

    /**
     * Holds the shared fetch. Null means none has been started or the last awaited one failed.
     */
    private val latest = AtomicReference<Deferred<ReadingChallengeShareProgress?>?>(null)

    override suspend fun fetchAnnualProgress(): ReadingChallengeShareProgress? {
        // A stored task is reused even after it has completed, so a successful result is served to
        // every later read.
        val task = latest.get() ?: claim()
        return try {
            // Awaiting a LAZY task starts it, so the first reader triggers the fetch.
            task.await()
        } catch (e: CancellationException) {
            throw e // don't swallow cancellation
        } catch (e: Exception) {
            // Clears only the task we awaited, so the next read starts a fresh fetch.
            latest.compareAndSet(task, null)
            throw e
        }
    }

    /** Fire-and-forget: start the fetch and stash the task. */
    fun prefetch() {
        // Replaces any stored task, so later reads await this newer fetch.
        latest.set(start(CoroutineStart.DEFAULT))
    }

    /**
     * Publishes one fresh lazy task as the in-flight fetch (unless a concurrent caller/prefetch
     * claimed first, in which case returns theirs). A later caller reuses it, and a fetch that
     * throws is evicted by its awaiter.
     */
    private fun claim(): Deferred<ReadingChallengeShareProgress?> {
        // Lazy, so a candidate that loses the race never runs the fetch.
        val candidate = start(CoroutineStart.LAZY)
        while (true) {
            if (latest.compareAndSet(null, candidate)) return candidate
            val observed = latest.get()
            // A null here means the slot was cleared between the CAS and the read, so the loop
            // retries.
            if (observed != null) {
                candidate.cancel() // never started
                return observed
            }
        }
    }

    private fun start(mode: CoroutineStart): Deferred<ReadingChallengeShareProgress?> =
        scope.async(start = mode) { fetcher.fetchAnnualProgress() }
}
