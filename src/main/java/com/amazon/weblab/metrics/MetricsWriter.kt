/*
 * Collects count, error and time metrics from callers on any thread into a concurrent queue, and a
 * single daemon consumer thread turns each one into a Minerva event. Callers use initialize once,
 * then getInstance, then startThread. The gating callback passed to startThread decides, on the
 * consumer thread, between two paths: process builds the client and drains the queue, or stop
 * discards the queue and turns later sends into no-ops. Producers offer to the queue and then
 * signal a condition under a shared lock, and the consumer waits on that condition only after
 * finding the queue empty under the same lock. Nothing is queued when the debug build flag is set,
 * and listed operations are mostly dropped by random sampling.
 */
package com.amazon.weblab.metrics

import android.content.Context
import com.amazon.minerva.client.thirdparty.api.AmazonMinervaAndroidClientBuilder
import com.amazon.minerva.client.thirdparty.api.AmazonMinervaV2
import com.amazon.minerva.client.thirdparty.api.MetricEvent
import com.amazon.weblab.Logger
import com.amazon.weblab.metrics.Model.CountMetricSchema
import com.amazon.weblab.metrics.Model.ErrorMetricSchema
import com.amazon.weblab.metrics.Model.TimeMetricSchema
import com.amazon.weblab.util.AmazonWeblabDomain
import com.amazon.weblab.util.debugFromBuildConfig
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.JvmStatic
import unnamed.MetricSchema

/**
 * The constructor is private, so instances come only from initialize; defaultRegion falls back to
 * "NA".
 */
