/*
 * Turns the token-management Callback into a suspended coroutine result. It reads the token, or
 * the error code and message, out of the result Bundle, then resumes the waiting continuation with
 * the token, or with null after logging a warning.
 */
package com.selvivo.kindle.pushnotifications

import android.os.Bundle
import com.amazon.identity.auth.device.api.Callback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MapTokenCallback(private val continuation: CancellableContinuation<String?>,
                       private val initializer: PinpointInitializer) : Callback {
    override fun onError(bundle: Bundle) {
        // The default strings keep the warning readable when the bundle lacks these keys.
        val errorCode = bundle.getString("com.amazon.dcp.sso.ErrorCode", "UnknownErrorCode")
        val errorMessage = bundle.getString("com.amazon.dcp.sso.ErrorMessage", "UnknownErrorMsg")
        initializer.analyticsReporter.logWarning("RetrieveMapToken", "$errorCode: $errorMessage")
        continuation.resume(null)
    }

    override fun onSuccess(bundle: Bundle) {
        val token = bundle.getString("value_key")
        continuation.resume(token)
    }
}
