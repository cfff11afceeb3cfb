/*
 * Records weblab triggers away from the caller's thread. offer adds treatments to a queue, and a
 * daemon thread started in the constructor drains that queue. For each treatment the thread calls
 * WeblabAndroidClient.recordTrigger and sends count, time and error metrics. Failures are logged
 * and counted but do not end the consumer loop.
 */
package com.amazon.weblab

import android.amazon_weblab_external_plugin.WeblabAndroidClient

import com.amazon.weblab.metrics.MetricsWriter
import com.amazon.weblab.util.AmazonWeblabTreatmentNoTriggerResult

import java.util.concurrent.ConcurrentLinkedQueue

class RecordTriggerProcessor(
    private val logger: Logger,
    private val metrics: MetricsWriter,
) {
    /**
     * Shared between callers of offer and the consumer thread; ConcurrentLinkedQueue lets both
     * sides use it without locks.
     */
    private val recordTriggerQueue: ConcurrentLinkedQueue<AmazonWeblabTreatmentNoTriggerResult> =
        ConcurrentLinkedQueue()

    /**
     * Volatile so that a change made on another thread is seen by the consumer loop, which runs
     * while this is true or items remain.
     */
    @Volatile
    private var isRunning: Boolean = true

    private fun process() {
        while (isRunning || recordTriggerQueue.isNotEmpty()) {
            var treatment = recordTriggerQueue.poll()
            if (treatment != null) {
                try {
                    metrics.sendCountMetric("RecordTriggerProcessorRequest", 1)
                    // Treatments without a token are counted as requests but dropped without
                    // calling recordTrigger.
                    if (treatment.tokenDoNotUse == null) {
                        logger.error(TAG, "recordTrigger called with null token. treatment=$treatment")
                        continue
                    }
                    val startTime = System.nanoTime()
                    // Pairs the returned status with the call's duration in microseconds. A
                    // nonzero status counts as a failure and becomes the error metric's code.
                    val result = WeblabAndroidClient.recordTrigger(treatment.treatment,
                        treatment.tokenDoNotUse) to (System.nanoTime() - startTime) / 1000
                    val status = result.first.toInt()
                    metrics.sendTimeMetric("RecordTriggerProcessorTime", result.second)
                    if (status != 0) {
                        logger.error(TAG, "recordTrigger call failed. treatment=$treatment")
                        metrics.sendErrorMetric("RecordTriggerFailure", 1, status.toLong())
                    }
                } catch (e: Throwable) {
                    // Catching Throwable keeps any exception or error from a single treatment from
                    // ending the consumer thread.
                    logger.error(TAG, "Failed to record trigger. $e")
                    metrics.sendErrorMetric("RecordTriggerFailure", 1)
                }
            } else {
                // Checks the empty queue once per second, so a newly offered item can wait up to
                // about a second before it is recorded.
                while (recordTriggerQueue.isEmpty()) {
                    Thread.sleep(PROCESSOR_SLEEP_INTERVAL_MS)
                }
            }
        }
    }

    fun offer(amazonWeblabTreatmentNoTriggerResult: AmazonWeblabTreatmentNoTriggerResult) {
        recordTriggerQueue.offer(amazonWeblabTreatmentNoTriggerResult)
    }

    init {
        val thread = Thread({ process() }, THREAD_NAME)
        // As a daemon, the thread does not keep the process alive, so items still queued when the
        // process exits may go unrecorded.
        thread.isDaemon = true
        thread.start()
    }

    companion object {
        private const val PROCESSOR_SLEEP_INTERVAL_MS = 1000L
        private const val THREAD_NAME = "RecordTriggerProcessor-Consumer"
        private const val TAG = "RecordTriggerProcessor"
    }
}
