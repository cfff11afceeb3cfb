package com.amazon.goodreads.folio.components.rating

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import com.amazon.goodreads.folio.R
import com.amazon.goodreads.folio.components.bottomsheet.FolioBottomSheet
import com.amazon.goodreads.folio.util.formatRating

// region bottom sheet with rating state

private fun readRating(state: MutableFloatState): Float = state.floatValue

private fun writeRating(state: MutableFloatState, value: Float) { state.floatValue = value }

private fun readVisible(state: MutableState<Boolean>): Boolean = state.value

private fun writeVisible(state: MutableState<Boolean>, value: Boolean) { state.value = value }

/**
 * Bottom-sheet star rating editor.
 *
 * Opens pre-filled with [currentRatingAligned]; a value of zero or less opens at 3 stars.
 *
 * @param onConfirm Called with the current rating when the sheet closes after the user has
 *   changed the rating.
 * @param onClear Called when the user clears the rating.
 * @param onDismiss Called whenever the sheet closes, after [onConfirm] or [onClear].
 * @param requester Optional [FocusRequester] that is given focus when the sheet closes.
 */
@Composable
fun StarRatingBottomSheet(
    currentRatingAligned: Float,
    onConfirm: (Float) -> Unit,
    onClear: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    requester: FocusRequester? = null
) {
    val view = LocalView.current
    val context = LocalContext.current
    // remember has no key, so a later change to currentRatingAligned does not reset the sheet's
    // rating while it is shown. Zero or negative opens at 3 stars.
    val localRating = remember { mutableFloatStateOf(if (currentRatingAligned <= 0f) 3f else currentRatingAligned) }
    // Stays false until the user changes the rating, so closing an untouched sheet never calls
    // onConfirm.
    val ratingChanged = remember { mutableStateOf(false) }

    // Shared by the confirm button, the content's dismiss and the sheet's own dismiss, so every
    // close path runs the same steps: confirm if changed, restore focus, then onDismiss.
    val handleDismiss = {
        if (readVisible(ratingChanged)) {
            onConfirm(readRating(localRating))
            // A zero rating gets no saved announcement.
            if (readRating(localRating) > 0f) {
                view.announceForAccessibility(context.getString(R.string.rating_saved_announcement, formatRating(readRating(localRating))))
            }
        }
        requestFocusSafely(requester)
        onDismiss()
    }

    // Clearing sets the rating to 0 and calls onClear, then restores focus and dismisses directly.
    // It does not go through handleDismiss, so onConfirm is not called on this path.
    val content: @Composable ColumnScope.() -> Unit = {
        StarRatingSheetContent(
            rating = readRating(localRating),
            onRatingChanged = {
                writeRating(localRating, it)
                writeVisible(ratingChanged, true)
            },
            onConfirm = handleDismiss,
            onClear = {
                writeRating(localRating, 0f)
                view.announceForAccessibility(context.getString(R.string.rating_cleared_announcement))
                onClear()
                requestFocusSafely(requester)
                onDismiss()
            },
            onClose = handleDismiss
        )
    }
    FolioBottomSheet(handleDismiss, modifier, "StarRatingBottomSheet", content)
}

/**
 * A null requester does nothing, and any exception from requestFocus is swallowed so closing
 * always reaches onDismiss.
 */
private fun requestFocusSafely(requester: FocusRequester?) {
    requester?.let {
        // Failures to request focus are ignored.
        try { it.requestFocus() } catch (_: Exception) { }
    }
}

// endregion
