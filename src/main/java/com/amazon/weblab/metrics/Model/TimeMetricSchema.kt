/*
 * Reports a latency value: getDimensions copies the superclass map and puts the value under
 * "Time", the same string passed up as the metric type, replacing any existing "Time" entry.
 */
package com.amazon.weblab.metrics.Model

import com.amazon.weblab.Logger
import com.amazon.weblab.util.AmazonWeblabDomain
import unnamed.MetricSchema

/**
 * Schema for capturing latency metrics
 */
class TimeMetricSchema(
    logger: Logger,
    appVersion: String,
    domain: AmazonWeblabDomain,
    operation: String,
    originator: String,
    region: String,
    value: Long
) : MetricSchema(logger, appVersion, domain, operation, originator, "Time", region, value) {
    override fun getDimensions(): Map<String, Any> {
        val dimensions = super.getDimensions().toMutableMap()
        dimensions["Time"] = value
        return dimensions
    }
}
