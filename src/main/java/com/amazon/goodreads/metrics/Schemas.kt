/*
 * Builds the metric records the app reports. Each public function pairs one fixed schema name and
 * version with a map of field values taken from its arguments, and returns them together as a
 * MetricsSchema. Most schemas also carry a marker field set to the constant 1. Optional details
 * text goes through sanitizeInput, and null values are filtered out so that their keys are left
 * out of the map entirely. The object holds only constants, so its builders share no changing
 * state and can be called in any order.
 */
package com.amazon.goodreads.metrics

@Suppress("VariableNaming", "VariableMinLength")
internal object Schemas {
    // Schemas
    const val FAST_METRICS = "fastMetrics"

    private const val FM_SCHEMA_REQUEST = "goodreads_android_request"
    /**
     * Every version here is 0. Each version constant is passed together with its schema name into
     * MetricsSchema, so a schema name and its version always travel as a pair.
     */
    private const val FM_SCHEMA_REQUEST_VERSION = 0

    private const val FM_FIELD_REQUEST = "request"
    private const val FM_FIELD_REQUEST_NAME = "request_name"
    private const val FM_FIELD_RESPONSE_CODE = "response_code"

    private const val FM_SCHEMA_REQUEST_SUCCESS = "goodreads_android_requests_success"
    private const val FM_SCHEMA_REQUEST_SUCCESS_VERSION = 0

    /**
     * These strings stand in for a boolean outcome in schemaRequestSuccess and
     * graphqlRequestStatusSchema. For example, requestSucceeded = false is written as "Failure".
     */
    private const val FM_VALUE_SUCCESS = "Success"
    private const val FM_VALUE_FAILURE = "Failure"

    private const val FM_FIELD_REQUEST_STATUS = "request_status"

    private const val FM_SCHEMA_CRASHES = "goodreads_android_crashes"
    private const val FM_SCHEMA_CRASHES_VERSION = 0

    private const val FM_FIELD_CRASH = "crash"
    private const val FM_FIELD_DETAILS = "details"

    private const val FM_SCHEMA_EVENT_COUNT = "goodreads_android_event_count"
    private const val FM_SCHEMA_EVENT_COUNT_VERSION = 0
    private const val FM_FIELD_EVENT_NAME = "event_name"
    private const val FM_FIELD_EVENT_COUNT = "event_count"

    private const val FM_SCHEMA_APP_LATENCY = "goodreads_android_app_latency"
    private const val FM_SCHEMA_APP_LATENCY_VERSION = 0

    private const val FM_FIELD_LATENCY = "latency"
    private const val FM_FIELD_EVENT = "event"

    private const val FM_SCHEMA_REQUEST_LATENCY = "goodreads_android_request_latency"
    private const val FM_SCHEMA_REQUEST_LATENCY_VERSION = 0

    private const val FM_SCHEMA_PAGE_LOADS = "goodreads_android_page_loads"
    private const val FM_SCHEMA_PAGE_LOADS_VERSION = 0

    private const val FM_FIELD_LOAD_TIME = "load_time"
    private const val FM_FIELD_PAGE_NAME = "page_name"

    private const val FM_SCHEMA_PAGE_LOAD_AVAILABILITY = "goodreads_android_page_load_availability"
    private const val FM_SCHEMA_PAGE_LOAD_AVAILABILITY_VERSION = 0

    private const val FM_FIELD_PAGE_AVAILABLE = "available"

    private const val FM_SCHEMA_PAGE_LOAD_FAILURE_COUNT = "goodreads_android_page_load_failure_count"
    private const val FM_SCHEMA_PAGE_LOAD_FAILURE_COUNT_VERSION = 0

    private const val FM_FIELD_PAGE_LOAD_FAILURE_COUNT = "page_load_failure_count"

    private const val FM_SCHEMA_HTTPS_CONVERSION = "goodreads_android_https_conversion"
    private const val FM_SCHEMA_HTTPS_CONVERSION_VERSION = 0

    private const val FM_FIELD_CONVERSION = "conversion"
    private const val FM_FIELD_HTTPS_DETAILS = "https_details"

    /**
     * This is a character cap counted by take, in UTF-16 chars. sanitizeInput applies it after
     * stripping, so removed characters do not count toward the 1000.
     */
    private const val LOG_CHARACTER_SIZE = 1000

    /**
     * SUCCESS (1) is written to marker fields such as request, crash and error in nearly every
     * schema, whatever the outcome. FAILURE (0) is written only by schemaPageLoadFailure.
     */
    private const val SUCCESS = 1
    private const val FAILURE = 0;

    private const val FM_SCHEMA_ERRORS = "goodreads_android_errors"
    private const val FM_SCHEMA_ERRORS_VERSION = 0

