/*
 * Shows a bottom sheet where the user picks one shelf from a list. ShelfPickerSheet wraps
 * ShelfPickerContent in FolioBottomSheet. The content draws a header, a subtitle, one full-width
 * button per shelf, then bottom spacing. A tap only forwards the ShelfOption to onShelfSelected.
 * Nothing here stores the choice, so the caller must pass the new selectedOption back in to move
 * the highlight. Each button's accessibility semantics carry its label, and only the selected
 * button also carries a state description.
 */
package com.amazon.goodreads.folio.components.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import com.amazon.goodreads.folio.R
import com.amazon.goodreads.folio.components.bottomsheet.styles.BottomSheetDimens
import com.amazon.goodreads.folio.components.bottomsheet.styles.bodyLarge
import com.amazon.goodreads.folio.components.buttons.SecondaryButton
import com.amazon.goodreads.folio.theme.FolioColors
import com.amazon.goodreads.folio.theme.GoodreadsTheme

@Composable
private fun ShelfButton(
    option: ShelfOption,
    selected: Boolean = false,
    onShelfSelected: (ShelfOption) -> Unit,
) {
    // This string is resolved here, in composable scope, because the semantics lambda below is not
    // composable and cannot call stringResource.
    val selectedStateDescription = stringResource(R.string.shelf_picker_selected)
    SecondaryButton(
        text = option.label,
        onClick = { selectShelf(onShelfSelected, option) },
        modifier = Modifier
            .padding(
                horizontal = BottomSheetDimens.SourcePickerContentPad,
                vertical = BottomSheetDimens.ShelfButtonVerticalPad
            )
            .testTag("Shelf_${option.name}")
            .semantics {
                // The semantics receiver is passed explicitly as this, so the helper can set
                // properties from outside the semantics block.
                applyShelfSemantics(
                    option = option,
                    selected = selected,
                    stateDescription = selectedStateDescription,
                    receiver = this,
                )
            },
        fullWidth = true,
        selected = selected
    )
}

private fun applyShelfSemantics(
    option: ShelfOption,
    selected: Boolean,
    stateDescription: String,
    receiver: SemanticsPropertyReceiver,
) {
    receiver.contentDescription = option.label
    // Unselected buttons get no state description, so screen readers announce only their label.
    if (selected) receiver.stateDescription = stateDescription
}

private fun selectShelf(
    onShelfSelected: (ShelfOption) -> Unit,
    option: ShelfOption,
) {
    onShelfSelected(option)
}

@Composable
fun ShelfPickerContent(
    shelves: List<ShelfOption>,
    selectedOption: ShelfOption? = null,
    onShelfSelected: (ShelfOption) -> Unit,
    onClose: () -> Unit,
    onDismissed: (() -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Closing from the header calls onClose first, then onDismissed if it is not null.
        FolioSheetHeader(
            title = stringResource(R.string.shelf_picker_title),
            onClose = { onClose(); onDismissed?.invoke() },
        )

        Text(
            text = stringResource(R.string.shelf_picker_subtitle),
            modifier = Modifier.padding(
                start = BottomSheetDimens.SourcePickerContentPad,
                end = BottomSheetDimens.SourcePickerContentPad,
                top = BottomSheetDimens.ShelfDescriptionTopPad,
            ),
            color = GoodreadsTheme.colors.textSecondary,
            style = bodyLarge
        )

        Spacer(Modifier.height(BottomSheetDimens.ShelfDescriptionToButtonsSpacing))

        // Buttons follow list order, and selection is matched by equality. A null selectedOption
        // marks no button, and an empty list leaves only the header, subtitle and spacers.
        for (option in shelves) {
            ShelfButton(option, option == selectedOption, onShelfSelected)
        }

        Spacer(Modifier.height(BottomSheetDimens.ShelfBottomPad))
    }
}

/**
 * By default every ShelfOption entry is shown, in declaration order.
 */
@Composable
fun ShelfPickerSheet(
    shelves: List<ShelfOption> = ShelfOption.entries,
    selectedOption: ShelfOption? = null,
    onShelfSelected: (ShelfOption) -> Unit,
    onDismiss: () -> Unit,
    onDismissed: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    FolioBottomSheet(
        onDismiss = onDismiss,
        modifier = modifier,
        title = "ShelfPickerSheet",
    ) {
        // The same onDismiss handles both the sheet's own dismissal and the header close button.
        // Here onDismissed reaches only the header close path.
        ShelfPickerContent(
            shelves = shelves,
            selectedOption = selectedOption,
            onShelfSelected = onShelfSelected,
            onClose = onDismiss,
            onDismissed = onDismissed,
        )
    }
}
