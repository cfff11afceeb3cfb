package com.selvivo.kindle.ui.socialshare

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selvivo.kindle.ui.socialshare.destination.ImageShareLauncher
import com.selvivo.kindle.ui.socialshare.destination.ShareLauncher
import com.selvivo.kindle.ui.socialshare.sheet.ShareSheet
import com.selvivo.kindle.ui.socialshare.sheet.SocialShareBottomSheet
import com.selvivo.kindle.ui.socialshare.sheet.SocialShareSheetState
import kotlinx.coroutines.launch

/**
 * Acts on the coordinator's [SocialShareUiState] and [SocialShareEffect]s. [render] takes a state,
 * [handle] an effect; [bind] wires both to a lifecycle.
 */
class SocialSharePresenter(
    private val launcher: ShareLauncher = ImageShareLauncher(),
    private val systemSheet: SystemShareSheet = AndroidSystemShareSheet(),
    private val sheetFactory: (Activity) -> ShareSheet = { SocialShareBottomSheet(it) },
) {
    private var sheet: ShareSheet? = null
    // Starts false, so a first state that is not preparing reports nothing; only changes reach the
    // host.
    private var wasPreparing = false

    private fun closeSheet() {
        sheet?.dismiss()
        sheet = null
    }

    /** Dispatches a one-shot effect. */
    fun handle(
        effect: SocialShareEffect,
        viewModel: SocialShareViewModel,
        activity: () -> Activity?,
        host: SocialShareHost,
    ) {
        // A launch with no Activity is still reported back, as not launched.
        when (effect) {
            is SocialShareEffect.Launch ->
                viewModel.onLaunched(effect, activity()?.let { launcher.launch(it, effect.destination, effect.request, effect.card) } ?: false)
            // Without an Activity there is no sheet to open.
            is SocialShareEffect.OpenSystemSheet ->
                activity()?.let { systemSheet.show(it, effect.request, effect.card, effect.origin) }
            SocialShareEffect.LinkCopied -> host.showLinkCopied()
            is SocialShareEffect.ShowError -> host.showError(effect.message)
        }
    }

    /**
     * Opens a new sheet for [state]. Its callbacks forget the sheet before reporting back, so the next
     * render builds a fresh one instead of updating a closed instance.
     */
    private fun openSheet(
        state: SocialShareSheetState,
        viewModel: SocialShareViewModel,
        activity: Activity,
    ): Boolean {
        val s = sheetFactory(activity)
        val shown = s.show(
            state,
            onSelect = { targetId, variantId -> sheet = null; viewModel.onTargetSelected(targetId, variantId) },
            onDismissed = { sheet = null; viewModel.onSheetDismissed() },
        )
        // Only a sheet that actually showed is kept for later updates.
        if (shown) sheet = s
        return shown
    }

    /** Renders state: reports preparing changes to the host and opens, updates or closes the sheet. */
    fun render(
        state: SocialShareUiState,
        viewModel: SocialShareViewModel,
        activity: () -> Activity?,
        host: SocialShareHost,
    ) {
        if (state.isPreparing != wasPreparing) {
            wasPreparing = state.isPreparing
            host.onPreparingChanged(state.isPreparing)
        }
        val s = state.sheet ?: run { closeSheet(); return }
        // An open sheet is updated in place rather than reopened.
        sheet?.let { it.update(s); return }
        val shown = activity()?.let { openSheet(s, viewModel, it) } ?: false
        // No Activity or a failed show is reported as a dismissal, so the state does not keep a
        // sheet that is not open.
        if (!shown) {
            viewModel.onSheetDismissed()
        }
    }

    /**
     * Binds to a [LifecycleOwner]. State and effects are collected while at least STARTED; the sheet is
     * closed when the owner is destroyed.
     */
    fun bind(viewModel: SocialShareViewModel, owner: LifecycleOwner, activity: () -> Activity?, host: SocialShareHost) {
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // State is collected in its own coroutine because collecting effects below
                // suspends; both restart each time the owner is started again.
                launch { viewModel.state.collect { render(it, viewModel, activity, host) } }
                viewModel.effects.collect { handle(it, viewModel, activity, host) }
            }
        }
        // Dropping below STARTED only stops collecting; the sheet itself is closed only on
        // destroy.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) closeSheet()
        })
    }
}
