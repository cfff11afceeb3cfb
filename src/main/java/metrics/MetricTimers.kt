package metrics

import com.amazon.goodreads.metrics.TimeKeeper

/**
 * The app's running timers by id (kept by [TimeKeeper]): [stop] gives the elapsed milliseconds, or
 * null for a timer that was never started or already stopped.
 */
object MetricTimers {

    fun start(id: String) = TimeKeeper.startTimer(id)

    fun stop(id: String): Int? = TimeKeeper.stopTimer(id)

    fun discard(id: String) = TimeKeeper.cancelTimer(id)
}
