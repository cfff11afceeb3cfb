/*
 * Groups the string constants used to tag metrics: an experiment id with its treatment, dimension
 * key names, operation names, metric type names with their schema identifiers, and domain values.
 * All of them are compile-time constants except the type-to-schema map, which is built when the
 * MetricType object is initialized.
 */
package com.amazon.weblab.metrics

class MetricConstants {
    object Minerva {
        const val WEBLAB_ID = "RALTETRA_WEX_DROID_MINERVA_1172087"
        const val WEBLAB_ENABLING_TREATMENT = "T1"

    }

    /**
     * Contains the set of metric keys we have.
     */
    object MetricKey {
        /**
         * TIME and COUNT here hold the same strings as MetricType.TIME and MetricType.COUNT. They
         * are still separate constants, so editing one does not change the other.
         */
        const val OPERATION = "Operation"
        const val APP_VERSION = "AppVersion"
        const val CLIENT_TYPE = "ClientType"
        const val REGION = "Region"
        const val DOMAIN = "Domain"
        const val STATUS_CODE = "StatusCode"
        const val ORIGINATOR = "Originator"
        const val TIME = "Time"
        const val COUNT = "Count"
    }

    /**
     * Contains the set of operation types we have.
     */
    object Operation {
        const val INIT_TIME = "InitializationTime"

        /**
         * Operation names fall into families by suffix: Request, Time, Size and Failure. For the
         * send and download operations, the failure family splits further into HTTP request and
         * internal variants.
         */
        const val GET_TREATMENT_REQUEST = "GetTreatmentAssignmentRequest"
        const val GET_TREATMENT_NO_TRIGGER_REQUEST = "GetTreatmentAssignmentNoTriggerRequest"
        const val RECORD_TRIGGER_REQUEST = "RecordTriggerRequest"
        const val RECORD_TRIGGER_PROCESSOR_REQUEST = "RecordTriggerProcessorRequest"
        const val SEND_TRIGGER_REQUEST = "SendTriggerRequest"
        const val DOWNLOAD_FILE_REQUEST = "DownloadFileRequest"
        const val DOWNLOAD_OVERRIDES_FILE_REQUEST = "DownloadOverridesFileRequest"

        const val GET_TREATMENT_TIME = "GetTreatmentAssignmentTime"
        const val GET_TREATMENT_NO_TRIGGER_TIME = "GetTreatmentAssignmentNoTriggerTime"
        const val RECORD_TRIGGER_TIME = "RecordTriggerTime"
        const val RECORD_TRIGGER_PROCESSOR_TIME = "RecordTriggerProcessorTime"
        const val SEND_TRIGGER_TIME = "SendTriggerTime"
        const val DOWNLOAD_FILE_TIME = "DownloadFileTime"
        const val DOWNLOAD_OVERRIDES_FILE_TIME = "DownloadOverridesFileTime"

        const val DOWNLOAD_FILE_SIZE = "DownloadFileSize"
        const val DOWNLOAD_OVERRIDES_FILE_SIZE = "DownloadOverridesFileSize"

        const val GET_TREATMENT_FAIL = "GetTreatmentAssignmentFailure"
        const val GET_TREATMENT_NO_TRIGGER_FAILURE = "GetTreatmentAssignmentNoTriggerFailure"
        const val RECORD_TRIGGER_FAILURE = "RecordTriggerFailure"
        const val SEND_TRIGGER_HTTP_REQUEST_FAIL = "SendTriggerHttpRequestFailure"
        const val SEND_TRIGGER_INTERNAL_FAIL = "SendTriggerInternalFailure"
        const val DOWNLOAD_FILE_HTTP_REQUEST_FAIL = "DownloadFileHttpRequestFailure"
        const val DOWNLOAD_FILE_INTERNAL_FAIL = "DownloadFileInternalFailure"
        const val DOWNLOAD_OVERRIDES_FILE_HTTP_REQUEST_FAIL = "DownloadOverridesFileHttpRequestFailure"
        const val DOWNLOAD_OVERRIDES_FILE_INTERNAL_FAIL = "DownloadOverridesFileInternalFailure"
    }


    /**
     * Contains the metric type identifiers.
     */
    object MetricType {
        const val COUNT = "Count"
        const val TIME = "Time"
        const val ERROR = "Error"

        /**
         * These are private, so code elsewhere can reach these schema identifiers only through
         * metricTypeToSchema.
         */
        private const val TIME_SCHEMA = "4vmw/2/03330460"
        private const val COUNT_SCHEMA = "pnsq/2/02330460"
        private const val ERROR_SCHEMA = "khqp/2/08330460"

        /**
         * Read-only map keyed by the three type names above. Looking up any other string, such as
         * a misspelled type, returns null, so callers must handle a missing schema.
         */
        val metricTypeToSchema = mapOf(
            TIME to TIME_SCHEMA,
            COUNT to COUNT_SCHEMA,
            ERROR to ERROR_SCHEMA)
    }

    /**
     * Contains the set of Domain values.
     */
    object Domain {
        /**
         * Kotlin inlines const vals at each use site, so a changed value takes effect only in code
         * that is recompiled against it.
         */
        const val TEST = "Test"
        const val PROD = "Prod"
        const val PILOT = "Pilot"
    }

}
