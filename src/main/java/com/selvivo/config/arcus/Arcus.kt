package com.selvivo.config.arcus

/**
 * High level constants for interacting with Arcus Configuration.
 */
object Arcus {
    /**
     * The ARN for the Sirius application.  Must be the full ARN such as
     * arn:aws:remote-config:us-west-2:123456789012:appConfig:abcdef
     */
    const val APP_CONFIGURATION_ID = "arn:aws:remote-config:us-west-2:123456789012:appConfig:placeholder"

    /**
     * Top level items.
     */
    const val ITEM_ENDPOINT = "endpoint"
    /**
     * Keys read inside each endpoint's configuration object by ArcusEndpointConfig.
     */
    const val ITEM_IDENTITYPOOLID = "identityPoolId"
    const val ITEM_REGION = "region"
}
