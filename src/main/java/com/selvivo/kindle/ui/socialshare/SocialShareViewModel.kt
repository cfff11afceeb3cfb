package com.selvivo.kindle.ui.socialshare

import android.os.SystemClock
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.amazon.security.DataClassification
import com.selvivo.R
import com.selvivo.kindle.ui.socialshare.card.ShareCardStager
import com.selvivo.kindle.ui.socialshare.card.SocialShareCardFrame
import com.selvivo.kindle.ui.socialshare.destination.InstalledShareApp
import com.selvivo.kindle.ui.socialshare.destination.ShareDestination
import com.selvivo.kindle.ui.socialshare.destination.ShareTargets
import com.selvivo.kindle.ui.socialshare.sheet.SocialShareSheetState
import javax.inject.Provider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.TimeoutCancellationException
import logging.Logger

/**
 * Drives the social share sheet and the share that follows from it.
 *
 * It owns two things:
 *
 * - the [SocialShareUiState] the sheet renders, and
 * - the [SocialShareEffect] commands — present a system sheet, launch an installed app, report a
 *   copied link, show an error — that the activity performs on its behalf.
 *
 * [share] prepares the card, lists the installed targets and shows the sheet; when no target is
 * installed it goes straight to the system chooser.
 *
 * @property io where the card is rendered and staged — the slow part, kept off the main thread.
 */
