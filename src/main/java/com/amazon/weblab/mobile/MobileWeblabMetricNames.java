package com.amazon.weblab.mobile;

/**
 * Defines constants for all of the metric names.
 */
public final class MobileWeblabMetricNames {

    /**
     * The prefix for metrics recording dynamically added weblabs.
     */
    public static final String WEBLAB_ADD_DYNAMIC_WEBLAB = "DynamicRaltetraAdded_";

    /**
     * The constant to record a bad weblab for registration failure.
     */
    public static final String WEBLAB_REGISTRATION_INVALID_WEBLAB = "RaltetraRegistrationInvalidFormat";

    /**
     * The constant to record a general executor error.
     */
    public static final String WEBLAB_EXECUTOR_EXCEPTION = "RaltetraExecutorError";

    /**
     * The constant to record the general success of the base client's get weblab
     * from the repository.
     */
    public static final String WEBLAB_CLIENT_BASE_GET_WEBLAB_SUCCESS = "RaltetraClientBaseGetRaltetraSuccess";

    /**
     * The constant to record the general failure of the base client's get weblab
     * from the repository.
     */
    public static final String WEBLAB_CLIENT_BASE_GET_WEBLAB_FAILURE = "RaltetraClientBaseGetRaltetraFailure";

    /**
     * The constant to record the base client's get weblab for an unregistered
     * weblab.
     */
    public static final String WEBLAB_CLIENT_BASE_GET_WEBLAB_NOT_REGISTERED = "RaltetraClientBaseGetRaltetraNotRegistered";

    /**
     * The constant to record the base client's get weblab for a locked weblab.
     */
    public static final String WEBLAB_CLIENT_BASE_GET_WEBLAB_LOCKED_WEBLAB = "RaltetraClientBaseGetRaltetraLockedRaltetra";

    /**
     * The constant to record the t1 at clients for better understanding of
     * library overhead.
     */
    public static final String WEBLAB_CLIENT_BASE_CLIENT_DEFAULT_GET = "RaltetraClientBaseGetRaltetraDefaultFilledByClient";

    /**
     * The constant to record the t1 at clients (static weblabs) for better
     * understanding of library overhead.
     */
    public static final String WEBLAB_CLIENT_BASE_CLIENT_DEFAULT_GET_STATIC = "RaltetraClientBaseGetRaltetraDefaultFilledByClientStatic";

    /**
     * The constant to record the t1 at clients (dynamic weblabs) for better
     * understanding of library overhead.
     */
    public static final String WEBLAB_CLIENT_BASE_CLIENT_DEFAULT_GET_DYNAMIC = "RaltetraClientBaseGetRaltetraDefaultFilledByClientDynamic";

    /**
     * The constant to record the t1 at clients for repository syncing
     */
    public static final String WEBLAB_CLIENT_BASE_CACHE_LISTENER_REFRESH_ON_CACHE_MISS = "RaltetraClientBaseCacheListenerRefreshOnCacheMiss";

    /**
     * The constant to record the success of the base client when all queued up
     * exposures were recorded successfully.
     */
    public static final String WEBLAB_BASE_RECORD_TRIGGER_SUCCESS = "RaltetraBaseRecordTriggerSuccess";

    /**
     * The constant to record the failure of the base client when some triggers
     * failed to record.
     */
    public static final String WEBLAB_BASE_RECORD_TRIGGER_FAILURE = "RaltetraBaseRecordTriggerFailure";

    /**
     * The constant to record the overriding of a trigger by ID
     */
    public static final String WEBLAB_BASE_RECORD_TRIGGER_OVERRIDEN = "RaltetraBaseRecordTriggerOverriden";

    /**
     * The constant to record the overriding of a trigger by ID that was found
     * locally
     */
    public static final String WEBLAB_BASE_RECORD_TRIGGER_OVERRIDEN_LOCALLY = "RaltetraBaseRecordTriggerOverridenLocally";

    /**
     * The message to record a bad weblab response.
     */
    public static final String SERVICE_RESPONSE_BAD_RESPONSE = "ServiceResponseBadResponse";

    /**
     * The message to record a valid response but with an invalid weblab.
     */
    public static final String SERVICE_RESPONSE_INVALID_WEBLAB = "ServiceResponseInvalidRaltetra";

