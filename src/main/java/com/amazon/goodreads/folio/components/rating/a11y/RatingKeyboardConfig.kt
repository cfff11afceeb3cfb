/*
 * Keyboard rating options: a fine step size plus optional commit, clear and escape callbacks.
 */
package com.amazon.goodreads.folio.components.rating.a11y

data class RatingKeyboardConfig(
    val fineStep: Float = 0.25f,
    val onCommit: (() -> Unit)? = null,
    val onClearRating: (() -> Unit)? = null,
    val onEscape: (() -> Unit)? = null
)
