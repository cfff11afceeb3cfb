/*
 * Wraps one endpoint's JSON object and re-reads each field on every access, turning it into a
 * string, so a missing key throws JSONException from the getter.
 */
package com.selvivo.config.arcus

import com.selvivo.config.EndpointConfig
import com.selvivo.config.arcus.Arcus.ITEM_ENDPOINT
import com.selvivo.config.arcus.Arcus.ITEM_IDENTITYPOOLID
import com.selvivo.config.arcus.Arcus.ITEM_REGION
import org.json.JSONException
import org.json.JSONObject

class ArcusEndpointConfig(private val configNode: JSONObject) : EndpointConfig {
    override val endpoint: String
        @Throws(JSONException::class)
        get() = configNode[ITEM_ENDPOINT].toString()

    override val region: String
        @Throws(JSONException::class)
        get() {
            val region = configNode[ITEM_REGION].toString()
            // Only the exact string USEast1 is rewritten, to us-east-1; any other value, such as
            // us-west-2, passes through unchanged.
            return if ("USEast1" == region) "us-east-1" else region
        }
    override val identityPoolId: String
        @Throws(JSONException::class)
        get() = configNode[ITEM_IDENTITYPOOLID].toString()
}
