/*
 * Exposes a rating control to accessibility services as one merged node with a 0.25 to 5 range. A
 * screen reader can set a value directly, which is snapped with fineStep and clamped. It can also
 * use the increase and decrease actions, which move by one whole star. Each of these paths calls
 * updateRating, then onCommit if given, then a haptic pulse, while a click commits the current
 * rating unchanged.
 */
package com.amazon.goodreads.folio.components.rating.a11y

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.semantics.stateDescription
import com.amazon.goodreads.folio.R
import com.amazon.goodreads.folio.components.rating.snapRating

/**
 * Accessibility extension for the rating slider component.
 *
 * @param fineStep Optional step size (defaults to 0.25f)
 */
@Composable
fun Modifier.ratingSliderSemantics(
    rating: Float,
    contentDesc: String,
    stateDesc: String,
    updateRating: (Float) -> Unit,
    onCommit: ((Float) -> Unit)? = null,
    fineStep: Float = 0.25f,
): Modifier {
    val hapticFeedback = LocalHapticFeedback.current

    // Pre-fetch strings once during composition
    val increaseStr = stringResource(R.string.rating_increase)
    // Both labels are read here because stringResource is composable and the semantics lambda
    // below is not.
    val decreaseStr = stringResource(R.string.rating_decrease)

    return this.semantics(mergeDescendants = true) {
        contentDescription = contentDesc
        stateDescription = stateDesc
        // Returns true to report the click as handled, and passes onCommit the rating captured in
        // this composition.
        onClick { onCommit?.invoke(rating); true }
        progressBarRangeInfo = ProgressBarRangeInfo(rating, 0.25f..5f, 18)

        setProgress { targetValue ->
            val newVal = snapRating(targetValue, fineStep).coerceIn(0.25f, 5f)
            updateRating(newVal)
            onCommit?.invoke(newVal)
            hapticFeedback.performHandleMoveFeedback()
            true
        }

        customActions = listOf(
            CustomAccessibilityAction(increaseStr) {
                // Steps a whole star from the captured rating, so 4.5 becomes 5.5 and is clamped
                // to 5.
                val newVal = (rating + 1f).coerceIn(0.25f, 5f)
                updateRating(newVal)
                onCommit?.invoke(newVal)
                hapticFeedback.performHandleMoveFeedback()
                true
            },
            CustomAccessibilityAction(decreaseStr) {
                // 0.75 minus one is -0.25, which the clamp raises to the 0.25 floor.
                val newVal = (rating - 1f).coerceIn(0.25f, 5f)
                updateRating(newVal)
                onCommit?.invoke(newVal)
                hapticFeedback.performHandleMoveFeedback()
                true
            }
        )
    }
}

/**
 * Used by both the semantics actions and the keyboard handler, so rating changes from either give
 * the same text-handle-move haptic.
 */
fun HapticFeedback.performHandleMoveFeedback() {
    this.performHapticFeedback(HapticFeedbackType.TextHandleMove)
}
