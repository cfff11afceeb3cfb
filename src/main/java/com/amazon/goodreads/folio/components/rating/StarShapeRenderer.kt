package com.amazon.goodreads.folio.components.rating

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.res.painterResource
import com.amazon.goodreads.folio.R

// Renders a star. Filled stars use the filled drawable; empty/partial stars use
// the stroke drawable with partial fills clipped to the visual fill fraction.
@Composable
fun StarShapeRenderer(
    fillPercentage: Float,
    filledColor: Color,
    emptyColor: Color,
    modifier: Modifier = Modifier
) {
    val filledStar = painterResource(R.drawable.star_filled)
    val starStroke = painterResource(R.drawable.star_outline)

    Canvas(modifier) {
        // A full star draws only the filled drawable and returns, with no outline under it.
        if (fillPercentage >= 1f) {
            with(filledStar) {
                draw(size = size, colorFilter = ColorFilter.tint(filledColor))
            }
            return@Canvas
        }
        // Stroke outline underneath the fill.
        val strokeColor = if (fillPercentage > 0f) filledColor else emptyColor
        with(starStroke) {
            draw(size = size, colorFilter = ColorFilter.tint(strokeColor))
        }
        // Only clip and draw fill for non-zero percentages
        if (fillPercentage > 0f) {
            // The clip width comes from the mapped fraction, not the raw percentage.
            val visualFraction = starFillFraction(fillPercentage)
            val clipWidth = size.width * visualFraction
            // Only the right edge is set, so the fill shows from the left edge up to clipWidth.
            clipRect(right = clipWidth) {
                with(filledStar) {
                    draw(size = size, colorFilter = ColorFilter.tint(filledColor))
                }
            }
        }
    }
}
