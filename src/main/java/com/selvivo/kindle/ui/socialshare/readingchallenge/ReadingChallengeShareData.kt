package com.selvivo.kindle.ui.socialshare.readingchallenge

import com.selvivo.kindle.ui.socialshare.card.SocialShareCardModel

import java.util.Calendar
import java.util.GregorianCalendar

data class ReadingChallengeShareData(
    /** The books read (the progress bar's numerator). */
    val numerator: Int,
    /** The challenge goal (the denominator). */
    val denominator: Int,
    /** The challenge year. */
    val year: Long,
    /**
     * Days left in the year of the calendar the model was built from.
     */
    val daysLeft: Int,
    val colors: ReadingChallengeCardColors,
) : SocialShareCardModel {

    /** Clamped to 0..1; 0 when there is no usable goal. */
    val progress: Float
        get() = if (denominator > 0) {
            (numerator.toFloat() / denominator).coerceIn(0f, 1f)
        } else {
            // Covers a zero or negative goal, which also avoids dividing by zero.
            0f
        }

    /** The strict goal check (`numerator >= denominator && denominator > 0`). */
    val isCompleted: Boolean
        get() = isGoalMet(numerator, denominator)

    /**
     * Fields are joined with "|" so that 1,23 and 12,3 make different strings. The string's 32-bit
     * hash is printed as 8 hex digits, and negative hashes appear in two's complement. A field
     * that changes the image but is left out of this list yields the same key.
     */
    override val cacheKey: String
        get() = "%08x".format(
            listOf(
                year,
                numerator,
                denominator,
                daysLeft,
                variant().id,
                colors.background,
                colors.accent,
            ).joinToString("|").hashCode()
        )

    /**
     * daysLeft is 0 on the last day of the year. On 1 January of a 366-day year it is 365.
     */
    companion object {
        /** Assembles the model for one render. */
        @JvmStatic
        @JvmOverloads
        fun from(
            progress: ReadingChallengeShareProgress,
            year: Long,
            colors: ReadingChallengeCardColors,
            calendar: Calendar = GregorianCalendar(),
        ): ReadingChallengeShareData = ReadingChallengeShareData(
            numerator = progress.numerator,
            denominator = progress.denominator,
            year = year,
            daysLeft = calendar.getActualMaximum(Calendar.DAY_OF_YEAR) -
                calendar.get(Calendar.DAY_OF_YEAR),
            colors = colors,
        )
    }
}

/**
 * Whether the goal is met. Unlike [ReadingChallengeShareData.progress]
 * (which clamps), this never reports "met" when there's no goal.
 */
internal fun isGoalMet(numerator: Int, denominator: Int): Boolean =
    denominator > 0 && numerator >= denominator
