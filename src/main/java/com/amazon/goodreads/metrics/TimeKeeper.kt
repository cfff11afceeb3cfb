package com.amazon.goodreads.metrics

import android.os.SystemClock

/**
 * Internal only class to keep track of ongoing timers.
 * Ensure thread safety if this class is to be used from non-UI threads.
 */
internal object TimeKeeper {
    private val timers: MutableMap<String, Long> = mutableMapOf()

    fun startTimer(id: String) {
        // Restarting an id overwrites its earlier start time.
        timers[id] = SystemClock.uptimeMillis()
    }

    fun startTimers(ids: List<String>) = ids.forEach { startTimer(it) }

    fun stopTimer(id: String): Int? {
        // Null for an id never started, or already stopped or cancelled. Elapsed uptime
        // milliseconds are narrowed to Int.
        val startTime = timers[id]?.let { SystemClock.uptimeMillis() - it }?.toInt()
        timers.remove(id)
        return startTime
    }

    fun cancelTimer(id: String) {
        timers.remove(id)
    }

    fun cancelTimers(ids: List<String>) = ids.forEach { cancelTimer(it) }
}
