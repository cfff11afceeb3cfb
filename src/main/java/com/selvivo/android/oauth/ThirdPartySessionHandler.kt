package com.selvivo.android.oauth

import android.content.Context

import com.amazon.identity.auth.device.AuthError
import com.amazon.identity.auth.device.api.Listener
import com.amazon.identity.auth.device.api.authorization.AuthorizationManager
import com.amazon.security.DataClassification
import com.selvivo.android.log.Log
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.LoginMethod

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Handler for third party signed in session like LWA
 */
@Singleton
class ThirdPartySessionHandler @Inject constructor(
        private val legacyOAuthTokenManager: LegacyOAuthTokenManager,
        private val context: Context,
        private val analyticsReporter: AnalyticsReporter

) {
    var loginMethod = LoginMethod.MAP

    /**
     * This method is used to log the user out of third part session.
     * This method clears the legacy OAuth tokens, logs out of LWA and resets the login method to MAP.
     */
    fun logOutThirdPartySessions() {
        // Tokens are cleared first so that a failure in the LWA sign-out below cannot leave the
        // legacy OAuth pair behind.
        legacyOAuthTokenManager.clearOAuthTokens()
        logOutLWASession()
        loginMethod = LoginMethod.MAP
    }

    /**
     * This method logs the user out of LWA session.
     */
    fun logOutLWASession() {
        // signOut reports its result asynchronously through the listener; the catch only covers
        // exceptions thrown synchronously while starting the call.
        try {
            AuthorizationManager.signOut(context, object : Listener<Void?, AuthError?> {
                override fun onSuccess(response: Void?) {
                    LOG.d(DataClassification.NONE, false, "LWA signOut success")
                }

                override fun onError(ae: AuthError?) {
                    LOG.d(DataClassification.NONE, false, "LWA signOut error: " + ae?.message)
                }
            })
        } catch (e: Exception) {
            // Exceptions are reported and logged but not rethrown, so logOutThirdPartySessions
            // still resets loginMethod afterwards.
            analyticsReporter.reportException(e, "LwaLogout", "AuthorizationManagerException")
            LOG.e(DataClassification.NONE, false, "LWAError: An exception occurred while singing out of LWA session " + e.message)
        }
    }

    companion object {
        private val LOG = Log("ThirdPartySessionHandler")
    }
}
