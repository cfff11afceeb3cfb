/*
 * Endpoint URL, region and identity pool ID for one endpoint; each getter may throw JSONException.
 */
package com.selvivo.config

import org.json.JSONException

interface EndpointConfig {
    @get:Throws(JSONException::class)
    val endpoint: String
    @get:Throws(JSONException::class)
    val region: String
    @get:Throws(JSONException::class)
    val identityPoolId: String
}
