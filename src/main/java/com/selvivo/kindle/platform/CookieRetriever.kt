/*
 * Turns MAP's callback-based cookie request into a suspending call that resumes exactly once, on
 * success or on error.
 */
package com.selvivo.kindle.platform

import android.os.Bundle
import com.amazon.identity.auth.device.api.Callback
import com.amazon.identity.auth.device.api.MAPAccountManager
import com.amazon.identity.auth.device.api.TokenManagement
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.MyApplication
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Retrieves the cookie keys for the account's domain through MAP token management.
 * Resumes with null and reports the error code if the request fails.
 */
suspend fun retrieveCookies(
    manager: MAPAccountManager,
    analyticsReporter: AnalyticsReporter,
): Array<String>? = suspendCancellableCoroutine { continuation ->
    val account = manager.o()
    val tokenManagement = TokenManagement(MyApplication.getInstance().applicationContext)
    val params = Bundle()
    // Sets the sign-in endpoint sent with the cookie request.
    params.putString("key_sign_in_full_endpoint", "books.example")
    tokenManagement.b(account, ".books.example", params, object : Callback {
        override fun onSuccess(result: Bundle) {
            // This is null when the result bundle lacks the key, so callers get null both for a
            // failure and for a missing key.
            val cookieKeys = result.getStringArray("com.amazon.identity.auth.device.api.cookiekeys.all")
            // The empty cancellation lambda means that if the coroutine was already cancelled, the
            // keys are dropped.
            continuation.resume(cookieKeys) { }
        }

        override fun onError(errorBundle: Bundle?) {
            // If errorBundle is null, the safe call yields null and toString reports the string
            // "null" as the code.
            analyticsReporter.logAttributeWithSource(
                errorBundle?.getInt("com.amazon.map.error.errorCode").toString(),
                "MapRetrieveCookiesFailure",
                "",
            )
            continuation.resume(null) { }
        }
    })
}
