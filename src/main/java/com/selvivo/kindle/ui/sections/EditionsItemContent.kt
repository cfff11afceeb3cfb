/*
 * Renders the current edition as one lazy-list item. It derives the shelving button state for that
 * edition's id and hands the edition, that state and four click callbacks to EditionContent. Each
 * callback is remembered, keyed on its handler and editionsData, so a new lambda is built only
 * when those inputs change, and each one forwards the current edition's id to the handler given in
 * the constructor.
 */
package com.selvivo.kindle.ui.sections

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import model.Editions

/** Renders the current edition. */
internal class EditionsItemContent(
    private val editionsData: Editions.State.Data,
    private val switchingToEditionId: String,
    private val onEditionClick: (String) -> Unit,
    private val onWtrClick: (String, () -> Unit) -> Unit,
    private val onSwitchClick: (String, String, () -> Unit) -> Unit,
    private val switchSourceShelvingId: String,
    private val onShelverLaunch: (String, String) -> Unit,
    private val shelvingFocusRestorer: ShelvingFocusRestorer,
    private val canRestoreFocus: Boolean,
) {
    @Composable
    operator fun invoke(@Suppress("unused") item: LazyItemScope) {
        // The state is derived from the shared shelvingData and switchingToEditionId, so this card
        // reflects an edition switch in progress as well as the stored shelf.
        val buttonState = deriveShelvingButtonState(
            editionId = editionsData.currentEdition.id,
            data = editionsData.shelvingData,
            switchingToEditionId = switchingToEditionId,
        )

        EditionContent(
            edition = editionsData.currentEdition,
            shelvingState = buttonState,
            isCurrent = editionsData.actionsEnabled,
            onClick = remember(onEditionClick, editionsData) {
                {
                    onEditionClick(editionsData.currentEdition.id)
                }
            },
            onWtrClick = remember(onWtrClick, editionsData) {
                {
                    onWtrClick(editionsData.currentEdition.id) {
                        // The want-to-read handler receives a completion that marks this edition's
                        // id pending in shelvingFocusRestorer.
                        shelvingFocusRestorer.markPending(editionsData.currentEdition.id)
                    }
                }
            },
            onSwitchClick = remember(onSwitchClick, editionsData, switchSourceShelvingId) {
                {
                    // The switch handler gets an empty completion, so nothing is marked pending
                    // after a switch.
                    onSwitchClick(editionsData.currentEdition.id, switchSourceShelvingId) {}
                }
            },
            onUpdateLaunch = remember(buttonState, onShelverLaunch, editionsData) {
                {
                    // buttonState is a remember key, so the shelf name read here follows the
                    // latest derived state; any state other than Shelved sends an empty string.
                    onShelverLaunch(
                        editionsData.currentEdition.id,
                        (buttonState as? ShelvingButtonState.Shelved)?.shelfName.orEmpty(),
                    )
                }
            },
            shelvingFocusRestorer = shelvingFocusRestorer,
            canRestoreFocus = canRestoreFocus,
        )
    }
}
