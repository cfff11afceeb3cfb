/*
 * Builds MetricsEvent values for app telemetry. Each public function returns a fixed metric name,
 * 0 as the second argument, and a map of dimension keys to values. Count-style metrics carry a
 * literal 1 under a counter key, while latency and load metrics carry the measured milliseconds.
 * Many free-text fields pass through the private sanitize extension before they are added.
 * Nullable text fields are dropped from the map rather than stored as null.
 */
package analytics2

object MetricNameFactory {

    /**
     * details is stored as given, without sanitize, so tabs, control characters and any length
     * pass through unchanged.
     */
    fun createEvent(eventName: String, details: String): MetricsEvent {
        return MetricsEvent("goodreads_android_event_count",
                0,
                mapOf(
                        "event_name" to eventName,
                        "event_count" to 1,
                        "details" to details
                )
        )
    }

    fun graphqlRequestCount(requestName: String): MetricsEvent {
        return MetricsEvent("goodreads_android_graphql_request_count",
                0,
                mapOf(
                        "graphql_request" to 1,
                        "graphql_request_name" to requestName
                )
        )
    }

    /**
     * isSuccess becomes the string Success or Failure, and details here is not sanitized.
     */
    fun graphqlRequestStatus(requestName: String, isSuccess: Boolean, details: String): MetricsEvent {
        return MetricsEvent("goodreads_android_graphql_requests_status",
                0,
                mapOf(
                        "graphql_request" to 1,
                        "graphql_request_name" to requestName,
                        "details" to details,
                        "graphql_request_status" to if (isSuccess) "Success" else "Failure"
                )
        )
    }

    fun loginErrors(loginErrorType: String, details: String): MetricsEvent {
        return MetricsEvent("goodreads_android_login_errors",
                0,
                mapOf(
                        "login_error" to 1,
                        "login_error_type" to loginErrorType,
                        "details" to details
                )
        )
    }

    /**
     * A null details is removed by the mapNotNull step, which keeps only pairs with non-null
     * values and rebuilds a map, so the result has three keys instead of four. The same filter
     * appears in every factory that takes nullable text.
     */
    fun mapErrors(mapErrorType: String, mapEventType: String, details: String?): MetricsEvent {
        return MetricsEvent("goodreads_android_map_errors",
                0,
                mapOf(
                        "error" to 1,
                        "error_type" to mapErrorType,
                        "event_type" to mapEventType,
                        "details" to details?.sanitize()
                ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
        )
    }

    fun pageLoadFailureCount(pageName: String): MetricsEvent {
        return MetricsEvent("goodreads_android_page_load_failure_count",
                0,
                mapOf(
                        "page_name" to pageName,
                        "page_load_failure_count" to 1
                )
        )
    }

    /**
     * latencyInMilliSec is stored as an Int value, not as text.
     */
    fun appLatency(latencyInMilliSec: Int, event: String, details: String?): MetricsEvent {
        return MetricsEvent("goodreads_android_app_latency",
                0,
                mapOf(
                        "latency" to latencyInMilliSec,
                        "event" to event,
                        "details" to details?.sanitize()
                ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
        )
    }

    /**
     * With a null message the map holds only crash to 1.
     */
    fun crashes(throwableMessage: String?): MetricsEvent {
        return MetricsEvent("goodreads_android_crashes",
                0,
                mapOf(
                        "crash" to 1,
                        "details" to throwableMessage?.sanitize()
                ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
        )
    }

    fun errors(errorType: String, details: String?): MetricsEvent {
        return MetricsEvent("goodreads_android_errors",
                0,
                mapOf(
                        "error" to 1,
                        "details" to details?.sanitize(),
                        "error_type" to errorType
                ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
        )
    }

    /**
     * Both arguments are non-null here, so they are sanitized directly and no null filtering is
     * needed.
     */
    fun exceptions(reason: String, eventName: String): MetricsEvent {
        return MetricsEvent("goodreads_android_exceptions", 0, mapOf(
                "exception" to 1,
                "reason" to reason.sanitize(),
                "event_name" to eventName.sanitize()
        ))
    }

    fun pageLoads(loadTimeInMilliSec: Int, requestName: String, details: String?): MetricsEvent {
        return MetricsEvent("goodreads_android_page_loads",
                0,
                mapOf(
                        "load_time" to loadTimeInMilliSec,
                        "page_name" to requestName,
                        "details" to details?.sanitize()
                ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
        )
    }

    fun pageLoadAvailability(pageName: String): MetricsEvent {
        return MetricsEvent("goodreads_android_page_load_availability",
                0,
                mapOf(
                        "available" to 1,
                        "page_name" to pageName
                )
        )
    }

    /**
     * responseCode is stored as text, so 404 becomes the string "404", unlike the numeric counter
     * and latency values elsewhere.
     */
    fun request(requestName: String, responseCode: Int, details: String?): MetricsEvent {
        return MetricsEvent("goodreads_android_request",
                0,
                mapOf(
                        "request" to 1,
                        "request_name" to requestName,
                        "response_code" to responseCode.toString(),
                        "details" to details?.sanitize()
                ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
        )
    }

    /**
     * httpDetails is only cut to 1000 characters, and tabs and control characters are kept because
     * sanitize is not applied.
     */
    fun httpsConversion(httpDetails: String): MetricsEvent {
        return MetricsEvent("goodreads_android_https_conversion",
                0,
                mapOf(
                        "conversion" to 1,
                        "https_details" to httpDetails.take(1000)
                )
        )
    }

    fun requestLatency(latencyInMilliSec: Int, requestName: String, details: String?): MetricsEvent {
        return MetricsEvent("goodreads_android_request_latency",
                0,
                mapOf(
                        "latency" to latencyInMilliSec,
                        "request_name" to requestName,
                        "details" to details?.sanitize()
                ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
        )
    }

    fun requestsSuccess(requestName: String, isSuccess: Boolean, error: String?): MetricsEvent {
        return MetricsEvent("goodreads_android_requests_success",
                0,
                mapOf(
                        "request" to 1,
                        "request_name" to requestName,
                        "request_status" to if (isSuccess) "Success" else "Failure",
                        "details" to error?.sanitize()
                ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
        )
    }

    /**
     * Tabs are first turned into " - " so the next step does not delete them. The regex then
     * removes every control character, including newline and carriage return, and any char outside
     * the listed ranges, which covers surrogate halves and so drops characters encoded as
     * surrogate pairs. Truncation comes last, so the result never exceeds 1000 characters even
     * after tab expansion. For example, "a\tb\nc" becomes "a - bc".
     */
    private fun String.sanitize(): String {
        return this
                .replace("\t", " - ")
                .replace(Regex("\\p{Cntrl}|[^\\u0009\\u000a\\u000d\\u0020-\\uD7FF\\uE000-\\uFFFD]"), "")
                .take(1000)
    }
}
