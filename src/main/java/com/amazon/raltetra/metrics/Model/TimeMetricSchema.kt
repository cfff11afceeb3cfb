package com.amazon.raltetra.metrics.Model

import com.amazon.raltetra.Logger
import com.amazon.raltetra.util.AmazonRaltetraDomain
import unnamed.MetricSchema

/**
 * Schema for capturing latency metrics
 */
class TimeMetricSchema(
    logger: Logger,
    appVersion: String,
    domain: AmazonRaltetraDomain,
    operation: String,
    originator: String,
    region: String,
    value: Long
) : MetricSchema(logger, appVersion, domain, operation, originator, "Time", region, value) {
    /**
     * Latency goes under the "Time" dimension rather than "Count"; value holds the measured
     * duration.
     */
    override fun getDimensions(): Map<String, Any> {
        val dimensions = super.getDimensions().toMutableMap()
        dimensions["Time"] = value
        return dimensions
    }
}
