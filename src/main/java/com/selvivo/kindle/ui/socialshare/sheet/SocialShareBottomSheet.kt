/*
 * Hosts the share sheet's Compose content in a BottomSheetDialog and keeps the shown state in
 * Compose state, so update redraws the open sheet without building a new dialog. Each show makes a
 * fresh dialog and records it in dialog. A choice, a user close and dismiss() each clear it, but
 * only a user close calls onDismissed.
 */
package com.selvivo.kindle.ui.socialshare.sheet

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import com.amazon.goodreads.folio.components.bottomsheet.SharePreview
import com.amazon.goodreads.folio.components.bottomsheet.SocialShareSheetConfig
import com.amazon.goodreads.folio.components.bottomsheet.SocialShareSheetContent
import com.amazon.goodreads.folio.theme.GoodreadsTheme
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selvivo.kindle.ui.socialshare.SocialShareMedia

/**
 * [ShareSheet] as a bottom-sheet dialog over [activity] that draws [SocialShareSheetContent].
 */
class SocialShareBottomSheet(private val activity: Activity) : ShareSheet {
    private var dialog: BottomSheetDialog? = null
    /**
     * Read inside setContent, so each assignment, including those from update, recomposes the open
     * sheet; null draws nothing.
     */
    private var sheetState by mutableStateOf<SocialShareSheetState?>(null)

    override fun show(
        state: SocialShareSheetState,
        onSelect: (targetId: String, variantId: String?) -> Unit,
        onDismissed: () -> Unit,
    ): Boolean {
        // With the activity finishing or destroyed, nothing is stored or shown and false is
        // returned.
        if (activity.isFinishing || activity.isDestroyed) return false
        sheetState = state
        val d = BottomSheetDialog(activity)
        // A choice closes the sheet first; the dismiss listener is removed so it is not also
        // reported as a dismissal.
        val select: (String, String?) -> Unit = { targetId, variantId ->
            d.setOnDismissListener(null)
            d.dismiss()
            dialog = null
            onSelect(targetId, variantId)
        }
        val view = ComposeView(activity)
        view.setContent {
            GoodreadsTheme {
                // The close action dismisses with the listener still set, so unlike a choice it
                // reaches onDismissed.
                sheetState?.let { SheetContent(it, select, onClose = { d.dismiss() }) }
            }
        }
        d.setContentView(view)
        d.setOnDismissListener {
            dialog = null
            onDismissed()
        }
        dialog = d
        d.show()
        return true
    }

    /**
     * With no sheet open the value is only stored, and the next show overwrites it.
     */
    override fun update(state: SocialShareSheetState) {
        sheetState = state
    }

    override fun dismiss() {
        dialog?.let {
            it.setOnDismissListener(null)
            it.dismiss()
        }
        dialog = null
    }
}

@Composable
private fun SheetContent(
    state: SocialShareSheetState,
    onSelect: (String, String?) -> Unit,
    onClose: () -> Unit,
) {
    // Loading shows a square (aspect ratio 1) placeholder only for image shares. Ready adds the
    // share targets, and an empty description when none is given. Failed shows the state's message
    // resource.
    val config = when (state) {
        is SocialShareSheetState.Loading -> SocialShareSheetConfig(
            title = state.title,
            // A text share has no picture to wait for.
            sharePreview = if (state.media == SocialShareMedia.IMAGE) SharePreview.Loading(aspectRatio = 1f) else SharePreview.Ready(),
        )
        is SocialShareSheetState.Ready -> SocialShareSheetConfig(
            title = state.title,
            shareTargets = rememberShareTargets(state.apps, state.offerCopyLink),
            sharePreview = SharePreview.Ready(state.preview, state.previewDescription.orEmpty()),
        )
        is SocialShareSheetState.Failed -> SocialShareSheetConfig(
            title = state.title,
            sharePreview = SharePreview.Failed(stringResource(state.message)),
        )
    }
    SocialShareSheetContent(config = config, onShareSelected = onSelect, onClose = onClose)
}
