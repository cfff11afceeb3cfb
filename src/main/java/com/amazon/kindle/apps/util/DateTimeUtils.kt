package com.amazon.kindle.apps.util

import com.selvivo.kindle.utils.DateUtils

/**
 * Timestamps of review drafts: the server-side format of DateUtils.getCurrentTimestamp, read back
 * with DateUtils.parseDate.
 */
object DateTimeUtils {
    /** The current time in the server-side timestamp format. */
    @JvmStatic
    fun getCurrentTimestamp(): String = DateUtils.getCurrentTimestamp()

    /** Milliseconds since the epoch of [timestamp], or 0 when it is missing or cannot be read. */
    @JvmStatic
    fun toEpochMillis(timestamp: String?): Long = DateUtils.parseDate(timestamp)?.time ?: 0L

    /** Compares two timestamps by time; one that cannot be read counts as the epoch. */
    @JvmStatic
    fun compareDates(first: String?, second: String?): Int =
        toEpochMillis(first).compareTo(toEpochMillis(second))
}
