/*
 * Renders one row of the paged editions list by index, drawing the same EditionContent card used
 * for the current edition plus a divider beneath it. The edition is read from pagingItems, and its
 * button state is derived from the shared editionsData and switchingToEditionId. Its callbacks
 * forward the row's own id to the constructor's handlers. They are remembered keyed on the edition
 * object rather than on editionsData, so a row rebuilds its lambdas only when its handler or
 * edition changes.
 */
package com.selvivo.kindle.ui.sections

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.paging.compose.LazyPagingItems
import com.amazon.goodreads.folio.components.divider.Divider
import com.selvivo.R
import model.Editions

/**
 * Row-specific data is looked up by index inside invoke, so the constructor holds only inputs
 * shared by every row.
 */
internal class EditionsItemsContent(
    private val pagingItems: LazyPagingItems<Editions.Edition>,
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
    operator fun invoke(@Suppress("unused") scope: LazyItemScope, index: Int) {
        // Indexing LazyPagingItems also tells the pager this position was accessed, which can
        // trigger loading further pages; a null result, such as a not-yet-loaded placeholder,
        // renders nothing.
        val edition = pagingItems[index]
        // The current edition is rendered separately, so it is skipped here.
        if (edition != null && edition.id != editionsData.currentEdition.id) {
            val buttonState = deriveShelvingButtonState(
                editionId = edition.id,
                data = editionsData.shelvingData,
                switchingToEditionId = switchingToEditionId,
            )

            EditionContent(
                edition = edition,
                shelvingState = buttonState,
                isCurrent = editionsData.actionsEnabled,
                onClick = remember(onEditionClick, edition) {
                    {
                        onEditionClick(edition.id)
                    }
                },
                onWtrClick = remember(onWtrClick, edition) {
                    {
                        // Want-to-read passes a completion that marks this row's edition id
                        // pending in shelvingFocusRestorer.
                        onWtrClick(edition.id) { shelvingFocusRestorer.markPending(edition.id) }
                    }
                },
                onSwitchClick = remember(onSwitchClick, edition, switchSourceShelvingId) {
                    {
                        // Switching passes the shared switchSourceShelvingId and an empty
                        // completion.
                        onSwitchClick(edition.id, switchSourceShelvingId) {}
                    }
                },
                onUpdateLaunch = remember(buttonState, onShelverLaunch, edition) {
                    {
                        // When the derived state is not Shelved, the shelver is launched with an
                        // empty shelf name.
                        onShelverLaunch(
                            edition.id,
                            (buttonState as? ShelvingButtonState.Shelved)?.shelfName.orEmpty(),
                        )
                    }
                },
                shelvingFocusRestorer = shelvingFocusRestorer,
                canRestoreFocus = canRestoreFocus,
            )

            // The divider sits inside the if, so null or skipped rows leave no stray divider.
            Divider(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_small)))
        }
    }
}
