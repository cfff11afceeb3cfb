/*
 * Draws the close icon button, joining the click handler, focus requester and positioning callback
 * given at construction into one modifier chain. Callers build the class and then call
 * renderCloseButton during composition. The button keeps a minimum touch target and takes its
 * spoken label from contentDescription.
 */
package com.amazon.goodreads.folio.components.whatsnew

import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import com.amazon.goodreads.folio.components.icons.Icon

class CloseButtonContent(
    private val onClick: () -> Unit,
    private val focusRequester: FocusRequester,
    private val onPositioned: () -> Unit,
    private val contentDescription: String
) {
    @Composable
    fun renderCloseButton() {
        // onPositioned runs on every global placement of the button, not only the first, so
        // callers may see it more than once.
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .sizeIn(minWidth = WhatsNewDimens.CloseTouchTarget, minHeight = WhatsNewDimens.CloseTouchTarget)
                // Negative index moves the close button ahead of its siblings in accessibility traversal.
                .semantics { traversalIndex = -1f }
                .focusRequester(focusRequester)
                .onGloballyPositioned { onPositioned() }
        ) {
            Icon(
                Icon.X24,
                size = modalDimens.IconSizeMd,
                a11yLabel = contentDescription
            )
        }
    }
}
