package com.selvivo.config

/**
 * "Endpoint" in this context refers to a configuration that interacts with a defined endpoint such as
 * API Gateway.
 */
enum class Endpoint(private val key: String) {
    /**
     * Each key must match a top-level object name in the configuration JSON.
     */
    SIRIUS("siriusConfiguration"),
    MOBILE_APPSYNC("mobileAppSyncConfiguration");

    /**
     * The configuration's key in the overall configuration from Arcus
     */
    fun configKey(): String = key
}
