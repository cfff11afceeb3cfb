/*
 * Turns the authorization SDK's listener callbacks into a suspended coroutine result. The caller
 * suspends on the CancellableContinuation, and whichever callback fires resumes it: with the token
 * string on success, or with null after logging on error.
 */
package com.selvivo.kindle.pushnotifications

import android.util.Log
import com.amazon.identity.auth.device.AuthError
import com.amazon.identity.auth.device.api.Listener
import com.amazon.identity.auth.device.api.authorization.AuthorizeResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AmazonAuthorizationListener(private val continuation: CancellableContinuation<String?>,
                                  private val initializer: PinpointInitializer) :
    Listener<AuthorizeResult, AuthError> {
    override fun onError(authError: AuthError?) {
        initializer.analyticsReporter.logWarning("RetrieveAmazonSDKToken", "{${authError?.localizedMessage ?: ""},")
        Log.e("Pinpoint", authError?.localizedMessage ?: "Error getting token.")
        Log.e("Pinpoint", authError?.cause?.localizedMessage ?: "Unknown cause.")
        // Resuming with null rather than an exception lets authenticatePinpoint skip sign-in
        // without reaching its catch block.
        continuation.resume(null)
    }

    override fun onSuccess(authorizeResult: AuthorizeResult?) {
        handleAuthorizeResult(authorizeResult)
    }

    fun handleAuthorizeResult(authorizeResult: AuthorizeResult?) {
        val token = authorizeResult?.a()
        continuation.resume(token)
    }
}
