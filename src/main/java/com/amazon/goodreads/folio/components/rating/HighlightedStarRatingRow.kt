package com.amazon.goodreads.folio.components.rating

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.amazon.goodreads.folio.R
import com.amazon.goodreads.folio.components.rating.a11y.RatingKeyboardConfig
import com.amazon.goodreads.folio.components.rating.a11y.performHandleMoveFeedback
import com.amazon.goodreads.folio.components.rating.a11y.ratingKeyboard
import com.amazon.goodreads.folio.components.rating.a11y.ratingSliderSemantics
import com.amazon.goodreads.folio.components.rating.styles.StarRatingDimens
import com.amazon.goodreads.folio.theme.GoodreadsTheme
import com.amazon.goodreads.folio.util.describeRating

import kotlin.math.ceil

/**
 * Calculates and returns the cumulative horizontal offset for a star at [starNumber]
 * within the highlighted rating row.
 *
 * Sums the width (large if [highlightedStar], else small) plus gap spacing for each preceding
 * star (stars 1 until starNumber). Returns [0.dp] for the first star.
 */
private fun starOffset(starNumber: Int, highlightedStar: Int): Dp {
  var x = 0.dp
  for (i in 1 until starNumber) {
    // Each preceding star adds its width plus one gap, and only the highlighted one is wide.
    // Moving the highlight therefore shifts every star after it.
    val starWidth = if (i == highlightedStar) StarRatingDimens.largeStarWidth else StarRatingDimens.smallStarWidth
    x += starWidth + StarRatingDimens.starGap
  }
  return x
}

/**
 * Composes a single animated star shape.
 *
 * @param starNumber    the 1-based star position
 * @param fillFraction  fill level 0f (empty) to 1f (full)
 * @param isHovered     true when this star is the currently highlighted star
 * @param highlightedStar the currently highlighted star number (for animation state)
 * @param filledColor   color for filled portion of the star
 * @param emptyColor    color for empty portion of the star
 */
@Composable
private fun AnimatedStar(
  starNumber: Int,
  fillFraction: Float,
  isHovered: Boolean,
  highlightedStar: Int,
  filledColor: Color,
  emptyColor: Color,
) {
  val targetX = starOffset(starNumber, highlightedStar)
  val targetWidth = if (isHovered) StarRatingDimens.largeStarWidth else StarRatingDimens.smallStarWidth
  val targetHeight = if (isHovered) StarRatingDimens.largeStarHeight else StarRatingDimens.smallStarHeight

  // All three animations share one 150 ms tween so position and size stay in step while the
  // highlight moves.
  val animatedX by animateDpAsState(
    targetValue = targetX,
    animationSpec = tween(durationMillis = 150),
    label = "starX$starNumber"
  )
  val animatedWidth by animateDpAsState(
    targetValue = targetWidth,
    animationSpec = tween(durationMillis = 150),
    label = "starW$starNumber"
  )
  val animatedHeight by animateDpAsState(
    targetValue = targetHeight,
    animationSpec = tween(durationMillis = 150),
    label = "starH$starNumber"
  )

  // Keeps the star vertically centred within the tallest (highlighted) star's height
  val topPadding = (StarRatingDimens.largeStarHeight - animatedHeight) / 2

  StarShapeRenderer(
    fillFraction,
    filledColor,
    emptyColor,
    Modifier
      .offset(x = animatedX, y = topPadding)
      .size(width = animatedWidth, height = animatedHeight)
  )
}

/**
 * Rating row in which the highlighted star (the star holding the current rating, or the star
 * under the pointer while dragging) is drawn larger than the others.
 * Supports tap and drag input as well as keyboard navigation.
 *
 * @param rating Current rating value; coerced to 0..5 and snapped to quarter stars.
 * @param onRatingChanged Callback invoked when the user changes the rating.
 * @param onActionClicked Optional callback handed to the keyboard handling.
 * @param onSecondaryAction Optional callback handed to the keyboard handling.
 * @param onTertiaryAction Optional callback handed to the keyboard handling.
 * @param focusRequester Requester attached to the row.
 */
