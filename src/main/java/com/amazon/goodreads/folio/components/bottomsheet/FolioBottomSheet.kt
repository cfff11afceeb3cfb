/*
 * Builds a modal bottom sheet plus the header and drag-handle pieces drawn inside it, all styled
 * from GoodreadsTheme colors and BottomSheetDimens sizes. FolioBottomSheet wraps ModalBottomSheet.
 * When dismissal is requested, it launches a coroutine that animates the sheet hidden and only
 * then calls the caller's onDismiss. FolioSheetHeader stacks a back button, title, close button
 * and divider in one Box, each placed by its own alignment. One flag, isTrulyCentered, decides the
 * title padding and which side the close button sits on. SheetGrabber draws the pill shown as the
 * sheet's drag handle.
 */
package com.amazon.goodreads.folio.components.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import com.amazon.goodreads.folio.R
import com.amazon.goodreads.folio.components.bottomsheet.styles.BottomSheetDimens
import com.amazon.goodreads.folio.components.icons.Icon as FolioIcon
import com.amazon.goodreads.folio.theme.FolioColors
import com.amazon.goodreads.folio.theme.GoodreadsTheme
import designsystem.AppFonts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Material 3 Bottom Sheet with Folio design language.
 */

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
public fun FolioBottomSheet(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    title: String = "FolioBottomSheet",
    content: @Composable ColumnScope.() -> Unit
) {
    // With partial expansion skipped, the sheet has no half-height stop: it opens fully, and
    // dragging down goes straight to hidden.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // This scope is tied to the composition. If FolioBottomSheet leaves composition while the hide
    // animation runs, the coroutine is cancelled and onDismiss is not reached.
    val scope = rememberCoroutineScope()

    // The title is used only as the sheet's test tag, and defaults to "FolioBottomSheet". The
    // caller's content is passed straight to the sheet's column scope.
    ModalBottomSheet(
        onDismissRequest = {
            // Animate the sheet closing, then dismiss
            hideSheetInScope(scope, sheetState, onDismiss)
        },
        modifier = modifier.testTag(title),
        sheetState = sheetState,
        shape = BottomSheetDimens.sheetShape,
        containerColor = GoodreadsTheme.colors.surfaceElevated,
        scrimColor = GoodreadsTheme.colors.scrim,
        dragHandle = { SheetGrabber() },
        content = content
    )
}

/**
 * The hide runs in a launched coroutine because onDismissRequest is a plain callback and
 * SheetState.hide suspends. Hiding first lets the closing animation finish before the caller,
 * inside onDismiss, stops showing the sheet.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
private fun hideSheetInScope(
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit
) {
    scope.launch {
        try {
            // Only IllegalArgumentException is swallowed. Any other exception, including
            // cancellation, leaves the coroutine before onDismiss is called.
            sheetState.hide()
        } catch (e: IllegalArgumentException) {
            // Dismiss even if hiding the sheet fails
        }
        onDismiss.invoke()
    }
}

/**
 * Sheet header with a title, an optional back button and a close button.
 * When `centerTitle = true` and there is no back button, the close button moves to the start.
 */
