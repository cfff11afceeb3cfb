/*
 * Collects the string keys used to read a metrics client configuration: two domain names, seven
 * section names, the keys within each section, a custom configuration file name and metadata keys.
 * The sections cover validation limits on event and key-value sizes, throttling with a parallel
 * set of hard limit keys, sampling, deny list bits, batch storage on disk, and upload transport.
 * Only constants are declared here, with no state or logic.
 */
package com.amazon.minerva.client.thirdparty.configuration;

/**
 * Keys to use in MetricsConfiguration are defined here
 */
public class MetricsConfigurationConstants {
    // Domains
    public static final String DEVO_DOMAIN = "devo";
    /**
     * Domain values are lowercase, unlike the capitalised section and key strings, so matching
     * code has to use them exactly as written.
     */
    public static final String PROD_DOMAIN = "prod";

    // Configuration Sections
    public static final String VALIDATION_CONFIGURATION = "ValidationConfiguration";
    public static final String THROTTLE_CONFIGURATION = "ThrottleConfiguration";
    /**
     * Each hard limit key is the matching ThrottleConfiguration key with a HardLimit suffix, for
     * example MaxThrottleCredit and MaxThrottleCreditHardLimit.
     */
    public static final String THROTTLE_CONFIGURATION_HARD_LIMITS = "ThrottleConfigurationHardLimits";
    public static final String SAMPLING_CONFIGURATION = "SamplingConfiguration";
    public static final String DENYLIST_CONFIGURATION = "DenyListConfiguration";
    public static final String STORAGE_CONFIGURATION = "StorageConfiguration";
    public static final String UPLOAD_CONFIGURATION = "UploadConfiguration";

    // ValidationConfiguration section keys
    public static final String MAX_KEY_VALUE_PAIR_COUNT = "MaxKeyValuePairCount";
    /**
     * The Bytes suffix here, and the Millis suffix on the storage and upload keys below, is part
     * of the key string, so renaming a unit changes the key itself.
     */
    public static final String MAX_METRIC_EVENT_SIZE_BYTES = "MaxMetricEventSizeBytes";
    public static final String MAX_KEY_SIZE_BYTES = "MaxKeySizeBytes";
    public static final String MAX_VALUE_SIZE_BYTES = "MaxValueSizeBytes";

    // ThrottleConfiguration section keys
    public static final String THROTTLE_SWITCH = "ThrottleSwitch";
    public static final String MAX_THROTTLE_CREDIT = "MaxThrottleCredit";
    public static final String DEFAULT_THROTTLE_CREDIT_HOUR = "DefaultThrottleCreditHour";

    // ThrottleConfigurationHardLimits section keys
    public static final String THROTTLE_SWITCH_HARD_LIMIT = "ThrottleSwitchHardLimit";
    public static final String MAX_THROTTLE_CREDIT_HARD_LIMIT = "MaxThrottleCreditHardLimit";
    public static final String DEFAULT_THROTTLE_CREDIT_HOUR_HARD_LIMIT = "DefaultThrottleCreditHourHardLimit";

    // SamplingConfiguration section keys
    public static final String DEFAULT_SAMPLING_RATE = "DefaultSamplingRate";

    // DenyListConfiguration section keys
    public static final String DENYLIST_BITS = "DenyListBits";
    public static final String BITS_SIZE = "BitsSize";

    // StorageConfiguration section keys
    public static final String MAX_BATCH_OPEN_TIME_MILLIS = "MaxBatchOpenTimeMillis";
    /**
     * Storage keys mix per-batch limits (open time, entry count, size) with whole-store limits
     * (total space, file count, expiry) and the periods for purging and transmission.
     */
    public static final String CHECK_BATCH_OPEN_TIME_MILLIS = "CheckBatchOpenTimeMillis";
    public static final String MAX_BATCH_ENTRIES = "MaxBatchEntries";
    public static final String MAX_BATCH_SIZE_BYTES = "MaxBatchSizeBytes";
    public static final String MAX_STORAGE_SPACE_BYTES = "MaxStorageSpaceBytes";
    public static final String MAX_NUMBER_OF_BATCH_FILES = "MaxNumberOfBatchFiles";
    public static final String EXPIRY_TIME_MILLIS = "ExpiryTimeMillis";
    public static final String PURGE_PERIOD_MILLIS = "PurgePeriodMillis";
    public static final String TRANSMISSION_PERIOD_MILLIS = "TransmissionPeriodMillis";

    // UploadConfiguration section keys
    public static final String URL_ENDPOINT = "UrlEndpoint";
    public static final String ION_FORMAT = "IonFormat";
    public static final String CONNECT_TIMEOUT_MILLIS = "ConnectTimeoutMillis";
    public static final String READ_TIMEOUT_MILLIS = "ReadTimeoutMillis";
    public static final String WAKE_LOCK_TIMEOUT_MILLIS = "WakeLockTimeoutMillis";
    public static final String KPI_REGION = "KPIRegion";

    // Other Constants
    public static final String CUSTOM_CONFIGURATION_FILE_NAME = "customConfiguration";

    // Metadata keys
    public static final String GROUP_ID = "metricGroupId";
    /**
     * The metadata keys follow no single casing: two start lowercase and ExplicitDenylist starts
     * uppercase, so none can be derived from a shared pattern.
     */
    public static final String SCHEMA_ID = "schemaId";
    public static final String EXPLICIT_DENYLIST = "ExplicitDenylist";
}
