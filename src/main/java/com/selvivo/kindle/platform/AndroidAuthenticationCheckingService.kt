package com.selvivo.kindle.platform

import android.content.Intent
import android.util.Log

import androidx.annotation.VisibleForTesting
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.amazon.identity.auth.device.api.AuthenticatedURLConnection
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest
import com.selvivo.kca.KcaBatchTask
import com.selvivo.kca.KcaService
import com.selvivo.kca.KcaSingleTask
import com.selvivo.kca.KcaVolleyException
import com.selvivo.kindle.application.ICurrentProfileProvider

/**
 * [KcaService] which checks task exceptions for authentication errors and logs the user out when one occurs.
 *
 * @property [kcaService] [BaseKcaService] layer to pass and rethrow all other exceptions to
 * @property [currentProfileProvider] provider which should have a [com.selvivo.kindle.application.profile.CurrentProfile]
 * initialized in order for this service to work correctly.
 * @property [localBroadcastManager] for broadcasting an Intent when we need to logout the user
 */
class AndroidAuthenticationCheckingService(
    private val kcaService: KcaService,
    private val currentProfileProvider: ICurrentProfileProvider?,
    private val localBroadcastManager: LocalBroadcastManager
) : KcaService {
    /**
     * The task is wrapped so an authentication error is checked before the original task's own
     * handler runs; the original handler is only reached when the check returns false.
     */
    override fun execute(kcaTask: KcaSingleTask) {
        kcaService.execute(object : DelegateKcaSingleTask(kcaTask) {
            override fun handleException(ex: Exception) = authenticationExceptionHandled(ex) || super.handleException(ex)
        })
    }

    /**
     * Same wrapping as the single-task case, so batch failures also trigger the logout check.
     */
    override fun execute(kcaTask: KcaBatchTask) {
        kcaService.execute(object : DelegateKcaBatchTask(kcaTask) {
            override fun handleException(ex: Exception) = authenticationExceptionHandled(ex) || super.handleException(ex)
        })
    }

    /**
     * A null provider or a missing profile counts as no valid user, so 401 and profile-404 errors
     * then fall through as ordinary failures.
     */
    private fun isValidUser(): Boolean = currentProfileProvider?.userProfile != null


    /**
     * @param ex the exception thrown by the previous service
     * @return true if the exception is an authentication error (handled by us), and false otherwise.
     */
    @VisibleForTesting
    internal fun authenticationExceptionHandled(ex: Exception): Boolean {
        // Only Volley exceptions carry a status code and request, so anything else is passed on
        // untouched.
        if (ex !is KcaVolleyException) {
            return false
        }

        when {
            // error code 401 on other requests will throw exception which we catch here
            ex.httpStatusCode == 401 && isValidUser() ->
                logoutUser(ERROR_CODE_401)
            // there are no credentials
            ex.cause?.cause?.cause is AuthenticatedURLConnection.NoCredentialsException ->
                logoutUser(ERROR_CODE_NO_CREDENTIALS)
            // fetching the user returns a 404 code, which means the user was not found
            // we do NOT assume the user is logged out when we fail to find a different user
            usersProfileReturns404(ex.grokServiceRequest, ex.httpStatusCode) && isValidUser() ->
                logoutUser(ERROR_CODE_PROFILE_NOT_FOUND)
            // otherwise this was not an authentication error
            else -> return false
        }

        // Reached only after one of the logout branches, so the exception is treated as consumed
        // and the wrapped task's handler is skipped.
        return true
    }


    /**
     * True only for a 404 on a GetProfileRequest whose id equals the current user's id; a 404 for
     * another user's profile, or a null id on either side, gives false.
     */
    private fun usersProfileReturns404(request: GrokServiceRequest, statusCode: Int): Boolean {
        return statusCode == 404 &&
                    (request as? GetProfileRequest)?.id?.equals(currentProfileProvider?.goodreadsUserId) == true
    }

    /**
     * Broadcast an [Intent] with an error code which will let the receivers handle the logout.
     * Being a local broadcast, it can only be received by components of this application process.
     */
    private fun logoutUser(errorCode: Int) {
        // Only the numeric code is logged, no request or user details.
        Log.e(TAG, "Authentication Error:  $errorCode")
        localBroadcastManager.sendBroadcast(Intent(INTENT_ACTION_FORCE_LOGOUT).apply {
            putExtra("error_code", errorCode)
        })
    }

    /**
     * Receivers match on the action string and read the code from the "error_code" extra, so these
     * values must stay stable.
     */
    companion object {
        const val TAG = "AuthCheckingService"

        const val INTENT_ACTION_FORCE_LOGOUT = "android_logout_intent"

        /**
         * Distinct codes let receivers tell why the logout happened: 1 for 401, 2 for missing
         * credentials, 3 for own profile not found.
         */
        const val ERROR_CODE_401 = 1
        const val ERROR_CODE_NO_CREDENTIALS = 2
        const val ERROR_CODE_PROFILE_NOT_FOUND = 3
    }

}