class MetricsWriter private constructor(
    private val logger: Logger,
    private val appContext: Context,
    private val domain: AmazonWeblabDomain,
    private val deviceType: String,
    private val appVersion: String,
    private val defaultOriginator: String,
    private val defaultRegion: String = "NA"
) {
    /**
     * Stays null until process assigns it on the consumer thread, and every use goes through ?. so
     * calls before then do nothing.
     */
    private var client: AmazonMinervaV2? = null
    private val metricsQueue = ConcurrentLinkedQueue<AmazonWeblabMetric>()
    /**
     * Starts true, so metrics queue up even before startThread runs; only stop sets it false.
     */
    @Volatile private var isRunning = true
    private val lock = ReentrantLock()
    private val dataAvailable = lock.newCondition()
    /**
     * Lets startThread create the consumer thread at most once per instance.
     */
    private val hasStarted = AtomicBoolean(false)
    /**
     * A daemon timer, so its thread does not keep the process alive; it is scheduled only in
     * process.
     */
    private var timer: Timer = Timer(true)

    /**
     * Each listed operation draws from its own Random, and names not in this map are never dropped
     * by sampling.
     */
    private val sampledOperations = mapOf(
        "RecordTriggerTime" to Random(),
        "RecordTriggerRequest" to Random(),
        "RecordTriggerProcessorTime" to Random(),
        "RecordTriggerProcessorRequest" to Random(),
        "GetTreatmentAssignmentNoTriggerTime" to Random(),
        "GetTreatmentAssignmentTime" to Random(),
        "record_trigger" to Random(),
        "send_triggers" to Random(),
        "get_treatment" to Random(),

    )

    /**
     * Built once during construction, which works because domain is a constructor property and is
     * already set when getDomain runs. Every queued metric starts from a copy of this map.
     */
    private val baseMetricDimensions = mapOf<String, String>(
        "AppVersion" to appVersion,
        "ClientType" to "Droid",
        "Domain" to getDomain(),
        "Region" to defaultRegion,
        "Originator" to defaultOriginator
    )

    /**
     * Only the Operation and StatusCode entries of metric.dimensions are read here. The schema
     * takes app version, domain, originator and region from the fields instead. Any failure to
     * build the schema is logged and the metric is dropped.
     */
    private fun sendMetric(metric: AmazonWeblabMetric) {
        val operation = metric.dimensions["Operation"]
        if (operation == null) {
            logger.error(TAG, "RaltetraAndroidClient Metrics: Operation is missing")
            return
        }

        val metricSchema: MetricSchema = when (metric.metricType) {
            "Count" -> {
                try {
                    CountMetricSchema(
                        logger,
                        appVersion,
                        domain,
                        operation,
                        defaultOriginator,
                        defaultRegion,
                        metric.value,
                    )
                } catch (e: Exception) {
                    logger.error(TAG, "RaltetraAndroidClient Metrics: Unable to send metric, count metric is malformed")
                    return
                }
            }
            "Error" -> {
                try {
                    // "503" becomes 503L, while a missing or non-numeric code such as "abc" passes
                    // null to the schema.
                    val statusCode = metric.dimensions["StatusCode"];
                    val statusCodeLong = statusCode?.toLongOrNull()
                    ErrorMetricSchema(
                        logger,
                        appVersion,
                        domain,
                        operation,
                        defaultOriginator,
                        defaultRegion,
                        metric.value,
                        statusCodeLong
                    )
                } catch (e: Exception) {
                    logger.error(TAG, "RaltetraAndroidClient Metrics: Unable to send metric, error metric is malformed")
                    return
                }
            }
            "Time" -> {
                try {
                    TimeMetricSchema(
                        logger,
                        appVersion,
                        domain,
                        operation,
                        defaultOriginator,
                        defaultRegion,
                        metric.value,
                    )
                } catch (e: Exception) {
                    logger.error(TAG, "RaltetraAndroidClient Metrics: Unable to send metric, time metric is malformed")
                    return
                }
            }
            else -> {
                logger.error(TAG, "RaltetraAndroidClient Metrics: Unable to send metric, metric type is invalid ${metric.metricType}")
                return
            }
        }

        try {
            val event = MetricEvent(metricSchema.groupId, metricSchema.schemaId)
            // String values and Long values go through separate event calls, and values of any
            // other type are logged and left out while the event is still handed to the client.
            metricSchema.dimensions.forEach { (key, value) ->
                when (value) {
                    is String -> event.e(key, value)
                    is Long -> event.c(key, value)
                    else -> logger.error(TAG, "RaltetraAndroidClient Metrics: Currently only String and Long types are supported for dimensions")
                }
            }
            client?.b(event)
        } catch (e: Exception) {
            logger.error(TAG, "Failed to send metric: ${metric.metricType}", e)
        }
    }

    /**
     * A caller's entries override the base ones because putAll runs after the copy: Region="EU"
     * replaces "NA". The metric is dropped when Operation is missing or empty, or when sampling
     * rejects it.
     */
    fun sendMetric(metricType: String, value: Long, dimensions: Map<String, String>) {
        if (debugFromBuildConfig) {
            return
        }
        if (!isRunning) {
            return
        }

        val operation = dimensions["Operation"] ?: ""
        if (operation.isEmpty() || isOperationSampled(operation)) {
            return
        }
        try {
            val allDimensions = HashMap<String, String>(baseMetricDimensions)
            allDimensions.putAll(dimensions)
            val metric = AmazonWeblabMetric(metricType, value, allDimensions)
            metricsQueue.offer(metric)
            // Signalling under the lock pairs with the consumer's empty-check-then-await under the
            // same lock, so an offer cannot slip between that check and the wait unnoticed.
            lock.withLock {
                dataAvailable.signal()
            }
        } catch (e: Exception) {
            logger.error(TAG, "Failed to create/queue metric: $metricType", e)
        }
    }

    private fun getDomain(): String {
        // The when is exhaustive over the three enum values and yields the label stored as the
        // Domain dimension.
        return when (domain) {
            AmazonWeblabDomain.PILOT -> "Pilot"
            AmazonWeblabDomain.TEST -> "Test"
            AmazonWeblabDomain.PROD -> "Prod"
        }
    }

    /**
     * True means drop the metric. Setting isSampled turns off all dropping. For a listed operation
     * nextInt(100) gives 0..99, and only 0 keeps the metric, so about 1 call in 100 survives.
     */
    private fun isOperationSampled(operation: String): Boolean {
        if(isSampled) return false
        val rv = sampledOperations[operation]
        if (rv != null) {
            val mod = rv.nextInt(100) != 0;
            return mod
        }
        return false
    }

    /**
     * Runs only on the consumer thread. It builds the client with REGION, deviceType and the three
     * verifier classes, starts the periodic timer task, then drains the queue.
     */
    private fun process()
    {
        logger.info(TAG, "Initializing MetricsWriter with base dimensions: $baseMetricDimensions")

        val builder = AmazonMinervaAndroidClientBuilder.f(appContext)
        builder.m( REGION )
        builder.h( deviceType )
        builder.l( MinervaOAuthProvider() );
        builder.g( MinervaChildProfileVerifier() );
        builder.n( MinervaUserControlVerifier() );
        client = builder.c()

        // The first run happens at once and then every FIVE_MINUTE. The catch keeps an exception
        // from escaping the task, since an uncaught one would end a java.util.Timer.
        timer.schedule(object : TimerTask() {
            override fun run() {
                try {
                    logger.info(TAG, "Uploading Minerva metric to cloudwatch")
                    client?.c()
                } catch (e: Exception) {
                    logger.error(TAG, "Failed to upload Minerva metric", e)
                }
            }
        }, 0, FIVE_MINUTE)

        // The loop also continues while the queue is non-empty, so metrics already queued are
        // still sent after isRunning turns false.
        while (isRunning || !metricsQueue.isEmpty()) {
            val metric = metricsQueue.poll()
            if (metric != null) {
                try {
                    // Caught per metric so that one bad metric does not end the consumer thread.
                    sendMetric(metric)
                } catch (e: Exception) {
                    logger.error(TAG, "Failed to send metric", e)
                }
            } else {
                lock.withLock {
                    // A producer may have offered between the poll and taking the lock, so
                    // emptiness is checked again; await releases the lock while waiting.
                    if (metricsQueue.isEmpty()) {
                        dataAvailable.await()
                    }
                }
            }
        }
    }

    fun startThread(getMinervaTreatment:  () -> String) {
        if (debugFromBuildConfig) {
            logger.info(TAG, "Skipped Initializing MetricsWriter - DEBUG mode")
            return
        }

        // A second call, even from another thread, only logs and returns.
        if (!hasStarted.compareAndSet(false, true)) {
            logger.error(TAG, "MetricsWriter had already been started.")
            return
        }

        val thread = Thread(
            {
                // The callback runs on the new thread, not the caller's. Only exactly "T1" starts
                // process, and any other value such as "T2" or "C" calls stop.
                val t1t2 = getMinervaTreatment.invoke()
                logger.info(TAG, "Minerva client gating raltetra treatment=$t1t2")
                if (t1t2 == "T1") {
                    process()
                } else {
                    stop()
                }
            },
            "MetricsWriter-Consumer"
        )
        // A daemon thread, so a consumer blocked in await does not keep the process alive.
        thread.isDaemon = true
        thread.start()
    }

    /**
     * Clears the metrics queued so far, and after isRunning turns false every send method returns
     * before queuing.
     */
    private fun stop() {
        metricsQueue.clear()
        isRunning = false
    }

    fun flush() {
        // Has no effect until process has built the client.
        client?.flush()
    }

    // Entries are separated by "##", each as "type|value|key=value;key=value".
    fun parseMetrics(metricsString: String): List<AmazonWeblabMetric> {
        // An exception outside the per-entry handling returns an empty list. For example,
        // "Count|5|Operation=get_treatment;Region=EU##Time|x|Operation=a" yields one Count metric
        // with value 5 and two dimensions, because "x" is not a Long.
        return try {
            metricsString.split("##").mapNotNull { metricStr ->
                try {
                    val parts = metricStr.split("|")
                    // An entry with more or fewer than two "|" separators, including one whose
                    // value contains "|", is dropped.
                    if (parts.size != 3) return@mapNotNull null

                    val value = parts[1].toLongOrNull() ?: return@mapNotNull null
                    val dimensions =
                            try {
                                parts[2]
                                        .split(";")
                                        .filter { it.isNotEmpty() }
                                        .mapNotNull {
                                            // A pair such as "a=b=c" splits into three parts and
                                            // is skipped; when a key repeats, toMap keeps the last
                                            // value.
                                            val kv = it.split("=")
                                            if (kv.size == 2) kv[0] to kv[1] else null
                                        }
                                        .toMap()
                            } catch (e: Exception) {
                                emptyMap()
                            }

                    AmazonWeblabMetric(parts[0], value, dimensions)
                } catch (e: Exception) {
                    null
                }
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Sampling is checked before any map is built; the base map has no Operation key, so this
     * entry only adds one.
     */
    fun sendCountMetric(operation: String, value: Long) {
        if (debugFromBuildConfig) {
            return
        }
        if (!isRunning) {
            return
        }
        try {
            if (isOperationSampled(operation)) {
                return
            }

            val dimensions = HashMap(baseMetricDimensions)
            dimensions["Operation"] = operation
            val metric = AmazonWeblabMetric("Count", value, dimensions)
            metricsQueue.offer(metric)

            lock.withLock {
                dataAvailable.signal()
            }
        } catch (e: Exception) {
            logger.error(TAG, "Unable to send count metric: "+e+", operation: "+operation)
        }
    }

    /**
     * The status code is stored as a string dimension and parsed back to a Long by the private
     * sendMetric.
     */
    fun sendErrorMetric(operation: String, value: Long, statusCode: Long? = null) {
        if (debugFromBuildConfig) {
            return
        }
        if (!isRunning) {
            return
        }
        try {
            if (isOperationSampled(operation)) {
                return
            }
            val dimensions = HashMap(baseMetricDimensions)
            dimensions["Operation"] = operation
            if (statusCode != null) {
                dimensions["StatusCode"] = statusCode.toString()
            }

            val metric = AmazonWeblabMetric("Error", value, dimensions)
            metricsQueue.offer(metric)

            lock.withLock {
                dataAvailable.signal()
            }
        } catch (e: Exception) {
            logger.error(TAG, "Failed to send error metric: "+e+", operation: "+operation)
        }
    }

    /**
     * Nothing here is wrapped in try. A single signal after the loop wakes the consumer once for
     * the whole batch, and it is sent even when nothing was queued.
     */
    fun sendMetrics(metrics: List<AmazonWeblabMetric>) {
        if (debugFromBuildConfig) {
            return
        }
        if (!isRunning) {
            return
        }
        for (metric in metrics) {
            val operation = metric.dimensions["Operation"] ?: ""
            // A sampled or empty operation skips only that metric, and later metrics in the list
            // are still queued.
            if (isOperationSampled(operation)) {
                logger.error(TAG, "RaltetraAndroidClient Metrics: Operation is sampled")
                continue
            }
            if (operation.isEmpty()) {
                logger.error(TAG, "RaltetraAndroidClient Metrics: Operation is missing")
                continue
            }

            val allDimensions = HashMap<String, String>(baseMetricDimensions)
            allDimensions.putAll(metric.dimensions)

            val newMetric = AmazonWeblabMetric(metric.metricType, metric.value, allDimensions)
            metricsQueue.offer(newMetric)
        }
        lock.withLock { dataAvailable.signal() }
    }

    fun sendMetricsString(metricsString: String) {
        // Malformed entries are already dropped by parseMetrics before sendMetrics sees the list.
        return sendMetrics(parseMetrics(metricsString))
    }

    /**
     * Takes the same path as sendCountMetric but queues type "Time"; the value can come from
     * measureMicroTime.
     */
    fun sendTimeMetric(operation: String, value: Long) {
        if (debugFromBuildConfig) {
            return
        }
        if (!isRunning) {
            return
        }
        try {
            if (isOperationSampled(operation)) {
                return
            }

            val dimensions = HashMap(baseMetricDimensions)
            dimensions["Operation"] = operation
            val metric = AmazonWeblabMetric("Time", value, dimensions)
            metricsQueue.offer(metric)

            lock.withLock {
                dataAvailable.signal()
            }
        } catch (e: Exception) {
            logger.error(TAG, "Failed to send time metric: "+e+", operation: "+operation)
        }
    }

    companion object {
        private const val TAG = "MetricsWriter"
        private const val REGION = "us-east-1"
        /**
         * 1000 * (300 + 1) = 301,000 ms, and the 1L makes the result a Long.
         */
        private const val FIVE_MINUTE = 1000 * (60 * 5 + 1L)

        /**
         * Volatile so that the unlocked first check in initialize and getInstance sees a fully
         * published instance.
         */
        @Volatile
        private var instance: MetricsWriter? = null

        /**
         * When true, isOperationSampled always returns false and no operation is dropped.
         */
        internal var isSampled: Boolean = false

        /**
         * Elapsed nanoTime is divided by 1,000 with truncation, so 2,500,999 ns reports 2,500 µs,
         * paired with the block's result.
         */
        inline fun <R> measureMicroTime(crossinline block: () -> R): Pair<R, Long> {
            val startTime = System.nanoTime()
            val result = block()
            val endTime = System.nanoTime()
            val processingTimeMicros = (endTime - startTime) / 1_000
            return Pair(result, processingTimeMicros)
        }

        /**
         * Same timing as measureMicroTime, but it returns only the microseconds.
         */
        inline fun measureMicroTimeElapsed(crossinline block: () -> Unit): Long {
            val startTime = System.nanoTime()
            block()
            val endTime = System.nanoTime()
            val processingTimeMicros = (endTime - startTime) / 1_000
            return processingTimeMicros
        }

        @JvmStatic
        fun getInstance(): MetricsWriter {
            return instance
                    ?: throw IllegalStateException(
                            "MetricsWriter must be initialized first using initialize() method"
                    )
        }

        @JvmStatic
        fun initialize(
                logger: Logger,
                appContext: Context,
                domain: AmazonWeblabDomain,
                deviceType: String,
                appVersion: String,
                defaultOriginator: String,
                defaultRegion: String = "NA"
        ) {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = MetricsWriter(logger, appContext, domain, deviceType, appVersion, defaultOriginator, defaultRegion)
                    }
                }
            }
        }

        @JvmStatic fun reset() {
            // Clears only the reference, under the same monitor as initialize, so the next
            // initialize builds a fresh instance.
            synchronized(this) { instance = null }
        }
    }
}