@Composable
fun HighlightedStarRatingRow(
  rating: Float,
  onRatingChanged: (Float) -> Unit,
  onActionClicked: (() -> Unit)? = null,
  onSecondaryAction: (() -> Unit)? = null,
  onTertiaryAction: (() -> Unit)? = null,
  focusRequester: FocusRequester = remember { FocusRequester() }
) {
  // Out-of-range input is clamped first, then snapped, so 7.1 becomes 5.0.
  val snapped = snapRating(rating.coerceIn(0f, 5f), 0.25f)

  var isDragging by remember { mutableStateOf(false) }
  // The star under the pointer while dragging
  var dragHighlightedStar by remember { mutableIntStateOf(0) }

  // The highlighted star is the one holding the rating's fractional part, so 2.25 highlights star
  // 3, 3.0 highlights star 3, and a rating of 0 highlights none.
  val ratingStar = if (snapped > 0f) ceil(snapped).toInt().coerceIn(1, 5) else 0
  val highlightedStar = if (isDragging) dragHighlightedStar else ratingStar
  val highlightedStarState = remember { mutableIntStateOf(highlightedStar) }
  highlightedStarState.intValue = highlightedStar
  // The gesture blocks outlive recomposition, so they call the latest callback through this.
  val currentOnRatingChanged by rememberUpdatedState(onRatingChanged)

  val filledColor = GoodreadsTheme.colors.ratingStar
  val emptyColor = GoodreadsTheme.colors.borderStrong

  // There are five stars, exactly one of which is large, with four gaps between them. The row
  // keeps this width whichever star is highlighted.
  val rowWidth = StarRatingDimens.smallStarWidth * 4 + StarRatingDimens.largeStarWidth + StarRatingDimens.starGap * 4
  val ctx = LocalContext.current

  // Accessibility
  val accessibilityLabel = stringResource(R.string.B)
  // A zero rating uses a separate description instead of describing 0.
  val ratingDescription = if (snapped > 0f) {
    describeRating(snapped, ctx)
  } else {
    stringResource(R.string.h)
  }

  // Focus state: true while the row has focus
  var isFocused by remember { mutableStateOf(false) }

  val inputModeManager = LocalInputModeManager.current
  val haptic = LocalHapticFeedback.current

  Box(
    modifier = Modifier
      .size(width = rowWidth, height = StarRatingDimens.largeStarHeight)
      .onFocusChanged { isFocused = it.isFocused }
      .testTag("HighlightedStarRatingRow")
      .ratingSliderSemantics(
        rating = snapped,
        contentDesc = accessibilityLabel,
        stateDesc = ratingDescription,
        updateRating = onRatingChanged
      )
      .focusRequester(focusRequester)
      .focusable()
      .keyboardFocusRing(
        show = isFocused && inputModeManager.inputMode == InputMode.Keyboard
      )
      .ratingKeyboard(
        rating = snapped,
        onRatingChanged = onRatingChanged,
        config = RatingKeyboardConfig(0.25f, onActionClicked, onSecondaryAction, onTertiaryAction)
      )
      .pointerInputForRow(
        rowWidth,
        highlightedStarState,
        { currentOnRatingChanged(it) },
        { isDragging = it },
        { dragHighlightedStar = it },
        { haptic.performHandleMoveFeedback() }
      ),
    contentAlignment = Alignment.TopStart
  ) {
    // Draw stars
    for (i in 1..5) {
      AnimatedStar(
        starNumber = i,
        fillFraction = (snapped - (i - 1)).coerceIn(0f, 1f),
        isHovered = highlightedStar == i,
        highlightedStar = highlightedStar,
        filledColor = filledColor,
        emptyColor = emptyColor,
      )
    }
  }
}

/**
 * Handles taps (set the rating at the tapped position) and drags (track the star under the
 * pointer, give haptic feedback on each rating step and report the rating) for the row.
 */
private fun Modifier.pointerInputForRow(
  rowWidth: Dp,
  highlightedStarState: MutableIntState,
  onRatingChanged: (Float) -> Unit,
  onDragStateChanged: (Boolean) -> Unit,
  onHighlightedStarChanged: (Int) -> Unit,
  onHandleMoved: () -> Unit,
): Modifier {
  return this
    .pointerInput(Unit) {
      // This works out to the screen density. For example, a 100 dp row that is 262.5 px wide
      // gives 2.625 px per dp.
      val pxPerDp = rowWidth.toPx() / rowWidth.value
      detectTapGestures(
        onTap = { tapOffset ->
          val tappedStars = computeSnappedRating(rowWidth.value, tapOffset.x, pxPerDp)
          onRatingChanged(if (tappedStars < 0.25f) 0.25f else tappedStars)
        }
      )
    }
    .pointerInput(Unit) {
      val pxPerDp = rowWidth.toPx() / rowWidth.value
      // Starts outside the valid range so the first drag event always gives feedback. It lives for
      // the whole pointerInput block, so a new drag that starts at the value the last one ended on
      // gives no feedback on its first event.
      var lastSnapped = -1f
      detectDragGestures(
        onDragStart = { onDragStateChanged(true) },
        onDragEnd = { onDragStateChanged(false) },
        onDragCancel = { onDragStateChanged(false) },
        onDrag = { change, _ ->
          change.consume()
          var newSnapped = computeSnappedRating(rowWidth.value, change.position.x, pxPerDp)
          onHighlightedStarChanged(ceil(newSnapped).toInt().coerceIn(1, 5))
          if (newSnapped < 0.25f) {
            newSnapped = 0.25f
          }
          if (newSnapped != lastSnapped) {
            lastSnapped = newSnapped
            onHandleMoved()
          }
          onRatingChanged(newSnapped)
        }
      )
    }
}

/**
 * Converts a horizontal pointer position [x] (px) within a row of five equally wide slots
 * into a rating snapped to quarter stars.
 */
private fun computeSnappedRating(rowWidth: Float, x: Float, pxPerDp: Float): Float {
  val rowWidthPx = rowWidth * pxPerDp
  // Slots are equal fifths of the row even though the drawn stars differ in width, so hit areas do
  // not follow the enlarged star.
  val starWidthPx = rowWidthPx / 5f
  val clampedX = x.coerceIn(0f, rowWidthPx)
  // Capped at 4 so that x at the right edge gives 4 + 1.0 = 5 rather than 5 plus a fraction past
  // the row.
  val fullStars = (clampedX / starWidthPx).toInt().coerceAtMost(4)
  // With 40 px slots and x = 70, fullStars is 1 and the remainder is 30/40 = 0.75, giving 1.75
  // before snapping.
  return snapRating(fullStars + ((clampedX - fullStars * starWidthPx) / starWidthPx).coerceIn(0f, 1f), 0.25f)
}