    private const val FM_FIELD_ERROR = "error"
    private const val FM_ERROR_TYPE = "error_type"

    private const val FM_SCHEMA_MAP_ERRORS = "goodreads_android_map_errors"
    private const val FM_SCHEMA_MAP_ERRORS_VERSION = 0

    /**
     * These key strings equal FM_FIELD_ERROR ("error") and FM_ERROR_TYPE ("error_type"). They
     * belong to a different schema name, so the equal keys do not meet in one map.
     */
    private const val FM_FIELD_MAP_ERROR_COUNT = "error"
    private const val FM_FIELD_MAP_ERROR_TYPE = "error_type"
    private const val FM_FIELD_MAP_EVENT_TYPE = "event_type"

    private const val FM_SCHEMA_EXCEPTIONS = "goodreads_android_exceptions"
    private const val FM_SCHEMA_EXCEPTIONS_VERSION = 0

    private const val FM_FIELD_EXCEPTION = "exception"
    private const val FM_FIELD_REASON = "reason"

    private const val FM_SCHEMA_GRAPHQL_REQUEST_COUNT = "goodreads_android_graphql_request_count"
    private const val FM_SCHEMA_GRAPHQL_REQUEST_COUNT_VERSION = 0

    private const val FM_FIELD_GRAPHQL_REQUEST_COUNT = "graphql_request"
    private const val FM_FIELD_GRAPHQL_REQUEST_NAME = "graphql_request_name"

    private const val FM_SCHEMA_GRAPHQL_REQUEST_STATUS = "goodreads_android_graphql_requests_status"
    private const val FM_SCHEMA_GRAPHQL_REQUEST_STATUS_VERSION = 0

    private const val FM_FIELD_GRAPHQL_REQUEST_STATUS = "graphql_request_status"

    private const val FM_SCHEMA_LOGIN_ERRORS = "goodreads_android_login_errors"
    private const val FM_SCHEMA_LOGIN_ERRORS_VERSION = 0

    private const val FM_FIELD_LOGIN_ERROR = "login_error"
    private const val FM_FIELD_LOGIN_ERROR_TYPE = "login_error_type"


    /**
     * The response code is stored as its decimal text, so 404 becomes "404", while the request
     * marker stays the integer 1. The mapNotNull and toMap step drops the details pair when
     * details is null, which leaves three keys instead of four.
     */
    fun schemaRequest(
        requestName: String,
        responseCode: Int,
        details: String? = null
    ) = MetricsSchema(
        FM_SCHEMA_REQUEST,
        FM_SCHEMA_REQUEST_VERSION,
        mapOf(
            FM_FIELD_REQUEST to SUCCESS,
            FM_FIELD_REQUEST_NAME to requestName,
            FM_FIELD_RESPONSE_CODE to responseCode.toString(),
            FM_FIELD_DETAILS to details?.let { details ->
                sanitizeInput(details)
            }
        ).mapNotNull { (key, value) ->
            value?.let { key to it }
        }.toMap()
    )

    /**
     * This has the same layout as schemaRequest but with no response code. The outcome is written
     * as "Success" or "Failure" under request_status.
     */
    fun schemaRequestSuccess(
        requestName: String,
        requestSucceeded: Boolean,
        details: String? = null
    ) = MetricsSchema(
        FM_SCHEMA_REQUEST_SUCCESS,
        FM_SCHEMA_REQUEST_SUCCESS_VERSION,
        mapOf(
            FM_FIELD_REQUEST to SUCCESS,
            FM_FIELD_REQUEST_NAME to requestName,
            FM_FIELD_REQUEST_STATUS to if (requestSucceeded) FM_VALUE_SUCCESS else FM_VALUE_FAILURE,
            FM_FIELD_DETAILS to details?.let {
                // sanitizeInput turns tabs into " - " first, because \p{Cntrl} in the next step
                // would otherwise delete them; "a\tb" becomes "a - b". That alternation also
                // removes newlines and carriage returns even though the class lists them.
                // Characters above U+FFFD, such as emoji, are stripped, and truncation comes last.
                sanitizeInput(it)
            }
        ).mapNotNull { (key, value) ->
            value?.let { key to it }
        }.toMap()
    )

    /**
     * With no details, the map holds only the single crash key with value 1.
     */
    fun schemaCrashes(details: String? = null) = MetricsSchema(
        FM_SCHEMA_CRASHES,
        FM_SCHEMA_CRASHES_VERSION,
        mapOf(
            FM_FIELD_CRASH to SUCCESS,
            FM_FIELD_DETAILS to details?.let {
                // Cleaning runs before the cap. For example, 1500 chars containing 100 control
                // characters shrink to 1400, and then the first 1000 are kept.
                sanitizeInput(it)
            }
        ).mapNotNull { (key, value) ->
            value?.let { key to it }
        }.toMap()
    )

