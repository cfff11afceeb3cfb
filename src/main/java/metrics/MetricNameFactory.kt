/*
 * Turns the app's metric calls into MetricsSchema values by forwarding to the Schemas factory
 * functions, and keeps no state, so the calls need no order. Most functions build an event-count
 * schema from a name and a details string and turn a null argument into an empty string.
 * Exceptions, errors, success flags and the three latency kinds each go to their own Schemas
 * function.
 */
package metrics

import com.amazon.goodreads.metrics.MetricsSchema
import com.amazon.goodreads.metrics.Schemas

/**
 * Builds the metrics the app records through [com.amazon.goodreads.metrics.MetricsReporter]:
 * named events and counts (event-count schema), errors, exceptions, success flags and latencies,
 * each in the schema of [Schemas] that fits it.
 */
object MetricNameFactory {

    /**
     * create, createCountMetric, createStatusMetric and createRecordMetric all pass their two
     * arguments unchanged to the same event-count schema, so they differ only in parameter names.
     */
    fun create(name: String, value: String): MetricsSchema = Schemas.eventCountSchema(name, value)

    fun createCountMetric(name: String, details: String): MetricsSchema = Schemas.eventCountSchema(name, details)

    fun createStatusMetric(status: String, details: String): MetricsSchema = Schemas.eventCountSchema(status, details)

    fun createRecordMetric(name: String, details: String): MetricsSchema = Schemas.eventCountSchema(name, details)

    /**
     * The exception name goes first and the operation second, the same order that requestException
     * uses.
     */
    fun createExceptionMetric(exceptionName: String, operation: String): MetricsSchema =
        Schemas.schemaExceptions(exceptionName, operation)

    /**
     * Builds an error schema keyed by the reason; warning builds the same kind of schema but takes
     * a nullable detail.
     */
    fun createReasonMetric(reason: String, operation: String): MetricsSchema = Schemas.schemaErrors(reason, operation)

    fun attribute(attribute: String, value: String?): MetricsSchema =
        Schemas.eventCountSchema(attribute, value ?: "")

    /**
     * The details join value and source with " - ", and a null on either side becomes empty, so
     * value "x" with a null source gives "x - ".
     */
    fun attributeWithSource(attribute: String, value: String?, source: String?): MetricsSchema =
        Schemas.eventCountSchema(attribute, "${value ?: ""} - ${source ?: ""}")

    /** A count of [step] occurrences of the key. */
    fun count(key: String, step: Int?, source: String?): MetricsSchema = MetricsSchema(
        Schemas.eventCountSchema(key, source ?: "").identifier,
        0,
        mapOf("event_name" to key, "event_count" to (step ?: 1), "details" to (source ?: ""))
    )

    /**
     * A null flag counts as false, so only an explicit true reports success.
     */
    fun flag(key: String, flag: Boolean?, source: String?): MetricsSchema =
        Schemas.schemaRequestSuccess(key, flag == true, source)

    /**
     * The operation is always the fixed string "exception".
     */
    fun exception(description: String): MetricsSchema = Schemas.schemaExceptions(description, "exception")

    fun requestException(description: String, request: String): MetricsSchema =
        Schemas.schemaExceptions(description, request)

    fun warning(warningType: String, detail: String?): MetricsSchema = Schemas.schemaErrors(warningType, detail)

    fun appLatency(latency: Int, event: String, details: String?): MetricsSchema =
        Schemas.schemaAppLatency(latency, event, details)

    fun requestLatency(latency: Int, requestName: String, details: String?): MetricsSchema =
        Schemas.schemaRequestLatency(latency, requestName, details)

    fun pageLoadLatency(latency: Int, pageName: String, details: String?): MetricsSchema =
        Schemas.schemaPageLoadLatency(latency, pageName, details)

    fun pageLoaded(pageName: String): MetricsSchema = Schemas.schemaPageLoadSuccess(pageName)

    fun message(tag: String, message: String?): MetricsSchema = Schemas.eventCountSchema(tag, message ?: "")

    fun screen(screenName: String): MetricsSchema = Schemas.eventCountSchema("screen", screenName)

    fun tag(tag: String): MetricsSchema = Schemas.eventCountSchema(tag, "")

    /**
     * The state is written as true or false, and the source is appended only when it is non-empty:
     * true with "menu" gives "true - menu", while true with a null or empty source gives "true".
     */
    fun toggle(toggle: String, state: Boolean, source: String?): MetricsSchema =
        Schemas.eventCountSchema(toggle, if (source.isNullOrEmpty()) "$state" else "$state - $source")

    /**
     * Gives the same result as tag and as attribute with a null value: an event-count schema with
     * empty details.
     */
    fun once(metric: String): MetricsSchema = Schemas.eventCountSchema(metric, "")
}
