/*
 * Renders the content of a bottom sheet for picking a star rating: a scrollable column with a
 * title, a subtitle, a numeric readout, an interactive star row and confirm and clear buttons,
 * plus an optional close button overlaid in the top-end corner. The content holds no rating state
 * of its own. The caller supplies `rating` and receives changes through `onRatingChanged`, so the
 * readout and stars only update when the caller passes a new value back in. One `FocusRequester`
 * is shared with the star row so that keyboard or accessibility focus lands on the stars when the
 * sheet first appears.
 */
package com.amazon.goodreads.folio.components.rating

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon as MaterialIcon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.amazon.goodreads.folio.R
import com.amazon.goodreads.folio.components.bottomsheet.styles.BottomSheetDimens
import com.amazon.goodreads.folio.components.bottomsheet.styles.bodyLarge
import com.amazon.goodreads.folio.components.bottomsheet.styles.bodySmall
import com.amazon.goodreads.folio.components.bottomsheet.styles.title
import com.amazon.goodreads.folio.components.buttons.ButtonSize
import com.amazon.goodreads.folio.components.buttons.PrimaryButton
import com.amazon.goodreads.folio.components.buttons.TertiaryButton
import com.amazon.goodreads.folio.components.icons.Icon
import com.amazon.goodreads.folio.components.rating.styles.StarRatingDimens
import com.amazon.goodreads.folio.components.rating.styles.getLargeTextStyle
import com.amazon.goodreads.folio.theme.FolioColors
import com.amazon.goodreads.folio.theme.GoodreadsTheme

/**
 * Star rating sheet content with an optional floating close button.
 * 
 * When [onClose] is provided, a floating close button (check icon) renders in the top-end corner.
 * When [onClose] is null, no close button is shown.
 */
@Composable
fun StarRatingSheetContent(
    rating: Float,
    onRatingChanged: (Float) -> Unit,
    onConfirm: () -> Unit,
    onClear: () -> Unit,
    onClose: (() -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    // Remembered so the same requester survives recomposition and stays attached to the star row.
    // Keying the effect on `Unit` means focus is requested once, when the content enters
    // composition, not again on each rating change.
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // The Box stacks the column and the close button. The button is emitted after the column, so
    // it draws on top. The conditional top padding keeps the title from sitting under the button,
    // and the padding is zero when no close action exists.
    Box(
        modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Scrollable content - adds top padding when the close button is present
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(
                    top = if (onClose != null) StarRatingDimens.sheetCloseTopPad else 0.dp,
                    bottom = StarRatingDimens.sheetContentBottomPad
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 1) Title
            HeaderText()

            // 2) Spacing: Title to Subtitle
            Spacer(Modifier.height(StarRatingDimens.titleToSubtitleSpacing))

            // 3) Subtitle
            SubtitleText()

            // 4) Spacing: Subtitle to Numeric Readout
            Spacer(Modifier.height(StarRatingDimens.descriptionToReadoutSpacing))

            // 5) Numeric readout and caption
            NumericReadout(rating)

            // 6) Spacing: Numeric Readout to Stars
            Spacer(Modifier.height(StarRatingDimens.readoutToStarsSpacing))

            // 7) Stars
            HighlightedStarRatingRow(
                rating = rating,
                onRatingChanged = onRatingChanged,
                onActionClicked = onConfirm,
                onSecondaryAction = onClear,
                onTertiaryAction = onClose,
                focusRequester = focusRequester
            )

            // 8) Spacing: Stars to Confirm Button
            Spacer(Modifier.height(StarRatingDimens.starsToConfirmSpacing))

            // 9) Confirm Button
            ConfirmButton(onConfirm)

            // 10) Spacing: Confirm to Clear Button
            Spacer(Modifier.height(StarRatingDimens.confirmToClearSpacing))

            // 11) Clear Button
            ClearButton(onClear)
        }

        // Floating close button - positioned at top-end
        // Only renders when onClose is provided
        onClose?.let { closeAction ->
            FloatingCloseButton(
                onClose = closeAction,
                modifier = Modifier.align(Alignment.TopEnd)
            )
        }
    }
}

