/*
 * Draws a five-star rating row that can optionally be edited by tap, drag, keyboard and
 * accessibility actions. StarRating clamps and snaps the incoming value and passes it to StarRow.
 * StarRow fills each star cell by its share of that value. Only when a change callback is given
 * does it also attach semantics, focus, key handling and pointer input. Pointer input turns an x
 * offset into a rating and reports it through onRatingChange, while onRatingCommit marks a
 * finished choice: after each tap, at drag end, or on a confirm key. The component keeps no rating
 * of its own, so the caller must feed each new value back as rating.
 */
package com.amazon.goodreads.folio.components.rating

import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.times
import com.amazon.goodreads.folio.R
import com.amazon.goodreads.folio.components.rating.a11y.performHandleMoveFeedback
import com.amazon.goodreads.folio.components.rating.a11y.ratingSliderSemantics
import com.amazon.goodreads.folio.components.rating.styles.StarRatingDimens
import com.amazon.goodreads.folio.theme.FolioColors
import com.amazon.goodreads.folio.theme.GoodreadsTheme
import com.amazon.goodreads.folio.util.describeRating

/**
 * A row of 5 stars that display a rating value (0–5).
 *
 * Supports fractional ratings; each star is filled by its share of the rating.
 * The row becomes interactive when [onRatingChange] is set.
 *
 * @param rating The rating value, clamped to 0–5 and snapped to [stepSize]
 * @param modifier Compose modifier for layout and styling
 * @param starSize Size of each star cell
 * @param activeColor Color for filled/active stars
 * @param inactiveColor Color for unfilled/inactive stars
 */
@Composable
fun StarRating(
    rating: Float,
    modifier: Modifier = Modifier,
    onRatingChange: ((Float) -> Unit)? = null,
    onRatingCommit: ((Float) -> Unit)? = null,
    stepSize: Float = 0.25f,
    simpleTapRating: Boolean = false,
    starSize: Dp = StarRatingDimens.interactiveStarSize,
    minRating: Float = if (stepSize > 0f) stepSize else 0.25f,
    activeColor: Color = GoodreadsTheme.colors.ratingStar,
    inactiveColor: Color = GoodreadsTheme.colors.borderStrong,
    allowDragToRate: Boolean = true,
    showConfirmation: Boolean = true,
    confirmContent: (@Composable () -> Unit)? = null,
) {
    // Interactivity depends only on onRatingChange; passing onRatingCommit alone still leaves the
    // row display-only.
    val interactive = onRatingChange != null
    // The star glyph is drawn smaller than its cell.
    val starShapeSize = 0.6363636f * starSize
    // Clamping comes before snapping, so an input of 7.3 is treated as 5 and -1 as 0 before
    // snapRating sees it.
    val clampedRating = rating.coerceIn(0f, 5f)
    val snappedRating = snapRating(clampedRating, stepSize)
    Column(
        modifier = modifier
            .testTag("StarRating")
            .semantics { isTraversalGroup = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // StarRow gets the snapped value both for drawing and as the current value it reports to
        // semantics and to a confirm key.
        StarRow(
            rating = snappedRating,
            starSize = starSize,
            starShapeSize = starShapeSize,
            activeColor = activeColor,
            inactiveColor = inactiveColor,
            interactive = interactive,
            stepSize = stepSize,
            simpleTapRating = simpleTapRating,
            minRating = minRating,
            allowDragToRate = allowDragToRate,
            onRatingChange = onRatingChange,
            onRatingCommit = onRatingCommit,
        )
        // The confirmation slot and its spacer appear only when the flag is on and content is
        // supplied; otherwise the column holds just the stars.
        if (showConfirmation && confirmContent != null) {
            Spacer(modifier = Modifier.height(StarRatingDimens.StarToLabelSpacing))
            confirmContent()
        }
    }
}

/**
 * Draws the five cells and owns the input wiring; with interactive false it adds only the focus
 * tracking and ring modifiers, so the row acts as a static display.
 */
@Composable
private fun StarRow(
    rating: Float,
    starSize: Dp,
    starShapeSize: Dp,
    activeColor: Color,
    inactiveColor: Color,
    interactive: Boolean,
    stepSize: Float,
    simpleTapRating: Boolean,
    minRating: Float,
    allowDragToRate: Boolean,
    onRatingChange: ((Float) -> Unit)?,
    onRatingCommit: ((Float) -> Unit)?,
) {
    val context = LocalContext.current
    val label = stringResource(R.string.star_rating_label)
    // The spoken value falls back to a fixed no-rating string when the rating is 0, which is also
    // drawn as an all-empty row.
    val valueDescription = if (rating > 0f) {
        describeRating(rating, context)
    } else {
        stringResource(R.string.star_rating_no_rating)
    }
    var isFocused by remember { mutableStateOf(false) }
    val inputModeManager = LocalInputModeManager.current
    val haptic = LocalHapticFeedback.current
    // onFocusChanged sits ahead of focusable in the chain so that it reports that node's focus.
    // The ring is drawn only when the row is focused while the input mode is keyboard, so touch
    // focus shows no ring.
    var rowModifier = Modifier
        .onFocusChanged { isFocused = it.isFocused }
        .keyboardFocusRing(isFocused && inputModeManager.inputMode == InputMode.Keyboard)
    // The semantics get the same positive-step fallback as the minRating default, 0.25 when
    // stepSize is zero or negative.
    if (interactive && onRatingChange != null) {
        rowModifier = rowModifier
            .ratingSliderSemantics(rating, label, valueDescription, onRatingChange, onRatingCommit, if (stepSize > 0f) stepSize else 0.25f)
            .focusable()
            .onKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                val key = event.key
                // Only a key-down of Enter, NumPadEnter or Spacebar is handled, and only when a
                // commit callback exists; every other key returns false and is left to other
                // handlers.
                val isConfirmKey = key == Key.Enter || key == Key.NumPadEnter || key == Key.Spacebar
                if (isConfirmKey && onRatingCommit != null) {
                    // A zero rating commits minRating instead, so confirming an empty row with the
                    // default 0.25 step commits 0.25 rather than 0.
                    onRatingCommit(if (rating > 0f) rating else minRating)
                    true
                } else {
                    false
                }
            }
            .pointerInputForRating(
                starSize,
                minRating,
                stepSize,
                simpleTapRating,
                allowDragToRate,
                onRatingChange,
                onRatingCommit,
            ) { haptic.performHandleMoveFeedback() }
    }
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        for (star in 1..5) {
            Box(
                modifier = Modifier.size(starSize),
                contentAlignment = Alignment.Center,
            ) {
                // Each star takes the part of the rating above its start. For 3.25, stars 1 to 3
                // get 1, star 4 gets 0.25, and star 5 gets -0.75, which is clamped to 0.
                StarShapeRenderer(
                    fillPercentage = (rating - (star - 1)).coerceIn(0f, 1f),
                    filledColor = activeColor,
                    emptyColor = inactiveColor,
                    modifier = Modifier.size(starShapeSize),
                )
            }
        }
    }
}

