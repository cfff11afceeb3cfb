/*
 * Turns a star rating into spoken words, rounded to the nearest quarter between 0.25 and 5, and
 * places them in string resources for content descriptions and labels.
 */
package com.amazon.goodreads.folio.util

import android.content.Context
import com.amazon.goodreads.folio.R

private val WHOLE_WORDS = arrayOf("zero", "one", "two", "three", "four", "five")
private val FRACTION_WORDS = arrayOf("", " point two five", " point five", " point seven five")

fun ratingContentDescription(rating: Float, context: Context): String =
    context.getString(R.string.rating_content_description, ratingWords(rating))

fun ratingLabel(rating: Float, context: Context): String {
    val r = ratingWords(rating)
    return when {
        // Ratings at or below 0.25 get the minimum label, and 5 or more get the maximum label.
        rating <= 0.25f -> context.getString(R.string.rating_label_min, r)
        rating >= 5f -> context.getString(R.string.rating_label_max, r)
        else -> context.getString(R.string.rating_label, r)
    }
}

fun ratingWords(rating: Float): String {
    // For 3.6: 3.6 / 0.25 = 14.4 rounds to 14, so q = 3.5 and the result is "three point five". An
    // input of 0 is clamped to 0.25, giving "zero point two five".
    val q = (Math.round(rating.coerceIn(0.25f, 5f) / 0.25f) * 0.25f).coerceIn(0.25f, 5f)
    return WHOLE_WORDS[q.toInt()] + FRACTION_WORDS[Math.round((q - q.toInt()) / 0.25f).coerceIn(0, 3)]
}
