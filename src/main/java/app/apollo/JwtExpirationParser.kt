package app.apollo

import android.util.Base64
import x6.JSONObject
import x6.JSONValue
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets

/**
 * For simplicity, this only handles parsing the second portion
 * of a JWT in the form aaa.bbb.ccc.
 * Note that this does not do any validation of the data.
 */
class JwtExpirationParser {
    /**
     * Only the payload's "exp" claim is read; expiration stays 0 until a token that carries it is
     * parsed.
     */
    private val expirationKey = "exp";
    private var parsedExpiration: Long = 0L;

    val expiration: Long
    get() = parsedExpiration;

    private fun decodeBase64(input: String): String {
        return String(Base64.decode(input, Base64.URL_SAFE), StandardCharsets.UTF_8);
    }

    fun parseToken(encodedJWT: String) {
        val arr = encodedJWT.split(".");
        // Input without exactly three dot-separated parts leaves the previous expiration
        // unchanged.
        if (arr.size != 3) {
            // This is not a valid JWT, so do nothing.
            return;
        }

        try {
            val payload = JSONValue.d(decodeBase64(arr[1])) as JSONObject;
            if (payload.containsKey(expirationKey)) {
                // The cast assumes the JSON parser yields "exp" as a Long; any other type throws,
                // and only UnsupportedEncodingException is caught here.
                parsedExpiration = payload[expirationKey] as Long;
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace();
        }

        return;
    }
}
