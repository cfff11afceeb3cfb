/*
 * Started with a Context, then yields per-Endpoint configuration that may throw JSONException.
 */
package com.selvivo.config

import android.content.Context
import org.json.JSONException

interface DynamicConfigSource {
    @Throws(JSONException::class)
    fun getEndpointConfig(endpoint: Endpoint): EndpointConfig
    fun startup(context: Context)
}
