package com.amazon.goodreads.folio.components.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

import com.amazon.goodreads.folio.R
import com.amazon.goodreads.folio.components.bottomsheet.styles.BottomSheetDimens
import com.amazon.goodreads.folio.components.bottomsheet.styles.bodyLarge
import com.amazon.goodreads.folio.components.bottomsheet.styles.bodySmall
import com.amazon.goodreads.folio.components.bottomsheet.styles.semiBoldBodyLarge
import com.amazon.goodreads.folio.components.buttons.ButtonSize
import com.amazon.goodreads.folio.components.buttons.PrimaryButton
import com.amazon.goodreads.folio.components.buttons.TertiaryButton
import com.amazon.goodreads.folio.components.divider.Divider
import com.amazon.goodreads.folio.components.rating.StarRatingContent
import com.amazon.goodreads.folio.components.touchlink.TouchLink
import com.amazon.goodreads.folio.theme.FolioColors
import com.amazon.goodreads.folio.theme.GoodreadsTheme

import java.math.BigDecimal

/**
 * Shows the pre-publication rating flow inside a [FolioBottomSheet].
 *
 * @param rating Rating shown read-only at the top of the sheet.
 * @param shelfSelection Chosen shelf, or `null` if none is chosen yet.
 * @param sourceSelection Chosen source, or `null` if none is chosen yet.
 * @param onChooseShelf Called when the shelf touch link is tapped.
 * @param onChooseSource Called when the source touch link is tapped.
 * @param onSubmit Called on Submit when both a shelf and a source are chosen.
 * @param onGuidelines Called when the guidelines link is tapped.
 * @param onDismiss Called when the sheet is dismissed or its close button is tapped.
 */
@Composable
public fun PrePublicationRatingSheet(
    rating: Float,
    shelfSelection: ShelfOption?,
    sourceSelection: BookSource?,
    onChooseShelf: () -> Unit,
    onChooseSource: () -> Unit,
    onSubmit: () -> Unit,
    onGuidelines: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The close button and sheet dismissal both call onDismiss, so callers handle a single exit
    // path.
    FolioBottomSheet(onDismiss = onDismiss, modifier = modifier, title = "PrePublicationRatingSheet") {
        PrePublicationStarRatingSheetContent(
            rating = rating,
            shelfSelection = shelfSelection,
            sourceSelection = sourceSelection,
            onChooseShelf = onChooseShelf,
            onChooseSource = onChooseSource,
            onSubmit = onSubmit,
            onGuidelines = onGuidelines,
            onClose = onDismiss,
        )
    }
}

/**
 * Body of the pre-publication rating sheet: header, read-only rating, description, shelf and
 * source touch links, Submit button and guidelines link.
 *
 * Submitting without a shelf or a source shows a message under the missing touch link and
 * announces it to accessibility services instead of calling [onSubmit].
 */
@Composable
internal fun PrePublicationStarRatingSheetContent(
    rating: Float,
    shelfSelection: ShelfOption?,
    sourceSelection: BookSource?,
    onChooseShelf: () -> Unit,
    onChooseSource: () -> Unit,
    onSubmit: () -> Unit,
    onGuidelines: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The host View is used to send screen-reader announcements for the missing-selection
    // messages.
    val view = LocalView.current

    // With a selection, its label is formatted into the title; with none, a fixed prompt string is
    // used instead.
    val shelfTitleLabel = shelfSelection?.let { stringResource(R.string.r, it.label) }
        ?: stringResource(R.string.p)
    val sourceTitleLabel = sourceSelection?.let { stringResource(R.string.u, it.label) }
        ?: stringResource(R.string.s)

    // Missing-selection messages shown under the touch links; null while none is shown.
    var shelfError by remember { mutableStateOf<String?>(null) }
    // The message text is held in remembered state, so it stays while the sheet recomposes and is
    // dropped when the sheet leaves composition.
    var sourceError by remember { mutableStateOf<String?>(null) }
    // Strings are resolved here in the composable scope because stringResource cannot be called
    // from the click lambda.
    val missingTipLabelShelf = stringResource(R.string.q)
    val missingTipLabelSource = stringResource(R.string.t)

    // A new selection clears its message.
    LaunchedEffect(shelfSelection) { shelfError = null }
    // Keyed on the selection value, so the message clears whenever the selection changes,
    // including a change back to null. The effect also runs on first composition, when the message
    // is already null.
    LaunchedEffect(sourceSelection) { sourceError = null }

    // Announce a newly shown message to the screen reader.
    LaunchedEffect(shelfError) {
        // The effect is keyed on the message itself, so it announces only when the message changes
        // to a new non-null value; clearing it to null announces nothing.
        shelfError?.let { view.announceForAccessibility(it) }
    }
    LaunchedEffect(sourceError) {
        sourceError?.let { view.announceForAccessibility(it) }
    }

    // Vertical scrolling keeps the Submit button and guidelines link reachable when the content is
    // taller than the sheet.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(bottom = BottomSheetDimens.PrePubContentBottomPad),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val headerTitle = stringResource(R.string.w)
        FolioSheetHeader(
            title = headerTitle,
            onClose = onClose,
        )

        ReadOnlyRatingBlock(rating)
        Spacer(Modifier.height(BottomSheetDimens.PrePubDescriptionSpacing))

        DescriptionBlock()

        // Only the first divider gets top padding, separating it from the description; the
        // dividers between the links sit flush against them.
        DividerWithTopPad()

        // Shelf TouchLink
        TouchLink(
            label = shelfTitleLabel,
            error = shelfError,
            onClick = onChooseShelf,
            style = semiBoldBodyLarge,
            modifier = Modifier
                .heightIn(min = BottomSheetDimens.TouchLinkMinHeight)
                .padding(horizontal = BottomSheetDimens.TouchLinkHorizontalPad)
                .testTag("ShelfTouchLink"),
        )

        DividerNoTopPad()

        // Source TouchLink
        TouchLink(
            label = sourceTitleLabel,
            error = sourceError,
            onClick = onChooseSource,
            style = semiBoldBodyLarge,
            modifier = Modifier
                .heightIn(min = BottomSheetDimens.TouchLinkMinHeight)
                .padding(horizontal = BottomSheetDimens.TouchLinkHorizontalPad)
                .testTag("SourceTouchLink"),
        )

        DividerNoTopPad()

        // Submit button
        Spacer(Modifier.height(BottomSheetDimens.PrePubSubmitTopPad))
        // Validation runs on tap and checks both fields before returning, so a tap with neither
        // chosen marks both links at once rather than one per tap.
        SubmitButton(
            onClick = {
                // Both shelf and source are required; each missing one gets its message instead.
                var valid = true
                if (shelfSelection == null) {
                    // Setting the same message again while it is still shown does not change the
                    // state, so the effect keyed on shelfError does not re-run and the message is
                    // not announced a second time.
                    shelfError = missingTipLabelShelf
                    valid = false
                }
                if (sourceSelection == null) {
                    sourceError = missingTipLabelSource
                    valid = false
                }
                if (valid) {
                    // onSubmit is reached only when both selections are non-null at the time of
                    // the tap.
                    onSubmit()
                }
            },
        )
        // Fixed gap between the Submit button and the guidelines link.
        Spacer(Modifier.height(BottomSheetDimens.PrePubSubmitToLinkSpacing))

        GuidelinesLink(onGuidelines)
    }
}