/**
 * Floating close button for the star rating sheet.
 */
@Composable
private fun FloatingCloseButton(
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    // `sizeIn` sets these as minimums, so the button keeps at least this touch target and can
    // still grow if its content needs more room.
    val buttonSize = BottomSheetDimens.FloatingCloseTouchTarget
    val iconSize = BottomSheetDimens.FloatingCloseIconSize
    
    IconButton(
        onClick = onClose,
        modifier = modifier
            .padding(
                top = BottomSheetDimens.FloatingCloseTopPad,
                end = BottomSheetDimens.FloatingCloseEndPad
            )
            .sizeIn(minWidth = buttonSize, minHeight = buttonSize)
            .testTag("CloseButton")
    ) {
        // A check icon serves as the close affordance. The content description comes from a string
        // resource, so screen readers announce the close action rather than the glyph.
        MaterialIcon(
            painter = painterResource(Icon.Check24.id),
            contentDescription = stringResource(R.string.rating_sheet_close),
            modifier = Modifier.size(iconSize),
            tint = GoodreadsTheme.colors.iconPrimary
        )
    }
}

@Composable
private fun HeaderText() {
    // The heading semantics let screen-reader users jump to the sheet's title with heading
    // navigation.
    Text(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .semantics { heading() },
        text = stringResource(R.string.rating_sheet_title),
        color = GoodreadsTheme.colors.bodyText,
        textAlign = TextAlign.Center,
        style = title
    )
}

@Composable
private fun SubtitleText() {
    // Uses the same 24.dp horizontal inset as the title so both lines wrap to the same width, but
    // with secondary colour and a smaller style.
    Text(
        modifier = Modifier
            .padding(horizontal = 24.dp),
        text = stringResource(R.string.rating_sheet_subtitle),
        color = GoodreadsTheme.colors.textSecondary,
        textAlign = TextAlign.Center,
        style = bodySmall
    )
}

/**
 * `clearAndSetSemantics` with an empty block removes the semantics of both texts and adds nothing
 * in their place. The caption is therefore silent as well as the number.
 */
@Composable
private fun NumericReadout(rating: Float) {
    // The readout is hidden from accessibility services
    Column(
        modifier = Modifier.clearAndSetSemantics { },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Always shows two decimals using the default locale. For example, 3.5 becomes "3.50", and
        // in a locale that uses a decimal comma it becomes "3,50".
        Text(
            text = "%.2f".format(rating),
            color = GoodreadsTheme.colors.bodyText,
            textAlign = TextAlign.Center,
            style = getLargeTextStyle()
        )
        // Fixed gap between the number and its caption, taken from the shared rating dimensions.
        Spacer(Modifier.height(StarRatingDimens.numericReadoutCaptionSpacing))
        Text(
            text = stringResource(R.string.rating_readout_caption),
            color = GoodreadsTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = bodyLarge
        )
    }
}

@Composable
private fun ConfirmButton(onConfirm: () -> Unit) {
    // The button fills the width left over after the horizontal padding on each side. This keeps
    // it aligned with the other sheet content at a consistent inset.
    PrimaryButton(
        text = stringResource(R.string.rating_confirm),
        onClick = onConfirm,
        modifier = Modifier.padding(horizontal = StarRatingDimens.confirmButtonHorizontalPad),
        size = ButtonSize.Medium,
        fillWidth = true
    )
}

@Composable
private fun ClearButton(onClear: () -> Unit) {
    // The test tag lets UI tests find this button, as the "CloseButton" tag does for the floating
    // button.
    TertiaryButton(
        text = stringResource(R.string.rating_clear),
        onClick = onClear,
        modifier = Modifier.testTag("ClearRatingButton")
    )
}
