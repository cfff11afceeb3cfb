/*
 * Holds four untyped lists, and reports whether featureFlags blocks new ratings.
 */
package com.amazon.kindle.grok

data class Reason(
    val preferredGenreUris: ArrayList<Any?> = ArrayList(),
    val ratedBookUris: ArrayList<Any?> = ArrayList(),
    val wantToReadBookUris: ArrayList<Any?> = ArrayList(),
    val featureFlags: ArrayList<Any?> = ArrayList()
) {
    /**
     * True if either exact flag string is present; an empty list gives false.
     */
    fun blocksNewRatings(): Boolean =
        (featureFlags.contains("no_new_ratings") || featureFlags.contains("no_new_text_reviews"))
}