// --- private helpers ---

@Composable
private fun ReadOnlyRatingBlock(rating: Float) {
    Column(
        modifier = Modifier.padding(
            start = BottomSheetDimens.PrePubBodyHorizontalPad,
            top = BottomSheetDimens.PrePubStarsTopPad,
            end = BottomSheetDimens.PrePubBodyHorizontalPad,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        StarRatingContent(
            rating = rating,
            starSize = BottomSheetDimens.PrePubReadOnlyStarSize,
        )
        Spacer(Modifier.height(BottomSheetDimens.PrePubStarsToCaptionSpacing))
        // rating.toString() goes through BigDecimal so the caption shows the shortest decimal form
        // with no trailing zeros: 4.0f becomes "4" and 3.5f stays "3.5". Converting the Float
        // directly to BigDecimal would instead expose its binary expansion.
        val ratingText = BigDecimal(rating.toString()).stripTrailingZeros().toPlainString()
        // Only a rating of exactly 1 takes the singular string; every other value, including 0 and
        // fractions such as 1.5, uses the other string.
        val captionString = if (rating == 1f) {
            stringResource(R.string.o, ratingText)
        } else {
            stringResource(R.string.n, ratingText)
        }
        Text(
            text = captionString,
            color = GoodreadsTheme.colors.textSecondary,
            style = bodySmall,
            modifier = Modifier.semantics { liveRegion = LiveRegionMode.Polite },
        )
    }
}

@Composable
private fun DescriptionBlock() {
    Text(
        text = stringResource(R.string.k),
        color = GoodreadsTheme.colors.bodyText,
        style = bodyLarge,
        modifier = Modifier.padding(horizontal = BottomSheetDimens.PrePubBodyHorizontalPad),
    )
    Spacer(Modifier.height(BottomSheetDimens.PrePubDescriptionSpacing))
    Text(
        text = stringResource(R.string.v),
        color = GoodreadsTheme.colors.bodyText,
        style = bodyLarge,
        modifier = Modifier.padding(horizontal = BottomSheetDimens.PrePubBodyHorizontalPad),
    )
}

@Composable
private fun DividerWithTopPad() {
    Divider(
        modifier = Modifier.padding(
            start = BottomSheetDimens.PrePubBodyHorizontalPad,
            top = BottomSheetDimens.PrePubDividerTopPad,
            end = BottomSheetDimens.PrePubBodyHorizontalPad,
        ),
    )
}

@Composable
private fun DividerNoTopPad() {
    Divider(
        modifier = Modifier.padding(horizontal = BottomSheetDimens.PrePubBodyHorizontalPad),
    )
}

@Composable
private fun SubmitButton(onClick: () -> Unit) {
    PrimaryButton(
        text = stringResource(R.string.m),
        onClick = onClick,
        modifier = Modifier.padding(horizontal = BottomSheetDimens.PrePubSubmitHorizontalPad),
        size = ButtonSize.Medium,
        fillWidth = true,
    )
}

@Composable
private fun GuidelinesLink(onClick: () -> Unit) {
    // Guidelines link (centered)
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        TertiaryButton(
            text = stringResource(R.string.l),
            onClick = onClick,
            modifier = Modifier.semantics { role = Role.Button },
        )
    }
}
