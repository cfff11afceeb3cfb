/*
 * Lets hardware keys adjust a rating. The modifier reads composition locals and raises the step to
 * at least 0.25. On each key-down it hands the key to processRatingKey, wrapping the change
 * callback so that it also gives haptic feedback and flags an announcement as pending. On the next
 * key-up, if the flag is set, the view announces the described rating and clears the flag, so a
 * held key is announced once after release.
 */
package com.amazon.goodreads.folio.components.rating.a11y

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.LayoutDirection
import com.amazon.goodreads.folio.util.describeRatingWithLimits
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Applies a key press to the rating; returns whether the key was consumed.
 */
private fun processRatingKey(
    pressedKey: Key,
    layoutDirection: LayoutDirection,
    currentRating: Float,
    fineStep: Float,
    onRatingChanged: (Float) -> Unit,
    config: RatingKeyboardConfig
): Boolean {
    // Arrow keys are not mirrored for right-to-left layouts
    val direction = LayoutDirection.Ltr
    // Stays true except for unknown keys and for action keys with no callback, which return false
    // so the event can reach other handlers.
    var consumed = true

    when (pressedKey) {
        Key.DirectionRight -> {
            // Right and Left move by fineStep and clamp, so 4.75 plus 0.25 gives 5, and a further
            // press stays at 5.
            onRatingChanged((currentRating + fineStep).coerceIn(0.25f, 5f))
        }
        Key.DirectionLeft ->  {
            onRatingChanged((currentRating - fineStep).coerceIn(0.25f, 5f))
        }
        Key.DirectionUp -> {
            // A whole rating jumps a full star and a fractional one rounds up: 3.0 and 3.25 both
            // give 4, while 5.0 gives 6, which clamps to 5.
            val nextWhole = if (currentRating % 1f == 0f) {
                currentRating + 1f
            } else {
                ceil(currentRating)
            }
            onRatingChanged(nextWhole.coerceIn(0.25f, 5f))
        }
        Key.DirectionDown -> {
            // Mirror of Up: 2.0 gives 1, 2.75 gives 2, and 0.5 floors to 0, which clamps to the
            // 0.25 minimum.
            val prevWhole = if (currentRating % 1f == 0f) {
                currentRating - 1f
            } else {
                floor(currentRating)
            }
            onRatingChanged(prevWhole.coerceIn(0.25f, 5f))
        }
        Key.MoveHome -> onRatingChanged(0.25f)
        Key.MoveEnd -> onRatingChanged(5f)
        Key.Enter, Key.NumPadEnter, Key.Spacebar -> {
            config.onCommit?.invoke()
            consumed = config.onCommit != null
        }
        Key.Escape -> {
            config.onEscape?.invoke()
            consumed = config.onEscape != null
        }
        Key.Delete, Key.Backspace -> {
            config.onClearRating?.invoke()
            consumed = config.onClearRating != null
        }

        else -> consumed = false
    }
    return consumed
}

/**
 * Adds keyboard handling to the rating component
 *
 * Includes state for announcing the rating once a key is released after a change
 */
@Composable
fun Modifier.ratingKeyboard(
    rating: Float,
    onRatingChanged: (Float) -> Unit,
    config: RatingKeyboardConfig = RatingKeyboardConfig(),
): Modifier {
    // Haptic and view access needed for feedback
    val hapticFeedback = LocalHapticFeedback.current
    val currentView = LocalView.current
    val context = LocalContext.current
    val direction = LocalLayoutDirection.current
    val hasAnnounced = remember { mutableStateOf(false) }
    // Steps below 0.25 are raised to it, so a configured 0.1 behaves as 0.25.
    val fineStep = config.fineStep.coerceAtLeast(0.25f)

    return this.onKeyEvent { keyEvent ->
        var consumed = false

        when (keyEvent.type) {
            // Handle KeyUp events
            KeyEventType.KeyUp -> {
                // Uses the rating from the latest composition, which follows the key-down change;
                // the key-up is consumed only when an announcement fires.
                if (hasAnnounced.value) {
                    currentView.announceForAccessibility(
                        describeRatingWithLimits(
                            rating,
                            context
                        )
                    )
                    hasAnnounced.value = false
                    consumed = true
                }
            }

            // Handle KeyDown events
            KeyEventType.KeyDown -> {
                // Only keys that call onRatingChanged give haptic feedback and set the pending
                // flag; Enter, Escape, Delete and unknown keys leave it alone.
                consumed = processRatingKey(
                    pressedKey = keyEvent.key,
                    layoutDirection = direction,
                    currentRating = rating,
                    fineStep = fineStep,
                    onRatingChanged = { newRating ->
                        onRatingChanged(newRating)
                        hapticFeedback.performHandleMoveFeedback()
                        hasAnnounced.value = true
                    },
                    config = config
                )
            }
        }

        // Events other than key-up and key-down return false.
        consumed
    }
}