    /**
     * latency is stored as the given Int with no unit change. event is passed through unchanged;
     * only details is cleaned and dropped when null.
     */
    fun schemaAppLatency(
        latency: Int,
        event: String,
        details: String? = null
    ) = MetricsSchema(
        FM_SCHEMA_APP_LATENCY,
        FM_SCHEMA_APP_LATENCY_VERSION,
        mapOf(
            FM_FIELD_LATENCY to latency,
            FM_FIELD_EVENT to event,
            FM_FIELD_DETAILS to details?.let { details ->
                sanitizeInput(details)
            }
        ).mapNotNull { (key, value) ->
            value?.let { key to it }
        }.toMap()
    )

    /**
     * This has the same layout as schemaAppLatency, but the name goes under request_name instead
     * of event.
     */
    fun schemaRequestLatency(
        latency: Int,
        requestName: String,
        details: String? = null
    ) = MetricsSchema(
        FM_SCHEMA_REQUEST_LATENCY,
        FM_SCHEMA_REQUEST_LATENCY_VERSION,
        mapOf(
            FM_FIELD_LATENCY to latency,
            FM_FIELD_REQUEST_NAME to requestName,
            FM_FIELD_DETAILS to details?.let { details ->
                sanitizeInput(details)
            }
        ).mapNotNull { (key, value) ->
            value?.let { key to it }
        }.toMap()
    )

    /**
     * The argument requestName is written under page_name and latency under load_time. The field
     * names therefore differ from schemaRequestLatency even though the parameters match.
     */
    fun schemaPageLoadLatency(
        latency: Int,
        requestName: String,
        details: String? = null
    ) = MetricsSchema(
        FM_SCHEMA_PAGE_LOADS,
        FM_SCHEMA_PAGE_LOADS_VERSION,
        mapOf(
            FM_FIELD_LOAD_TIME to latency,
            FM_FIELD_PAGE_NAME to requestName,
            FM_FIELD_DETAILS to details?.let { details ->
                sanitizeInput(details)
            }
        ).mapNotNull { (key, value) ->
            value?.let { key to it }
        }.toMap()
    )

    /**
     * Success and failure share this schema name and version. They differ only in available, which
     * is 1 here and 0 in schemaPageLoadFailure.
     */
    fun schemaPageLoadSuccess(pageName: String) = MetricsSchema(
        FM_SCHEMA_PAGE_LOAD_AVAILABILITY,
        FM_SCHEMA_PAGE_LOAD_AVAILABILITY_VERSION,
        mapOf(
            FM_FIELD_PAGE_AVAILABLE to SUCCESS,
            FM_FIELD_PAGE_NAME to pageName
        ).filterValues {
            it != null
        }
    )

    fun schemaPageLoadFailure(pageName: String) = MetricsSchema(
        FM_SCHEMA_PAGE_LOAD_AVAILABILITY,
        FM_SCHEMA_PAGE_LOAD_AVAILABILITY_VERSION,
        mapOf(
            FM_FIELD_PAGE_AVAILABLE to FAILURE,
            FM_FIELD_PAGE_NAME to pageName
        ).filterValues {
            it != null
        }
    )

    /**
     * httpDetails is only cut to LOG_CHARACTER_SIZE and is not passed through sanitizeInput, so
     * tabs and control characters are kept as they are.
     */
    fun schemaRequestHttpToHttpsConversion(httpDetails: String) =
        MetricsSchema(
            FM_SCHEMA_HTTPS_CONVERSION,
            FM_SCHEMA_HTTPS_CONVERSION_VERSION,
            mapOf(
                FM_FIELD_CONVERSION to SUCCESS,
                FM_FIELD_HTTPS_DETAILS to httpDetails.take(LOG_CHARACTER_SIZE)
            )
        )


    /**
     * errorType is stored unchanged. details is sanitized, and its key is omitted when details is
     * null.
     */
    fun schemaErrors(errorType: String, details: String? = null) = MetricsSchema(
        FM_SCHEMA_ERRORS,
        FM_SCHEMA_ERRORS_VERSION,
        mapOf(
            FM_FIELD_ERROR to SUCCESS,
            FM_FIELD_DETAILS to details?.let {
                // The map holds the error marker, the cleaned details when present, and the error
                // type.
                sanitizeInput(it)
            },
            FM_ERROR_TYPE to errorType
        ).mapNotNull { (key, value) ->
            value?.let { key to it }
        }.toMap()
    )

