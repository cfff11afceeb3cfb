/*
 * Ends a user's sign-in state in two steps: it clears the legacy OAuth tokens, then asks the Login
 * With Amazon SDK to sign out. The SDK reports the outcome to SignOutListener, which only logs it.
 * Exceptions thrown by the call are sent to analytics and logged, then dropped. The provider is
 * reset to MAP at the end.
 */
package auth

import android.content.Context
import com.amazon.identity.auth.device.AuthError
import com.amazon.identity.auth.device.api.Listener
import com.amazon.identity.auth.device.api.authorization.AuthorizationManager
import com.amazon.security.DataClassification
import com.selvivo.kindle.application.LoginMethod
import com.selvivo.kindle.analytics.AnalyticsReporter
import logging.Logger

/**
 * ThirdPartySessionHandler
 *
 * Manages the third-party Login With Amazon (LWA) session.
 */
class ThirdPartySessionHandler(
    private val legacyOAuthTokenManager: LegacyOAuthTokenManager,
    private val context: Context,
    private val analyticsReporter: AnalyticsReporter
) {

    companion object {
        private val LOG = Logger("ThirdPartySessionHandler")
    }

    /**
     * Can be called alone to end only the LWA session, which leaves the legacy tokens in place.
     */
    fun signOutOfLwa() {
        try {
            // Clear the Login with Amazon session
            AuthorizationManager.signOut(context, SignOutListener())
        } catch (e: Exception) {
            analyticsReporter.logError(e, "LwaLogout", "AuthorizationManagerException")
            LOG.error(DataClassification.NONE, false, "LWAError: An exception occurred while singing out of LWA session ${e.message}")
        }
    }

    /*
     * Clears the legacy OAuth tokens and the LWA session.
     */
    fun signOut() {
        // Runs first, so the tokens are removed even if the LWA sign-out fails.
        legacyOAuthTokenManager.clearTokens()
        // 3rd party session
        signOutOfLwa()
        provider = LoginMethod.MAP
    }

    /**
     * Starts as MAP, and signOut always leaves it at MAP.
     */
    var provider: LoginMethod = LoginMethod.MAP

    private class SignOutListener : Listener<Void, AuthError> {

        override fun onSuccess(authError: Void?) {
            LOG.info(DataClassification.NONE, false, "LWA signOut success")
        }

        /**
         * Logged at info level and not rethrown, so callers of signOut never see this failure.
         */
        override fun onError(ae: AuthError?) {
            LOG.info(DataClassification.NONE, false, "LWA signOut error: ${ae?.message}")
        }
    }
}
