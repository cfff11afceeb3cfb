/*
 * Draws a fixed-size book cover frame from a size preset: a shadow, a clip whose rounding is only
 * on the end corners, a skeleton-colored fill that shows until content paints over it, and an
 * optional accessibility description. The caller draws the picture through the content lambda,
 * which receives a modifier that fills the frame and clips to the same shape.
 */
package com.amazon.goodreads.folio.components.bookcover

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.amazon.goodreads.folio.theme.FolioColors
import com.amazon.goodreads.folio.theme.GoodreadsTheme

val overlayColorLight: Color = Color(0x40000000)
val overlayColorDark: Color = Color(0x331E1915)

@Composable
fun BookCover(
    size: BookCoverPresetSize,
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
    content: @Composable (Modifier) -> Unit,
) {
    val colors = GoodreadsTheme.colors
    // Only the trailing (spine-opposite) corners are rounded
    val shape = RoundedCornerShape(
        topEnd = size.cornerRadius,
        bottomEnd = size.cornerRadius
    )

    // Order matters here: the shadow comes before the clip so it is drawn outside the clipped
    // area, and the clip comes before the background so the fill takes the rounded shape.
    val cover = modifier
        .width(size.coverWidth)
        .height(size.coverHeight)
        .shadow(
            size.shadowElevation,
            shape,
            ambientColor = size.shadowColor,
            spotColor = size.shadowColor
        )
        .clip(shape)
        .background(colors.skeleton)
        .let {
            // Semantics are attached only when a description is given; mergeDescendants = false
            // leaves child nodes with their own semantics.
            if (contentDescription != null) {
                it.semantics(mergeDescendants = false) {
                    this.contentDescription = contentDescription
                }
            } else it
        }
        .testTag("BookCover_${size.name}")

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = cover
    ) {
        // The same shape is clipped again so that content filling the box keeps the rounded end
        // corners.
        content(Modifier.matchParentSize().clip(shape))
    }
}