    /**
     * The map error type and event type are stored unchanged. Only the optional details goes
     * through cleaning.
     */
    fun mapErrorSchema(mapErrorType: String, mapEventType: String, details: String? = null) =
        MetricsSchema(
            FM_SCHEMA_MAP_ERRORS,
            FM_SCHEMA_MAP_ERRORS_VERSION,
            mapOf(
                FM_FIELD_MAP_ERROR_COUNT to SUCCESS,
                FM_FIELD_MAP_ERROR_TYPE to mapErrorType,
                FM_FIELD_MAP_EVENT_TYPE to mapEventType,
                FM_FIELD_DETAILS to details?.let {
                    // When details is null, this pair is removed by mapNotNull, which leaves three
                    // keys.
                    sanitizeInput(it)
                }
            ).mapNotNull { (key, value) ->
                value?.let { key to it }
            }.toMap()
        )

    /**
     * Both reason and eventName are sanitized, each capped at 1000 chars. Neither is optional, so
     * the map always has three entries.
     */
    fun schemaExceptions(reason: String, eventName: String) =
        MetricsSchema(
            FM_SCHEMA_EXCEPTIONS,
            FM_SCHEMA_EXCEPTIONS_VERSION,
            mapOf(
                FM_FIELD_EXCEPTION to SUCCESS,
                FM_FIELD_REASON to sanitizeInput(reason),
                FM_FIELD_EVENT_NAME to sanitizeInput((eventName))
            )
        )

    // Replaces tabs, strips control and non-XML characters, and truncates to the log size
    private fun sanitizeInput(details: String) =
        details.replace("\t".toRegex(), " - ")
            .replace("\\p{Cntrl}|[^\\u0009\\u000a\\u000d\\u0020-\\uD7FF\\uE000-\\uFFFD]".toRegex(), "")
            .take(LOG_CHARACTER_SIZE)

    /**
     * There is no details field and no null filtering, so the map always has exactly two entries:
     * the marker 1 and the request name.
     */
    fun graphqlRequestCountSchema(requestName: String) = MetricsSchema(
        FM_SCHEMA_GRAPHQL_REQUEST_COUNT,
        FM_SCHEMA_GRAPHQL_REQUEST_COUNT_VERSION,
        mapOf(
            FM_FIELD_GRAPHQL_REQUEST_COUNT to SUCCESS,
            FM_FIELD_GRAPHQL_REQUEST_NAME to requestName
        )
    )

    /**
     * details is required and stored as given, without sanitizing or the 1000-character cap.
     * graphql_request holds 1 and the status holds "Success" or "Failure".
     */
    fun graphqlRequestStatusSchema(requestName: String, requestSucceeded: Boolean, details: String) =
        MetricsSchema(
            FM_SCHEMA_GRAPHQL_REQUEST_STATUS,
            FM_SCHEMA_GRAPHQL_REQUEST_STATUS_VERSION,
            mapOf(
                FM_FIELD_GRAPHQL_REQUEST_COUNT to SUCCESS,
                FM_FIELD_GRAPHQL_REQUEST_NAME to requestName,
                FM_FIELD_DETAILS to details,
                FM_FIELD_GRAPHQL_REQUEST_STATUS to if (requestSucceeded) FM_VALUE_SUCCESS else FM_VALUE_FAILURE
            )
        )

    /**
     * details is non-null and stored as given, with no cleaning and no length cap.
     */
    fun loginErrorSchema(loginErrorType: String, details: String) =
        MetricsSchema(
            FM_SCHEMA_LOGIN_ERRORS,
            FM_SCHEMA_LOGIN_ERRORS_VERSION,
            mapOf(
                FM_FIELD_LOGIN_ERROR to SUCCESS,
                FM_FIELD_LOGIN_ERROR_TYPE to loginErrorType,
                FM_FIELD_DETAILS to details
            )
        )

    /**
     * This schema is separate from the page load availability schema. Each call writes the marker
     * 1 under page_load_failure_count for the given page.
     */
    fun pageLoadFailureSchema(pageName: String) =
        MetricsSchema(
            FM_SCHEMA_PAGE_LOAD_FAILURE_COUNT,
            FM_SCHEMA_PAGE_LOAD_FAILURE_COUNT_VERSION,
            mapOf(
                FM_FIELD_PAGE_NAME to pageName,
                FM_FIELD_PAGE_LOAD_FAILURE_COUNT to SUCCESS
            )
        )

    /**
     * event_count is always 1 per call. eventName and details are stored unchanged, with no
     * cleaning or cap.
     */
    fun eventCountSchema(eventName: String, details: String) =
        MetricsSchema(
            FM_SCHEMA_EVENT_COUNT,
            FM_SCHEMA_EVENT_COUNT_VERSION,
            mapOf(
                FM_FIELD_EVENT_NAME to eventName,
                FM_FIELD_EVENT_COUNT to SUCCESS,
                FM_FIELD_DETAILS to details
            )
        )
}
