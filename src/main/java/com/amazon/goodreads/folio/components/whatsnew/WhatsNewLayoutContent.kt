/*
 * Lays out the what's-new modal in one of two arrangements chosen by isCompact, joining the hero,
 * body, controls and close-button entries with the painters and callbacks given at construction.
 * Both arrangements pass a remembered lambda that sets the shared dismissState to true.
 */
package com.amazon.goodreads.folio.components.whatsnew

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.amazon.goodreads.folio.R

class WhatsNewLayoutContent(
    private val content: WhatsNewContent,
    private val isCompact: Boolean,
    private val onClose: () -> Unit,
    private val requester: FocusRequester,
    private val primaryPainter: Painter,
    private val secondaryPainter: Painter,
    private val heroDescription: String,
    private val heroHeight: Float,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val dismissState: MutableState<Boolean>
) {
    @Composable
    fun renderLayout() {
        val defaultDismissLabel = stringResource(R.string.whats_new_dismiss_label)
        // A null or blank label, such as "  ", falls back to the resource string.
        val dismissLabel = content.dismissLabel?.takeIf { it.isNotBlank() } ?: defaultDismissLabel
        if (isCompact) {
            Box(contentAlignment = Alignment.TopStart) {
                // Hero, body and controls scroll together, while the close button sits in the Box
                // outside this Column, so it stays pinned at the top end.
                Column(Modifier.verticalScroll(rememberScrollState()).testTag("WhatsNewModalCompactScroll")) {
                    HeroAreaEntry(primaryPainter, secondaryPainter, heroDescription, heroHeight, null)
                    WhatsNewBodyEntry(content)
                    WhatsNewControlsEntry(content, onPrimaryAction, onClose, onSecondaryAction)
                }
                val closeClick = remember { { showWhenHidden(dismissState) } }
                CloseButtonEntry(dismissLabel, onClose, requester, closeClick, Modifier.align(Alignment.TopEnd))
            }
        } else {
            Column {
                // Here the close button goes into the hero's trailing slot; compact mode passes
                // null for that slot.
                HeroAreaEntry(primaryPainter, secondaryPainter, heroDescription, heroHeight) {
                    val closeClick = remember { { showWhenHidden(dismissState) } }
                    CloseButtonEntry(dismissLabel, onClose, requester, closeClick, Modifier.align(Alignment.TopEnd))
                }
                // Only the body is wrapped by BodyScrollRegionEntry; the hero and controls stay
                // outside it.
                BodyScrollRegionEntry { WhatsNewBodyEntry(content) }
                WhatsNewControlsEntry(content, onPrimaryAction, onClose, onSecondaryAction)
            }
        }
    }
}

private fun showWhenHidden(dismissState: MutableState<Boolean>) {
    // Writes only when the value is false, so repeated calls leave it true without writing again.
    if (!dismissState.value) dismissState.value = true
}
