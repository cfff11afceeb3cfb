/*
 * Measures uptime milliseconds per id: start stores a timestamp, and stop returns the elapsed time
 * and forgets the id, or null if it was never started.
 */
package analytics2

import android.os.SystemClock

object LatencyTimer {
    private val startTimes = mutableMapOf<String, Long>()

    fun cancel(id: String) {
        startTimes.remove(id)
    }

    fun start(id: String) {
        startTimes[id] = SystemClock.uptimeMillis()
    }

    fun stop(id: String): Int? {
        val latency = startTimes[id]?.let {
            SystemClock.uptimeMillis() - it
        }?.toInt()

        startTimes.remove(id)
        return latency
    }
}