@Composable
public fun FolioSheetHeader(
    title: String,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null,
    showDivider: Boolean = false,
    closeContentDescription: String = stringResource(id = R.string.close),
    backContentDescription: String = stringResource(id = R.string.back),
    centerTitle: Boolean = false
) {
    // This is true only when centering is asked for and there is no back button. With a back
    // button present, centerTitle changes nothing in the layout.
    val isTrulyCentered = centerTitle && onBack == null

    // Box overlays its children rather than stacking them, so later children (title, close button,
    // divider) draw over earlier ones wherever they overlap.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = BottomSheetDimens.HeaderTopPad)
            .testTag("FolioSheetHeader"),
        contentAlignment = Alignment.TopStart
    ) {
        // Optional back button
        if (onBack != null) {
            // sizeIn enforces a minimum touch area even though the icon inside is drawn at the
            // smaller HeaderBackIconSize.
            IconButton(
                onClick = onBack,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = BottomSheetDimens.HeaderBackStartPad)
                    .sizeIn(
                        minWidth = BottomSheetDimens.HeaderBackTouchTarget,
                        minHeight = BottomSheetDimens.HeaderBackTouchTarget
                    )
            ) {
                Icon(
                    painter = painterResource(FolioIcon.CaretLeft24.id),
                    contentDescription = backContentDescription,
                    modifier = Modifier.size(BottomSheetDimens.HeaderBackIconSize),
                    tint = GoodreadsTheme.colors.iconPrimary
                )
            }
        }

        // Title, padded on both sides when isTrulyCentered = true
        val textRenderer = TextStyle(
            fontSize = BottomSheetDimens.fontSizeSmall,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFonts.fontFamily,
            lineHeight = BottomSheetDimens.fontSizeLarge
        )
        // There are three padding cases. With no back button and no centering, the padding is
        // start HeaderTitleStartPad and end HeaderTitleEndPad. With a back button, it is start
        // HeaderTitleWithBackStartPad and end HeaderTitleEndPad. When truly centered, start is
        // HeaderTitleWithBackStartPad, which leaves room for the close button now at the start,
        // and end is HeaderTitleStartPad. focusable plus heading() lets accessibility navigation
        // land on the title as a heading.
        Text(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(
                    start = if (onBack == null && !isTrulyCentered)
                        BottomSheetDimens.HeaderTitleStartPad
                    else BottomSheetDimens.HeaderTitleWithBackStartPad,
                    top = BottomSheetDimens.HeaderTitleTopOffset,
                    end = if (isTrulyCentered)
                        BottomSheetDimens.HeaderTitleStartPad
                    else BottomSheetDimens.HeaderTitleEndPad
                )
                .focusable()
                .semantics { heading() },
            text = title,
            color = GoodreadsTheme.colors.titleText,
            style = textRenderer
        )

        // Close button: at the start when truly centered, else at the top end
        IconButton(
            onClick = onClose,
            modifier = Modifier
                .align(
                    if (isTrulyCentered) Alignment.CenterStart else Alignment.TopEnd
                )
                .padding(
                    start = if (isTrulyCentered) BottomSheetDimens.HeaderBackStartPad else Dp(0f),
                    end = if (isTrulyCentered) Dp(0f) else BottomSheetDimens.HeaderCloseEndPad
                )
                .sizeIn(
                    minWidth = BottomSheetDimens.HeaderCloseTouchTarget,
                    minHeight = BottomSheetDimens.HeaderCloseTouchTarget
                )
        ) {
            // The close icon is drawn at HeaderCloseIconSize inside the larger
            // HeaderCloseTouchTarget minimum, and it is described by closeContentDescription.
            Icon(
                painter = painterResource(FolioIcon.X24.id),
                contentDescription = closeContentDescription,
                modifier = Modifier.size(BottomSheetDimens.HeaderCloseIconSize),
                tint = GoodreadsTheme.colors.iconPrimary
            )
        }

        // Optional divider
        if (showDivider) {
            // The divider is aligned to the Box's bottom edge, so it draws over the bottom of the
            // header area instead of adding space below it.
            HorizontalDivider(
                modifier = Modifier.align(Alignment.BottomCenter),
                thickness = Dp(1f),
                color = GoodreadsTheme.colors.divider
            )
        }
    }
}


/**
 * Used as the dragHandle of FolioBottomSheet. A full-width row, padded from the top, centers a
 * small bar.
 */
@Composable
internal fun SheetGrabber() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = BottomSheetDimens.GrabberTopPad),
        contentAlignment = Alignment.TopCenter
    ) {
        // RoundedCornerShape(50) is a percentage, so corners of 50% of the shorter side make both
        // ends fully round for any GrabberWidth and GrabberHeight.
        Box(
            modifier = Modifier
                .width(BottomSheetDimens.GrabberWidth)
                .height(BottomSheetDimens.GrabberHeight)
                .background(
                    color = GoodreadsTheme.colors.borderStrong,
                    shape = RoundedCornerShape(50),
                )
                .testTag("SheetGrabber")
        )
    }
}