class SocialShareViewModel internal constructor(
    private val targets: ShareTargets,
    private val stager: ShareCardStager,
    private val clipboard: ClipboardWriter,
    private val pasteHint: PasteHint,
    private val metrics: SocialShareMetrics,
    private val health: SocialShareHealth,
    private val io: CoroutineDispatcher,
    /** Read only for the prepare-time metric. */
    private val clock: () -> Long = SystemClock::elapsedRealtime,
) : ViewModel() {

    private val _state = MutableStateFlow(SocialShareUiState())
    val state: StateFlow<SocialShareUiState> = _state.asStateFlow()

    /**
     * Effects are sent with trySend, which does not suspend. When the buffer is full the effect is
     * dropped and the result is ignored.
     */
    private val _effects = Channel<SocialShareEffect>(Channel.BUFFERED)

    /**
     * Commands are consumed by exactly one collector — the activity — which is what a channel
     * guarantees and a shared flow does not.
     */
    val effects: Flow<SocialShareEffect> = _effects.receiveAsFlow()

    // What the sheet is currently offering, and the prepared payload behind every destination it
    // offers. Dismissing the sheet clears the payload, so a late tap on a stale target ships nothing.
    private var apps: List<InstalledShareApp> = emptyList()
    private var prepared: PreparedSocialShare? = null

    // The job preparing the payload or staging a card. Kept so dismissing the sheet cancels it and a
    // second share is refused while it runs.
    private var preparing: Job? = null

    /**
     * Share [source] from [sheetTitle] into the in-house sheet.
     *
     * @return `false` when a share is already in flight and this tap was ignored.
     */
    fun share(
        sheetTitle: String,
        origin: SocialShareOrigin,
        source: SocialShareSource,
    ): Boolean {
        // The job check refuses a tap while a payload or crop is still being built, and the sheet
        // check refuses it while a sheet is showing, so taps never run two shares side by side.
        if (preparing?.isActive == true || _state.value.sheet != null) return false

        metrics.reportTap(origin)
        val started = clock()
        // The working state with no sheet; the Loading sheet is added on top of it later by
        // copy().
        _state.value = SocialShareUiState(true)

        preparing = viewModelScope.launch {
            // The loading sheet is only shown once preparing takes longer than GRACE_MS.
            val loader = launch {
                delay(GRACE_MS)
                _state.update { current ->
                    current.copy(sheet = SocialShareSheetState.Loading(sheetTitle, source.media))
                }
            }
            // TimeoutCancellationException extends CancellationException, so its catch must stay
            // ahead of the plain CancellationException one, or a timeout would be rethrown and
            // never reported.
            val result = try {
                withTimeout(TIMEOUT_MS) {
                    // A source with nothing to load yields null here, which ends in the
                    // NOTHING_TO_SHARE branch. The installed-target lookup also runs under the
                    // same timeout.
                    val payload = prepare(source, origin) ?: return@withTimeout null
                    payload to targets.current()
                }
            } catch (e: TimeoutCancellationException) {
                // Only the timeout ends up here; any other cancellation is rethrown below.
                LOG.warn(DataClassification.NONE, false, e, "Timed out preparing a share after %d ms", TIMEOUT_MS)
                // The loader is cancelled before fail(), so a Loading sheet cannot appear after
                // the error is shown. fail() still finds any Loading sheet that already appeared
                // and shows the error there.
                loader.cancel()
                health.prepareFailed(origin, SocialSharePrepareFailure.TIMEOUT)
                fail(R.string.error_message_generic)
                return@launch
            } catch (e: CancellationException) {
                // Rethrown so a dismissal that cancels this job is not caught below and reported
                // as a prepare failure.
                throw e
            } catch (e: Exception) {
                LOG.error(DataClassification.NONE, true, e, "Failed to prepare the share")
                loader.cancel()
                health.prepareFailed(origin, SocialSharePrepareFailure.ERROR)
                fail(R.string.error_message_generic)
                return@launch
            }
            // If preparing finishes within GRACE_MS, cancelling here means the Loading sheet never
            // appears at all.
            loader.cancel()

            if (result == null) {
                LOG.info(DataClassification.NONE, false, "Nothing to share")
                health.prepareFailed(origin, SocialSharePrepareFailure.NOTHING_TO_SHARE)
                fail(R.string.error_message_generic)
            } else {
                // The measured time includes the grace delay. For example, started at 1000 and
                // finished at 1300 reports 300 ms.
                health.prepared(origin, clock() - started)
                present(result.first, result.second)
            }
        }
        return true
    }

    /** Build the shared payload: render and stage the card off the main thread. */
    private suspend fun prepare(
        source: SocialShareSource,
        origin: SocialShareOrigin,
    ): PreparedSocialShare? = withContext(io) {
        val content = source.load() ?: return@withContext null

        // The card is staged once in the story frame, together with the preview the sheet shows.
        val card = content.card?.let { it to stager.stage(it, SocialShareCardFrame.STORY) }
        PreparedSocialShare(
            request = content.request,
            origin = origin,
            card = card?.let { (content, file) -> StagedShareCard(content, file, stager.preview(file)) },
        )
    }

    /** Ask the activity to present the system chooser for [share]. */
    private fun openSystemSheet(share: PreparedSocialShare) {
        _effects.trySend(
            SocialShareEffect.OpenSystemSheet(
                share.request,
                share.card?.file,
                share.origin,
            ),
        )
    }

    /** Show the sheet with the installed targets, or the system chooser when there are none. */
    private fun present(share: PreparedSocialShare, installed: List<InstalledShareApp>) {
        prepared = share
        apps = installed
        // Resetting the state clears the sheet, so share() accepts a new tap once this job ends.
        if (installed.isEmpty()) {
            // No installed target to offer, so open the system chooser instead.
            _state.value = SocialShareUiState()
            openSystemSheet(share)
            return
        }
        _state.value = SocialShareUiState(
            sheet = SocialShareSheetState.Ready(
                share.request.sheetTitle,
                share.card?.preview,
                share.card?.card?.description,
                installed,
                // The link is only offered when there is one.
                share.request.link != null,
            ),
        )
    }

    /**
     * The destination of [app] the user picked: the one matching [subOptionId], or the app's first
     * destination when no sub-option was chosen.
     */
    private fun destinationFor(app: InstalledShareApp, subOptionId: String?): ShareDestination? {
        val destinations = app.destinations
        if (subOptionId != null) {
            return destinations.firstOrNull { it.id == subOptionId }
        }
        return destinations.firstOrNull()
    }

    /**
     * Hand the share to the app the user chose.
     *
     * The text goes to the clipboard and the card rides as the image.
     */
    private fun shareToApp(share: PreparedSocialShare, targetId: String, subOptionId: String?) {
        val target = apps.firstOrNull { it.app.id == targetId }
        val destination = target?.let { destinationFor(it, subOptionId) }
        val card = share.card
        // A missing target, an unmatched sub-option or a share without a card all fall back before
        // anything is copied to the clipboard.
        if (target == null || destination == null || card == null) {
            // Nothing to hand the card to — fall back to the system sheet.
            openSystemSheet(share)
            return
        }
        clipboard.copy(share.request.sheetTitle, share.request.text)

        // Each destination gets the frame it asks for.
        val frame = target.app.frameFor(destination)
        // Only non-story frames need a fresh crop from the card content.
        if (frame == SocialShareCardFrame.STORY) {
            // The staged file is already the story frame, so launch inline without the working state.
            _effects.trySend(
                SocialShareEffect.Launch(
                    app = target.app,
                    destination = destination,
                    request = share.request,
                    card = card.file,
                    origin = share.origin,
                ),
            )
            return
        }

        // The crop job is kept in `preparing`, so share() is refused and a dismissal cancels it
        // while it runs.
        _state.value = SocialShareUiState(true)
        preparing = viewModelScope.launch {
            try {
                val crop = withContext(io) { stager.stage(card.card, frame) }
                // Unlike trySend, send suspends until the effect is buffered, so the launch is not
                // dropped.
                _effects.send(
                    SocialShareEffect.Launch(
                        app = target.app,
                        destination = destination,
                        request = share.request,
                        card = crop,
                        origin = share.origin,
                    ),
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The card for this frame never rendered, so fall back to the system chooser instead
                // of failing the share.
                LOG.error(DataClassification.NONE, true, e, "Could not stage the %s card for %s", frame.type, target.app.id)
                health.launchFailed(share.origin, target.app.id, SocialShareLaunchFailure.CARD)
                openSystemSheet(share)
            } finally {
                // Runs on success, failure and cancellation alike, so the working state never
                // outlives the crop.
                _state.value = SocialShareUiState()
            }
        }
    }

    /**
     * Record how a destination launch turned out.
     *
     * @param launched whether the app actually started; `false` falls back to the system chooser.
     */
    fun onLaunched(launch: SocialShareEffect.Launch, launched: Boolean) {
        // The fallback passes along the file that was launched, which may be the cropped frame
        // rather than the story file.
        if (!launched) {
            health.launchFailed(launch.origin, launch.app.id, SocialShareLaunchFailure.LAUNCH)
            // Fall back to the system chooser.
            _effects.trySend(
                SocialShareEffect.OpenSystemSheet(
                    launch.request,
                    launch.card,
                    launch.origin,
                ),
            )
            return
        }

        metrics.reportShare(
            launch.origin,
            SocialShareMetrics.destinationOf(launch.destination.component),
            SocialShareSheetType.GOODREADS,
        )
        // A text-keeping app already has the words; telling its user to paste would be noise.
        if (launch.app.keepsSharedText) return

        // Show the paste hint after a short delay.
        viewModelScope.launch {
            // This job is not kept in `preparing`, so dismissing the sheet does not cancel it;
            // only clearing viewModelScope does.
            delay(PASTE_HINT_DELAY_MS)
            pasteHint.show()
        }
    }

    /**
     * Note that the sheet went away, however it went away, and cancel anything still being prepared.
     */
    fun onSheetDismissed() {
        // A cancelled job ends in CancellationException, which is rethrown, so no failure metric
        // is recorded.
        preparing?.cancel()
        // With the payload cleared, onTargetSelected ignores any later tap on this sheet.
        prepared = null
        _state.value = SocialShareUiState()
    }

    /**
     * Act on the target picked in the sheet: copy the link, open the system chooser, or hand the
     * share to an installed app.
     */
    fun onTargetSelected(targetId: String, subOptionId: String?) {
        // The state is reset before acting, so the sheet closes whichever branch runs, including a
        // copy_link with no link.
        val share = prepared ?: return
        _state.value = SocialShareUiState()

        when (targetId) {
            "copy_link" -> {
                // A share without a link ends here with no effect and no metric.
                val link = share.request.link ?: return
                clipboard.copy(share.request.sheetTitle, link)
                _effects.trySend(SocialShareEffect.LinkCopied)
                metrics.reportShare(share.origin, "com.selvivo.CopyLink", SocialShareSheetType.GOODREADS)
            }
            "more_options" -> openSystemSheet(share)
            else -> shareToApp(share, targetId, subOptionId)
        }
    }

    /** Re-query the installed share targets. */
    fun refreshTargets() {
        targets.refresh()
    }

    private fun fail(@StringRes message: Int) {
        // Without an open sheet the error goes to the activity; otherwise the sheet shows it.
        val current = _state.value.sheet
        // With no sheet shown, the state is reset to the default; otherwise the sheet's title is
        // kept on the Failed state.
        if (current == null) {
            _state.value = SocialShareUiState()
            _effects.trySend(SocialShareEffect.ShowError(message))
        } else {
            _state.value = SocialShareUiState(
                sheet = SocialShareSheetState.Failed(
                    current.title,
                    message,
                ),
            )
        }
    }

    /** Builds the view model. */
    class Factory(
        private val targets: ShareTargets,
        private val stager: Provider<ShareCardStager>,
        private val clipboard: ClipboardWriter,
        private val pasteHint: PasteHint,
        private val metrics: SocialShareMetrics,
        private val health: SocialShareHealth,
        private val io: CoroutineDispatcher,
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored; this factory always builds a SocialShareViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SocialShareViewModel(
                targets = targets,
                stager = stager.get(),
                clipboard = clipboard,
                pasteHint = pasteHint,
                metrics = metrics,
                health = health,
                io = io,
            ) as T
        }
    }

    /**
     * TIMEOUT_MS bounds the whole prepare step: loading, staging, preview and the target lookup.
     */
    companion object {
        private val LOG = Logger("GR.SocialShareViewModel")

        /**
         * How long a share may take to prepare before it gives up and shows an error instead of
         * spinning forever.
         */
        internal const val TIMEOUT_MS = 8_000L

        /** How long a share has to be slow before the loading sheet is shown at all. */
        internal const val GRACE_MS = 250L

        /** How long the paste notice is held back after a handoff. */
        internal const val PASTE_HINT_DELAY_MS = 1_500L
    }
}