    /**
     * The message to record a successful get weblab treatment assignment
     * service call.
     */
    public static final String SERVICE_PROXY_GET_TREATMENT_ASSIGNMENTS_SUCCESS = "ServiceProxyGetTreatmentAssignmentsSuccess";

    /**
     * The message to record a successful record triggers service call.
     */
    public static final String SERVICE_PROXY_RECORD_TRIGGER_SUCCESS = "ServiceProxyRecordTriggerSuccess";

    /**
     * The message to record a DCM high priority record triggers service call.
     */
    public static final String SERVICE_PROXY_RECORD_TRIGGER_SUCCESS_DCM_HIGH = "ServiceProxyRecordTriggerSuccessDcmHigh";

    /**
     * The message to record a MLS high priority record triggers service call.
     */
    public static final String SERVICE_PROXY_RECORD_TRIGGER_SUCCESS_MLS = "ServiceProxyRecordTriggerSuccessMls";

    /**
     * The message to record a failure for the get weblab treatment assignment
     * service call.
     */
    public static final String SERVICE_PROXY_GET_TREATMENT_ASSIGNMENTS_FAILURE = "ServiceProxyGetTreatmentAssignmentsFailure";

    /**
     * The message to record a null or empty list from the get weblab treatment
     * assignment service call.
     */
    public static final String SERVICE_PROXY_GET_TREATMENT_ASSIGNMENTS_NULL_OR_EMPTY_FAILURE = "ServiceProxyGetTreatmentAssignmentsNullOrEmptyFailure";

    /**
     * The message to record a failure for the record weblab exposure events
     * service call.
     */
    public static final String SERVICE_PROXY_RECORD_TRIGGER_FAILURE = "ServiceProxyRecordTriggerFailure";

    /**
     * The message to record a failure when the URI is too long when
     * constructing.
     */
    public static final String SERVICE_PROXY_RECORD_TRIGGER_FAILURE_URI_TOO_LONG = "ServiceProxyRecordTriggerFailureURITooLong";

    /**
     * The message to record an allocation mismatch when recording triggers.
     */
    public static final String SERVICE_PROXY_RECORD_TRIGGER_ALLOCATION_MISMATCH = "ServiceProxyRecordTriggerAllocationMismatch";

    /**
     * The message to record a failure when the application name is empty in a
     * service request.
     */
    public static final String SERVICE_REQUEST_HOST_APP_EMPTY = "ServiceRequestPackageHostAppEmpty";

    /**
     * The message to record a failure when the application name is not present
     * in a service request.
     */
    public static final String SERVICE_REQUEST_HOST_APP_NAME_EXCEPTION = "ServiceRequestHostAppException";

    /**
     * The message to record a failure when encoding a service request as JSON.
     */
    public static final String SERVICE_REQUEST_JSON_ENCODING_EXCEPTION = "ServiceRequestJsonEncodingException";

    /**
     * The message to record that the given client-side policy was applied.
     */
    public static String policyApplied(String policy) {
        // For policy "Throttle" this builds "ClientSideThrottlePolicyApplied"; the policy text
        // goes in verbatim, so a null gives "ClientSidenullPolicyApplied".
        return "ClientSide" + policy + "PolicyApplied";
    }

    /**
     * The message to record requests denied by the given client-side policy.
     */
    public static String policyDeniedRequest(String policy) {
        // Same pattern as the applied name, for example "ClientSideThrottleDeniedRequest" for
        // "Throttle".
        return "ClientSide" + policy + "DeniedRequest";
    }

    /**
     * The message to record requests allowed by the given client-side policy.
     */
    public static String policyAllowRequest(String policy) {
        // Note the past tense "Allowed" in the name although the method says "Allow"; dashboards
        // match on the string.
        return "ClientSide" + policy + "AllowedRequest";
    }

    /**
     * The metric the number of bytes sent and received by the MWAC.
     */
    public static final String SERVICE_CLIENT_INVOKE_PAYLOAD_SIZE = "MwacServiceClientPayloadSize";

    /**
     * The constant to record a successful service client call (HTTP return code
     * 200 OK).
     */
    public static final String SERVICE_CLIENT_INVOKE_HTTP_OK = "ServiceClientInvokeHttpOk";

