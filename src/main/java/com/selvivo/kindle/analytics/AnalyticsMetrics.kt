package com.selvivo.kindle.analytics

/**
 * Shared metric values: the outcome names that reports carry, and the schema namespace of the
 * app's Minerva events (the one ClickStreamMinervaReporter builds its events in).
 */
object AnalyticsMetrics {

    /** FAILURE is the error source that AnalyticsReporter.logError reads as "use the request name". */
    enum class Outcome(val metric: String) {
        SUCCESS("SUCCESS"),
        FAILURE("FAILURE"),
        COUNT("COUNT")
    }

    private const val METRICS_SCHEMA_NAMESPACE = "kmkgbh1y"

    @JvmStatic
    fun getMetricsSchema(): String = METRICS_SCHEMA_NAMESPACE

    /** The site variant the app's metrics are reported under (see DcmUtils). */
    @JvmStatic
    fun getSiteVariant(): String = DcmUtils.getSiteVariant()
}
