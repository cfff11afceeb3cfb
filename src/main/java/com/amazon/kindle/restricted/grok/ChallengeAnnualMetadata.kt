package com.amazon.kindle.restricted.grok

import java.io.Serializable

/**
 * Metadata of an annual challenge.
 * @param year Year of the challenge.
 * @param primaryColor Text color.
 * @param backgroundColor Background color.
 * @param challengeImage Image of the challenge.
 * @param completedImage Image shown when the challenge is completed.
 */
class ChallengeAnnualMetadata constructor (
        val year: Long,
        val primaryColor: String,
        val backgroundColor: String,
        val challengeImage: String,
        val completedImage: String): Serializable {

    /**
     * Equality covers all five fields, and hashCode uses the same set so equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChallengeAnnualMetadata) return false

        if (year != other.year) return false
        if (primaryColor != other.primaryColor) return false
        if (backgroundColor != other.backgroundColor) return false
        if (challengeImage != other.challengeImage) return false
        if (completedImage != other.completedImage) return false

        return true
    }

    override fun hashCode(): Int {
        // Long.hashCode folds the high and low 32 bits, so year 2024 hashes to 2024.
        var result = year.hashCode()
        // The 31 multiplier makes field order matter in the combined hash.
        result = 31 * result + primaryColor.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + challengeImage.hashCode()
        result = 31 * result + completedImage.hashCode()
        return result
    }

    /**
     * Lists every field, including both image values.
     */
    override fun toString(): String {
        return "ChallengeAnnualMetadata(year=$year, primaryColor=$primaryColor, backgroundColor=$backgroundColor, challengeImage=$challengeImage, completedImage=$completedImage)"
    }
}
