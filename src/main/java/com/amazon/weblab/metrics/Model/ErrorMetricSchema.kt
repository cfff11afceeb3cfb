/*
 * Models an "Error" metric with an optional status code that splits grouping. equalsToGroup and
 * groupHashCode both include the code, so errors that differ only in code fall into separate
 * groups, and getDimensions reports the code beside the count.
 */
package com.amazon.weblab.metrics.Model

import com.amazon.weblab.Logger
import com.amazon.weblab.util.AmazonWeblabDomain
import java.util.Objects
import unnamed.MetricSchema

class ErrorMetricSchema(
    logger: Logger,
    appVersion: String,
    domain: AmazonWeblabDomain,
    operation: String,
    originator: String,
    region: String,
    value: Long,
    val statusCode: Long? = null,
) : MetricSchema(logger, appVersion, domain, operation, originator, "Error", region, value) {
    override val TAG = ErrorMetricSchema::class.simpleName!!

    /**
     * Two null status codes compare equal, so errors without a code group together.
     */
    override fun equalsToGroup(other: MetricSchema): Boolean {
        return other is ErrorMetricSchema &&
                super.equalsToGroup(other) &&
                other.statusCode == statusCode
    }

    override fun getDimensions(): Map<String, Any> {
        val dimensions = super.getDimensions().toMutableMap()
        dimensions["Count"] = value
        // When the code is null, no StatusCode key is added at all.
        statusCode?.let {
            dimensions["StatusCode"] = it
        }
        return dimensions
    }

    override fun groupHashCode(): Int {
        return Objects.hash(
            appVersion,
            domain,
            operation,
            originator,
            metricType,
            region,
            statusCode
        )
    }

}
