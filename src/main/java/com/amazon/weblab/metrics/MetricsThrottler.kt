package com.amazon.weblab.metrics

import com.amazon.minerva.client.thirdparty.MinervaServiceManager
import com.amazon.weblab.Logger
import com.amazon.weblab.util.getCurrentTimeMillis

/**
 * Throttle metrics based on our credit configuration
 *
 */
class MetricsThrottler(val logger: Logger) {

    companion object {
        private val TAG = MetricsThrottler::class.simpleName!!
        /**
         * Default delay in milliseconds, used while few batches have been recorded
         */
        const val DEFAULT_WINDOW = 5000L
        /**
         * Number of queued batches up to which [DEFAULT_WINDOW] is used
         */
        private const val INITIAL_BUFFER_SIZE = 6L
    }

    internal val HOURLY_LIMIT : Int

    init {
      // Use default credit config or get credit config from MinervaServiceManager
      var hourlyLimit: Int = 1500
      try{
        // Any break in this call chain, whether a null or an exception, keeps the 1500 per hour
        // default.
        hourlyLimit = MinervaServiceManager.d()?.c()?.g()?.f()?.getDefaultThrottleCreditHour() ?: 1500
      }
      catch (e: Exception) {

      }
      HOURLY_LIMIT = hourlyLimit
    }

    /**
     * A queue keeping track of batch size information as sent to the back end
     * each element is (send time, batch size)
     */
    private val queue : ArrayDeque<LongArray> =  ArrayDeque()

    /**
     * Rolling total of recorded metrics for the past hour
     */
    private var rollingRecordedTotal: Long = 0L

    /**
     * Used to keep track of the time since the last recording
     */
    private var lastRecordTime: Long = 0L

    /**
     * Used to keep track of the next available time to record
     */
    private var throttleDelay: Long = 0L

    /**
     * Compute the next delay based on the number of metrics submitted
     */
    private fun computeNextDelay(batchSize: Int, now: Long): Long {
        if (batchSize <= 0) {
            return 0L
        }

        queue.addLast(longArrayOf(now, batchSize.toLong()))
        rollingRecordedTotal += batchSize

        /**
         * Take out batches that are over one hour old.
         */
        while (queue.isNotEmpty() && queue.first()[0] <= now - 3600 * 1000) {
            val removed = queue.removeFirst()
            rollingRecordedTotal -= removed[1]
        }
        var delay = 5000L
        // Until more than six batches are queued, a flat 5000 ms delay is used.
        if (queue.size > INITIAL_BUFFER_SIZE && queue.isNotEmpty()) {
            val spareAmount = HOURLY_LIMIT - rollingRecordedTotal
            if (spareAmount <= 0) {
                // Once over the limit, waits out the rest of the hour spanned by the queue; with
                // the oldest at 0 and the newest at 3,000,000 ms, that is 600,000 ms.
                delay = 3600 * 1000 - queue.last()[0] + queue.first()[0]
            } else {
                val x = rollingRecordedTotal * 1.0 / queue.size // average
                val y = spareAmount * 1.0 // what is left
                // Spreads the remaining budget over the rest of the hour: 7 batches totalling 700
                // give an average of 100; with 800 left and 600,000 ms remaining, the delay is
                // 75,000 ms.
                val n = (3600 * 1000 - queue.last()[0] + queue.first()[0])* x / y // how long should that last?
                delay = n.toLong()
            }
        }
        return delay
    }

    /**
     * Determine whether a batch may be recorded now, updating the delay for the next one
     *
     */
    fun allow(batchSize: () -> Int): Boolean {
        val now = getCurrentTimeMillis()
        // The batch size is only computed, and a delay only set, when the call is allowed; refused
        // calls change no state.
        val shouldCuttingEdge = now - lastRecordTime >= throttleDelay
        if (shouldCuttingEdge) {
            throttleDelay = computeNextDelay(batchSize().toInt(), now)
            lastRecordTime = now
        }
        return shouldCuttingEdge
    }
}
