package com.amazon.goodreads.metrics

/**
 * Simple class that represents a metrics schema.
 */
class MetricsSchema(val identifier: String, val version: Int, val payload: Map<String, Any>)
