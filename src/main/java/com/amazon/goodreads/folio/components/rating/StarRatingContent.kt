package com.amazon.goodreads.folio.components.rating

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.Dp
import com.amazon.goodreads.folio.components.rating.styles.StarRatingDimens

/**
 * A [StarRating] row with an optional label slot below it, as the bridge and the pre-publication
 * sheet lay it out. Without [onRatingChange] (or when not [enabled]) the row is read-only; a
 * disabled row is drawn at [dimAlpha]. With [includeSelectionSemantics] false the row's own
 * slider semantics are cleared, so the label slot carries the accessibility text. [content] is
 * shown only when [showLabel] is true.
 */
@Composable
fun StarRatingContent(
    rating: Float,
    modifier: Modifier = Modifier,
    onRatingChange: ((Float) -> Unit)? = null,
    onRatingChangeFinished: ((Float) -> Unit)? = null,
    dimAlpha: Float = 1f,
    enabled: Boolean = true,
    starSize: Dp = StarRatingDimens.interactiveStarSize,
    includeSelectionSemantics: Boolean = true,
    showLabel: Boolean = false,
    content: (@Composable () -> Unit)? = null,
) {
    Column(
        modifier = modifier.alpha(if (enabled) 1f else dimAlpha),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        StarRating(
            rating = rating,
            modifier = if (includeSelectionSemantics) Modifier else Modifier.clearAndSetSemantics {},
            onRatingChange = if (enabled) onRatingChange else null,
            onRatingCommit = if (enabled) onRatingChangeFinished else null,
            starSize = starSize,
            showConfirmation = false,
        )
        if (showLabel) {
            content?.invoke()
        }
    }
}