/**
 * Returns the modifier unchanged when show is false, so no border is added; it reads the theme,
 * which is why it must be composable.
 */
@Composable
fun Modifier.keyboardFocusRing(show: Boolean): Modifier {
    if (!show) return this
    val ringColor = GoodreadsTheme.colors.focusRing
    return border(
        width = StarRatingDimens.FocusRingWidth,
        color = ringColor,
        shape = StarRatingDimens.FocusRingShape,
    )
}

/**
 * Layers tap detection, and optionally drag detection, on the modifier. Both convert an x offset
 * into a rating using five equal star widths starting at offset 0 and report it through the given
 * callbacks.
 */
private fun Modifier.pointerInputForRating(
    starSize: Dp,
    minRating: Float,
    stepSize: Float,
    simpleTapRating: Boolean,
    allowDragToRate: Boolean,
    onRatingChange: (Float) -> Unit,
    onRatingCommit: ((Float) -> Unit)?,
    onDragStep: () -> Unit,
): Modifier {
    // Pixel widths are computed inside the block from the current density; the block restarts only
    // when simpleTapRating or stepSize changes.
    val baseModifier = pointerInput(simpleTapRating, stepSize) {
        val starWidthPx = starSize.toPx()
        val totalWidthPx = starWidthPx * 5
        detectTapGestures { offset ->
            val newRating = if (simpleTapRating) {
                // In simple mode the tap uses the star position rather than the step grid, then
                // the result is raised to at least minRating.
                starIndexAtFloat(offset.x, starWidthPx, 0f).coerceAtLeast(minRating)
            } else {
                ratingForOffset(offset.x, starWidthPx, 0f, totalWidthPx, minRating, stepSize)
            }
            // A tap is treated as a finished choice, so change and commit are both reported with
            // the same value.
            onRatingChange(newRating)
            onRatingCommit?.invoke(newRating)
        }
    }

    // Without drag, only taps, keys and semantics actions can change the rating.
    return if (allowDragToRate) {
        baseModifier.pointerInput(stepSize) {
            val starWidthPx = starSize.toPx()
            val totalWidthPx = starWidthPx * 5
            // -1 means no rating has been reported during this drag yet.
            var lastRating = -1f
            // onDragCancel does nothing, so a cancelled drag commits nothing, although values
            // already sent through onRatingChange have reached the caller.
            detectDragGestures(
                onDragEnd = {
                    if (lastRating != -1f) {
                        onRatingCommit?.invoke(lastRating)
                    }
                },
                onDragCancel = {},
                onDrag = { change, _ ->
                    change.consume()
                    val newRating = ratingForOffset(
                        change.position.x,
                        starWidthPx,
                        0f,
                        totalWidthPx,
                        minRating,
                        stepSize,
                    )
                    if (newRating != lastRating) {
                        // Haptic feedback fires only when the computed rating differs from the
                        // previous one, not on every move event, while onRatingChange below is
                        // called on every event.
                        lastRating = newRating
                        onDragStep()
                    }
                    onRatingChange(newRating)
                },
            )
        }
    } else {
        baseModifier
    }
}
