/*
 * Renders a single-choice list of book sources inside a bottom sheet. BookSourcePickerSheet wraps
 * BookSourcePickerContent in FolioBottomSheet, and the content can also be placed in another
 * container on its own. The content stacks a header above a scrollable column holding a
 * description and one SourceRadioRow per source. This code holds no selection state: the caller
 * passes selectedSource and must update it from onSourceSelected, so a tap changes nothing visible
 * until the caller recomposes with the new value.
 */
package com.amazon.goodreads.folio.components.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import com.amazon.goodreads.folio.R
import com.amazon.goodreads.folio.components.bottomsheet.styles.BottomSheetDimens
import com.amazon.goodreads.folio.components.bottomsheet.styles.bodyLarge
import com.amazon.goodreads.folio.theme.FolioColors
import com.amazon.goodreads.folio.theme.GoodreadsTheme

/**
 * Holds every BookSource constant in declaration order and is read once when the file is loaded.
 */
private val allSources = BookSource.entries

/**
 * Bottom sheet with a radio list for picking the book source.
 */
@Composable
fun BookSourcePickerSheet(
    sources: List<BookSource> = allSources,
    selectedSource: BookSource?,
    onSourceSelected: (BookSource) -> Unit,
    onDismiss: () -> Unit,
    /** Optional back action, forwarded to the sheet header. */
    onBack: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // The same onDismiss is passed to the sheet and, through the content, to the header's close
    // action.
    FolioBottomSheet(
        onDismiss = onDismiss,
        modifier = modifier,
        title = "BookSourcePickerSheet",
    ) {
        BookSourcePickerContent(
            sources = sources,
            selectedSource = selectedSource,
            onSourceSelected = onSourceSelected,
            onDismiss = onDismiss,
            onBack = onBack,
        )
    }
}

/** Sheet body without the FolioBottomSheet wrapper. */
@Composable
fun BookSourcePickerContent(
    sources: List<BookSource>,
    selectedSource: BookSource?,
    onSourceSelected: (BookSource) -> Unit,
    onDismiss: (() -> Unit)? = null,
    onBack: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth is chained after the caller's modifier, so the caller's modifiers come first in
    // the chain.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null onDismiss becomes a no-op lambda because onClose needs a non-null function, so
        // the close action still appears but does nothing.
        FolioSheetHeader(
            title = stringResource(R.string.book_source_title),
            onClose = onDismiss ?: {},
            onBack = onBack,
        )
        // Description + options in a scrollable Column.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = BottomSheetDimens.SourcePickerContentPad),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.book_source_description),
                color = GoodreadsTheme.colors.bodyText,
                style = bodyLarge,
            )
            Spacer(Modifier.height(BottomSheetDimens.SourceDescriptionToRowsSpacing))
            // A row is checked only when its source equals selectedSource, so a null selection
            // leaves every row unchecked. Duplicate entries each get their own row and are all
            // checked when they match. Tapping a row does not close the sheet.
            sources.forEach { source ->
                SourceRadioRow(
                    source = source,
                    selected = source == selectedSource,
                    onClick = {
                        onSourceSelected(source)
                    },
                )
            }
            // This spacer sits inside the scrolled column, so it scrolls with the rows instead of
            // staying fixed.
            Spacer(Modifier.height(BottomSheetDimens.SourceBottomPad))
        }
    }
}

@Composable
private fun SourceRadioRow(
    source: BookSource,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The whole row is the click target, and Role.RadioButton gives accessibility services radio
    // semantics. The test tag uses the enum constant name, so a constant named X yields
    // "Source_X".
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(role = Role.RadioButton, onClick = onClick)
            .padding(vertical = BottomSheetDimens.SourceRowVerticalPad)
            .testTag("Source_${source.name}"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null onClick the button has no handler of its own, so each tap is handled once,
        // by the row.
        RadioButton(
            selected = selected,
            onClick = null, // forwarded via parent clickable
            colors = RadioButtonDefaults.colors(
                selectedColor = GoodreadsTheme.colors.bodyText,
                unselectedColor = GoodreadsTheme.colors.textSecondary,
            ),
        )
        Spacer(Modifier.width(BottomSheetDimens.SourceRadioToLabelSpacing))
        // The visible text comes from label rather than name, so the shown text and the test tag
        // can differ.
        Text(
            text = source.label,
            color = GoodreadsTheme.colors.bodyText,
            style = bodyLarge,
        )
    }
}
