package com.amazon.goodreads.folio.components.rating

import com.amazon.goodreads.folio.components.rating.styles.StarRatingDimens

// region star rating utils

/**
 * Maps a fill fraction (0-1) to the star's visual fill fraction by piecewise-linear
 * interpolation between the rating stops.
 */
fun starFillFraction(fillFraction: Float): Float {
    val dimens = StarRatingDimens
    return piecewiseFraction(fillFraction, dimens.ratingStops, dimens.ratingStopsAlt)
}

private fun piecewiseFraction(input: Float, fromKeys: FloatArray, toKeys: FloatArray): Float {
    // Inputs at or past the ends return exactly 0 or 1 without searching the stops.
    if (input <= 0f) return 0f
    if (input >= 1f) return 1f
    var i = 1
    // Stops at the first key not below input, so seg is the segment that holds input. fromKeys
    // must be ascending and toKeys must have the same length.
    while (i < fromKeys.size && fromKeys[i] < input) i++
    val seg = i - 1
    val t = (input - fromKeys[seg]) / (fromKeys[seg + 1] - fromKeys[seg])
    return toKeys[seg] + t * (toKeys[seg + 1] - toKeys[seg])
}

/**
 * x is clamped to the row width. With starPx 20, spacingPx 4 and x 50, the cell is 24, giving
 * index 2 and fraction 0.1. That makes rating 2.1, which snaps to 2.0 at step 0.5.
 */
fun ratingForOffset(x: Float, starPx: Float, spacingPx: Float, totalWidth: Float, minRating: Float, step: Float): Float {
    val clamped = x.coerceIn(0f, totalWidth)
    val cellWidth = starPx + spacingPx
    // Caps the index at 4, so x equal to totalWidth still lands in the fifth star.
    val starIndex = (clamped / cellWidth).toInt().coerceAtMost(4)
    val xInStar = clamped - (starIndex * cellWidth)
    // Offsets inside the spacing gap count as a full star.
    val fraction = (xInStar / starPx).coerceIn(0f, 1f)
    val rating = starIndex + fraction
    val snapped = snapRating(rating, step)
    // The minimum is applied after snapping, so minRating itself need not be a multiple of step.
    return if (snapped < minRating) minRating else snapped
}

fun snapRating(value: Float, step: Float): Float {
    // A step of zero or less means no snapping, only clamping to 0-5.
    if (step <= 0f) return value.coerceIn(0f, 5f)
    return (Math.round(value / step) * step).coerceIn(0f, 5f)
}

/** Returns the 1-based star index (1-5) at a pixel offset. */
fun starIndexAt(x: Float, starPx: Float, spacingPx: Float): Int {
    val cellWidth = starPx + spacingPx
    return (x / cellWidth).toInt().plus(1).coerceIn(1, 5)
}

/** Returns the 1-based star index as a float. */
fun starIndexAtFloat(x: Float, starPx: Float, spacingPx: Float): Float = starIndexAt(x, starPx, spacingPx).toFloat()

// endregion
