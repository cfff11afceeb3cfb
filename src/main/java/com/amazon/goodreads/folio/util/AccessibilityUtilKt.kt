/*
 * Speaks a rating as words snapped to quarter steps from 0.25 to 5, then wraps them in localized
 * description strings.
 */
package com.amazon.goodreads.folio.util

import android.content.Context
import com.amazon.goodreads.folio.R

private val NUMBER_WORDS = arrayOf("zero", "one", "two", "three", "four", "five")

private val POINT_SUFFIXES = arrayOf(
    "",
    " point two five",
    " point five",
    " point seven five"
)

/**
 * Example: 3.6 becomes 14.4 quarters, rounds to 14, giving 3.5, integer 3 and index 2, so "three
 * point five". Inputs below 0.25, including zero, read "zero point two five".
 */
fun formatRating(rating: Float): String {
    val clampedRating = rating.coerceIn(0.25f, 5.0f)
    val roundedRating = (Math.round(clampedRating / 0.25f) * 0.25f)
        .coerceIn(0.25f, 5.0f)
    val integerPart = roundedRating.toInt()
    val decimal = roundedRating - integerPart
    val fractionIndex = Math.round(decimal / 0.25f).coerceIn(0, 3)

    return NUMBER_WORDS[integerPart] + POINT_SUFFIXES[fractionIndex]
}

fun describeRating(rating: Float, context: Context): String {
    val formattedRating = formatRating(rating)
    return context.getString(R.string.rating_content_description, formattedRating)
}

fun describeRatingWithLimits(rating: Float, context: Context): String {
    val formattedRating = formatRating(rating)
    return when {
        // Limits test the raw rating, so 0.3 reads as 0.25 but takes the plain value string.
        rating <= 0.25f -> context.getString(R.string.rating_adjustable_minimum, formattedRating)
        rating >= 5.0f -> context.getString(R.string.rating_adjustable_maximum, formattedRating)
        else -> context.getString(R.string.rating_adjustable_value, formattedRating)
    }
}
