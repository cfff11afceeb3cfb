package com.selvivo.kindle.ui.socialshare.readingchallenge

/**
 * Resolves the card's colours for a challenge year, returning null when no colours are available.
 */
interface ReadingChallengeCardColorsProvider {
    /**
     * Null means no colours could be resolved for that year.
     */
    fun colorsFor(year: Long): ReadingChallengeCardColors?
}
