/*
 * Reads the expiration claim from a JWT payload into tokenExpirationTime, without checking the
 * signature. The field stays 0 until a token carrying "exp" is decoded. A malformed token or one
 * without the claim leaves the previous value in place.
 */
package com.selvivo.kindle.apollo

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets
import org.json.simple.JSONObject
import org.json.simple.JSONValue

class JWTDecoder {

    var tokenExpirationTime: Long = 0
    var EXPIRATION_KEY = "exp"

    fun decodeJWT(encodedJWT: String) {
        val parts = encodedJWT.split(".")
        // Tokens that do not split into exactly three parts are ignored.
        if (parts.count() == 3) {
            try {
                val json = getJson(parts[1])
                val info = JSONValue.parse(json) as JSONObject
                if (info.containsKey(EXPIRATION_KEY)) {
                    tokenExpirationTime = info[EXPIRATION_KEY] as Long
                }
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
    }

    @Throws(UnsupportedEncodingException::class)
    private fun getJson(encodedStr: String): String {
        // Only the middle payload segment is decoded here, using URL-safe Base64 as JWTs require.
        val decodedData = Base64.decode(encodedStr, Base64.URL_SAFE)
        return String(decodedData, StandardCharsets.UTF_8)
    }
}