    /**
     * The constant to record a service client call returning no content. (HTTP
     * return code 204 No Content)
     */
    public static final String SERVICE_CLIENT_INVOKE_HTTP_NO_CONTENT = "ServiceClientInvokeHttpNoContent";

    /**
     * The constant to record a service client call whose request took too long
     * for the service.
     */
    public static final String SERVICE_CLIENT_INVOKE_REQ_TOO_LONG_SERVICE_RESP = "ServiceClientInvokeReqTooLongServiceResp";

    /**
     * The constant to record a failed service client call.
     */
    public static final String SERVICE_CLIENT_INVOKE_FAILURE = "ServiceClientInvokeFailure";

    /**
     * The constant to record a service client call that exceeded the maximum
     * number of supported retries.
     */
    public static final String SERVICE_CLIENT_INVOKE_MAX_RETRIES_REACHED_FAILURE = "ServiceClientInvokeMaxRetriesReachedFailure";

    /**
     * The constant to record an internal service error.
     */
    public static final String SERVICE_CLIENT_INTERNAL_SERVICE_ERROR = "ServiceClientInternalServiceError";

    /**
     * The constant to record removals from the request filter cache.
     */
    public static final String REQUEST_FILTER_CACHE_ON_REMOVAL = "RequestFilterCacheOnRemoval";

    /**
     * The constant to record all successes of a reading a backup into the cache
     * store.
     */
    public static final String REPOSITORY_RESTORE_READ_BACKUP_SUCCESS = "RepositoryRestoreReadBackupSuccess";

    /**
     * The constant to record the length of time restoring the backup into the
     * cache store.
     */
    public static final String REPOSITORY_RESTORE_READ_BACKUP_TIME = "RepositoryRestoreReadBackupTime";

    /**
     * The constant to record all IO failures of a reading a backup into the
     * cache store.
     */
    public static final String REPOSITORY_RESTORE_READ_BACKUP_IO_ERROR = "RepositoryRestoreReadBackupIOError";

    /**
     * The constant to record all failures of a reading a backup into the cache
     * store as a result of a Json parse error.
     */
    public static final String REPOSITORY_RESTORE_READ_BACKUP_PARSE_ERROR = "RepositoryRestoreReadBackupParseError";

    /**
     * The constant to record all successes of saving the cache into the backup
     * writer.
     */
    public static final String REPOSITORY_SAVE_WRITE_BACKUP_SUCCESS = "RepositorySaveWriteBackupSuccess";

    /**
     * The constant to record the length of time to write a backup from the
     * cache store.
     */
    public static final String REPOSITORY_SAVE_WRITE_BACKUP_TIME = "RepositorySaveWriteBackupTime";

    /**
     * The constant to record all IO failures of saving the cache into the
     * backup writer.
     */
    public static final String REPOSITORY_SAVE_WRITE_BACKUP_IO_ERROR = "RepositorySaveWriteBackupIOError";

    /**
     * The constant to record all failures of saving the cache into the backup
     * writer as a result of a Json parse error.
     */
    public static final String REPOSITORY_SAVE_WRITE_BACKUP_PARSE_ERROR = "RepositorySaveWriteBackupParseError";

    /**
     * The constant to track the times the on-device repository does not have a
     * weblab to get a treatment assignment for.
     */
    public static final String REPOSITORY_GET_TREATMENT_ASSIGNMENT_NOT_IN_REPO = "RepositoryGetTreatmentAssignmentNotInRepo";

    /**
     * The constant to track the times the on-device repository does not have a
     * weblab to get a treatment assignment for, but it finds the treatment when
     * the cache is invalidated.
     */
    public static final String REPOSITORY_TREATMENT_ASSIGNMENT_NOT_FOUND_ERROR = "RepositoryTreatmentAssignmentNotFoundError";

    /**
     * The constant to track the times the on-device repository gets a treatment
     * assignment on an invalidated cache.
     */
    public static final String REPOSITORY_GET_TREATMENT_ASSIGNMENT_ON_INVALIDATED = "RepositoryGetTreatmentAssignmentInvalidated";

    /**
     * We use a private constructor to prevent anyone to create instances of
     * this utility class.
     */
    private MobileWeblabMetricNames() {

    }
}
