/*
 * Contract for sending one MetricsSchema to a metrics destination.
 */
package com.amazon.goodreads.metrics

interface MetricsReporter {
    fun record(schema: MetricsSchema)
}
