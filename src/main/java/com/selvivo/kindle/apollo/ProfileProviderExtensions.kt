/*
 * Fetches an access token for the current profile through the identity TokenManagement API and
 * turns its callback into a suspend call. Every request forces a refresh of the OAuth token. A
 * successful callback resumes with the token string. Any failure records the error code through
 * the analytics reporter and resumes with null, so callers only ever see a token or null.
 */
package com.selvivo.kindle.apollo

import android.os.Bundle
import com.amazon.identity.auth.device.api.Callback
import com.amazon.identity.auth.device.api.TokenKeys
import com.amazon.identity.auth.device.api.TokenManagement
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.ICurrentProfileProvider
import com.selvivo.kindle.application.MyApplication
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The token is requested for the receiver's directedID; a null return covers both a failed request
 * and a success bundle that lacks the value key.
 */
suspend fun ICurrentProfileProvider.getMapToken(analyticsReporter: AnalyticsReporter): String? {
    return suspendCancellableCoroutine { continuation ->
        val tokenManager = TokenManagement(MyApplication.getInstance().applicationContext)

        val bundle = Bundle().apply{
            // The option is set to true, so a fresh token is fetched instead of reusing one that
            // is cached.
            putBoolean("com.amazon.identity.auth.device.api.TokenKeys.Options.ForceRefreshOAuthToken", true)
        }

        val customerIdKey = TokenKeys.getAccessTokenKeyForPackage("com.selvivo.kindle")
        tokenManager.getToken(directedID, customerIdKey, bundle, object: Callback {
            override fun onSuccess(result: Bundle) {
                continuation.resume(result.getString("value_key")) { }
            }

            override fun onError(result: Bundle?) {
                // Bundle.getInt returns 0 when the key is absent, so the code is reported as "0";
                // a null bundle gives null, which toString turns into "null".
                analyticsReporter.recordMapErrors(result?.getInt("com.amazon.map.error.errorCode").toString(), "getMapToken", "")
                continuation.resume(null) { }
            }
        })
    }
}
