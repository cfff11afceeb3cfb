/*
 * Describes a count metric: "Count" is passed up as the metric type, and getDimensions copies the
 * superclass map and adds the value under "Count", replacing any existing entry with that key.
 */
package com.amazon.weblab.metrics.Model

import com.amazon.weblab.Logger
import com.amazon.weblab.util.AmazonWeblabDomain
import unnamed.MetricSchema

class CountMetricSchema(
    logger: Logger,
    appVersion: String,
    domain: AmazonWeblabDomain,
    operation: String,
    originator: String,
    region: String,
    value: Long
) : MetricSchema(logger, appVersion, domain, operation, originator, "Count", region, value) {
    override fun getDimensions(): Map<String, Any> {
        val dimensions = super.getDimensions().toMutableMap()
        dimensions["Count"] = value
        return dimensions
    }
}
