package com.amazon.weblab.metrics

/**
 * Represents an individual metric that is published/validated against a metric schema
 *
 */
data class AmazonWeblabMetric(
    /*
     * The metric type. Available types such as Time, Count, Error.
     */
    var metricType: String,
    /*
     * The metric value
     */
    var value: Long,
    /*
     * The set of dimensions such as status and error that metric is decorated with
     */
    var dimensions: Map<String, String>
) {
}
